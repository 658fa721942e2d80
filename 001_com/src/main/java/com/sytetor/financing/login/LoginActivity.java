/*
 * Logs in with a phone number and a code requested by SMS. onCreate binds the views, registers
 * listeners, creates LoginInteractor and fills in the phone from the "registerPhone" extra. Two
 * text watchers keep mobile and validateCode in step with their fields, and enable login only at
 * 11 and 6 characters. The code link checks the phone and then either fetches setup first (no
 * stored cid) or requests a code, at most once every 3 seconds. Replies come back through
 * onResponse by post type. A successful login stores the session values and either finishes or
 * opens MainActivity. The "relogin" extra makes both back paths open MainActivity instead of
 * finishing.
 */
package com.sytetor.financing.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.Register;
import com.sytetor.financing.lianlian.Md5Algorithm;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.MyToast;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.KeyBoardUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppActivity implements View.OnClickListener,BaseSuccessResponseView {
    @InjectView(R.id.ll_activity_login)
    LinearLayout ll_activity_login;
    @InjectView(R.id.et_login_mobile)
    EditText et_login_mobile;
    @InjectView(R.id.et_login_validate_code)
    EditText et_login_validate_code;
    @InjectView(R.id.tv_login_get_validate_code)
    TextView tv_login_getValidateCode;
    @InjectView(R.id.bt_login)
    TextView bt_login;
    @InjectView(R.id.rel_register_new_user)
    RelativeLayout rel_register_new_user;
    @InjectView(R.id.rel_login_back)
    RelativeLayout rel_login_back;
    @InjectView(R.id.img_touxiang)
    ImageView img_touxiang;
    @InjectView(R.id.lin_main_dl)
    LinearLayout lin_main_dl;
    /**
     * Text of the code field, kept current by validateCodeWatcher.
     */
    private String validateCode = "";
    /**
     * Text of the phone field, kept current by mobileWatcher. It is also filled from the
     * "registerPhone" extra in onCreate.
     */
    private String mobile = "";
    /**
     * When true, the back button and the back key call backToMain instead of finish.
     */
    boolean relogin = false;
    LoginInteractor loginInteractor;
    /**
     * Ensures the logo is hidden and the layout animated only on the first tap into either field.
     */
    boolean logoVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        applyDefaultStatusBar(ll_activity_login);
        // Listeners are registered here, before the phone is filled in below. That order lets
        // setText trigger mobileWatcher, so an 11-character number enables the code link at once.
        onPermissionAllowed();
        loginInteractor = new LoginInteractor(this, this);
        relogin = getIntent().getBooleanExtra("relogin", false);
        String registerPhone = getIntent().getStringExtra("registerPhone");
        // mobile is "" when the extra is missing, so the prefill is skipped.
        mobile = (registerPhone == null ? "" : getIntent().getStringExtra("registerPhone"));
        if (!TextUtils.isEmpty(mobile)) {
            et_login_mobile.setText(mobile);
            et_login_mobile.setSelection(mobile.length());
        }

    }

    void onPermissionAllowed() {
        et_login_mobile.requestFocus();
        bt_login.setEnabled(false);
        bt_login.setBackgroundResource(R.drawable.bt_defalt_bg);
        bt_login.setOnClickListener(this);
        // The code link stays disabled until mobileWatcher sees exactly 11 characters.
        tv_login_getValidateCode.setEnabled(false);
        et_login_validate_code.addTextChangedListener(validateCodeWatcher);
        et_login_validate_code.setOnClickListener(this);
        et_login_mobile.addTextChangedListener(mobileWatcher);

        tv_login_getValidateCode.setOnClickListener(this);
        rel_register_new_user.setOnClickListener(this);
        rel_login_back.setOnClickListener(this);
        et_login_mobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_get_validate_code:
                UmengUtils.trackEvent(this, "E002");
                if (validatePhone(mobile)) {
                    // cid defaults to "-1", and String.valueOf turns whatever is stored into a
                    // String. "-1" means no cid yet, so getBaseUrl runs first and its "StartRun"
                    // reply requests the code. The 3-second throttle does not apply on this path.
                    if("-1".equals(String.valueOf(Preference.getInstance().get("cid","-1")))){
                        loginInteractor.getBaseUrl();
                    }else {
                        // 3秒内不重复请求验证码
                        if(System.currentTimeMillis() - lastCodeRequestTime > 3000){
                            // The time is recorded before the request, so a second tap 2 s later
                            // is dropped even if the first request fails. Because
                            // lastCodeRequestTime starts at 0, the first tap always passes.
                            lastCodeRequestTime = System.currentTimeMillis();
                            loginInteractor.requestLoginCode(mobile);
                        }
                    }
                }
                break;
            case R.id.bt_login:
                UmengUtils.trackEvent(this, "E001");
                // bt_login is enabled only while mobile has 11 characters and validateCode has 6,
                // so these are the lengths submitted.
                loginInteractor.submitLogin(mobile,validateCode);
                break;
            case R.id.rel_register_new_user:
                Intent registerIntent = new Intent();
                registerIntent.setClass(context, RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.rel_login_back:
                if (relogin) {
                    backToMain();
                } else {
                    finish();
                }
                break;
            case R.id.et_login_mobile:
            case R.id.et_login_validate_code:
                // logoVisible is cleared first, so later taps skip the hide and the animation.
                if (logoVisible) {
                    logoVisible = false;
                    img_touxiang.setVisibility(View.GONE);
                    lin_main_dl.startAnimation(AnimationUtils.loadAnimation(context, R.anim.layout_away));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens MainActivity with relogin set to true. This activity is not finished here.
     */
    public void backToMain() {
        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.putExtra("relogin", true);
        startActivity(mIntent);
    }

    /**
     * The pattern must match the whole string: a 1 followed by ten digits, 11 characters in all.
     * "13812345678" passes, while "23812345678" or a 10-digit number shows the toast and returns
     * false. On success, focus moves to the code field.
     */
    private boolean validatePhone(String mobiles) {
        // 移动号码正则表达式
        String lastTel = mobiles;
        String lastTel_phs = "^(1)\\d{10}$";
        if (!lastTel.matches(lastTel_phs)) {
            MyToast.show(this, getResources().getString(R.string.phone_isNotFormt));
            return false;
        } else {
            et_login_validate_code.setFocusableInTouchMode(true);
            et_login_validate_code.requestFocus();
            et_login_validate_code.requestFocusFromTouch();
            return true;
        }

    }

    @Override
    public void onResponse(String postType, JSONObject object) {

        // Any other post type is ignored.
        switch (postType) {
            case "StartRun":
                onStartRunResponse(object);
                break;
            case "LoginCode":
                onLoginCodeResponse(object);
                break;
            case "Login":
                onLoginResponse(object);
                break;

        }
    }

    public void onStartRunResponse(JSONObject response) {
        Register register = new Register(response);
        if (register.isSuccess()) {
            String cid = register.getCid();
            Preference.getInstance().put("cid", cid);
            // Once cid is stored, this requests the code that the original tap asked for.
            loginInteractor.requestLoginCode(mobile);
        } else {
            showHint(register.getMessage());
        }
    }

    public void onLoginCodeResponse(JSONObject response) {
        // The keyboard for the code field is shown whether the request succeeded or failed.
        KeyBoardUtil.showKeyboardDelayed(et_login_validate_code);
        Register register = new Register(response);
        if (register.isSuccess()) {
            countDownTimer.start();
            et_login_validate_code.setEnabled(true);
            tv_login_getValidateCode.setEnabled(false);
        } else {
            // On failure the countdown is cancelled and the link reset and enabled, so the user
            // can ask again at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            tv_login_getValidateCode.setText("重新获取");
            tv_login_getValidateCode.setTextColor(getResources().getColor(R.color.color_black_qian));
            tv_login_getValidateCode.setEnabled(true);
            // Code "0" opens a dialog whose second listener starts RegisterActivity. Other
            // failures show the server message.
            if ("0".equals(register.getCode())) {
                DialogFactory.create(this,getSupportFragmentManager(),"提示","手机号未注册","取消","去注册",null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.setClass(context, RegisterActivity.class);
                        startActivity(intent);
                    }
                },0).show();
            } else {
                showHint(register.getMessage());
            }

        }
    }

    public void onLoginResponse(JSONObject response) {
        Register register = new Register(response);
        if (register.isSuccess()) {
            // Even on success, code "0" opens RegisterActivity and finishes this screen, storing
            // no session values.
            if ("0".equals(register.getCode())){
                startActivity(new Intent(this , RegisterActivity.class));
                finish();
            }else{
                Preference.getInstance().put("currentPhone", mobile);
                Preference.getInstance().put("ticket", register.getTicket());
                Preference.getInstance().put("uid", register.getUid());
                Preference.getInstance().put("isStartGuiji",true);
                // When opened with "from" set to "InvestRelativeActivity", the activity just
                // finishes and returns to its caller, with no analytics event and no MainActivity.
                String fulag= getIntent().getStringExtra("from");
                if (fulag!=null&&fulag.equals("InvestRelativeActivity")){
                    finish();
                }else {
                    HashMap<String, String> mapShare= new HashMap<String, String>();
                    mapShare.put("userid", Md5Algorithm.getInstance().md5Digest(mobile.getBytes()));
                    UmengUtils.trackEvent(context,"__login",mapShare);
                    openActivity(MainActivity.class,true);
                }
            }
            // Runs in both success branches, including code "0". It uses the field's text rather
            // than mobile.
            JiMeiApplication.instance.registerPushForAccount(et_login_mobile.getText().toString());
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            tv_login_getValidateCode.setText("重新获取");
            tv_login_getValidateCode.setTextColor(getResources().getColor(R.color.color_black_qian));
            tv_login_getValidateCode.setEnabled(true);
            showHint(register.getMessage());
        }
    }


    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mobile = "" + et_login_mobile.getText();
            // Login is enabled only when both lengths are exact, for example 11 and 6. Any other
            // phone length disables it.
            if (mobile.length() == 11) {
                tv_login_getValidateCode.setEnabled(true);
                if (validateCode.length() == 6) {
                    bt_login.setEnabled(true);
                    bt_login.setBackgroundResource(R.drawable.bt_pressed_bg);
                }
            } else {
                bt_login.setEnabled(false);
                bt_login.setBackgroundResource(R.drawable.bt_defalt_bg);

            }
        }
    };
    private TextWatcher validateCodeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            validateCode = "" + et_login_validate_code.getText();
            // An empty code and any length other than 6 both disable login. Both fields are
            // checked, since either watcher may fire last.
            if (!TextUtils.isEmpty(validateCode)) {
                if ((mobile.length() == 11) && (validateCode.length() == 6)) {
                    bt_login.setEnabled(true);
                    bt_login.setBackgroundResource(R.drawable.bt_pressed_bg);
                } else {
                    bt_login.setEnabled(false);
                    bt_login.setBackgroundResource(R.drawable.bt_defalt_bg);
                }

            } else {
                bt_login.setEnabled(false);
                bt_login.setBackgroundResource(R.drawable.bt_defalt_bg);
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is consumed, so the default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (relogin)) {
            backToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts 60 s in 1 s ticks. The link shows the remaining seconds, such as "59s", in
     * colorFF4657, and onFinish restores color_black_qian and enables the link.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tv_login_getValidateCode.setText(l / 1000 + "s");
            tv_login_getValidateCode.setEnabled(false);
            tv_login_getValidateCode.setTextColor(getResources().getColor(R.color.colorFF4657));
        }

        @Override
        public void onFinish() {
            tv_login_getValidateCode.setEnabled(true);
            tv_login_getValidateCode.setText("重新获取");
            tv_login_getValidateCode.setTextColor(getResources().getColor(R.color.color_black_qian));
        }
    };
    /**
     * Wall-clock milliseconds of the last direct code request. Only the throttle in onClick reads
     * it.
     */
    long lastCodeRequestTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise update the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * params holds the failed request's JSON text. It is posted again under the same tag, so
     * onResponse handles the reply as before. Invalid JSON only prints a stack trace, and nothing
     * is resent.
     */
    @Override
    public void onRetry(String tag, String url, String params, String isPayRequest) {
        super.onRetry(tag, url, params, isPayRequest);
        try {
            JSONObject jsonObject = new JSONObject(params);
            boolean isPay = Boolean.parseBoolean(isPayRequest);
            loginInteractor.postJson(tag, url, jsonObject, isPay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
