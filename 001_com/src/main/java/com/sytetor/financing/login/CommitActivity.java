/*
 * Runs the second registration step. It shows the phone number passed in the intent, takes the
 * text typed in et_commit_mobile, and submits both through LoginInteractor. onCreate binds the
 * views, registers listeners and starts a 60-second countdown that keeps the resend link disabled.
 * Every reply arrives through onResponse, keyed by post type. A "StartRun" reply stores cid and
 * then asks for a code. A "RegisterCode" reply restarts the countdown. A successful "Register"
 * reply stores the session values, logs an analytics event and opens MainActivity. Failed replies
 * re-enable the resend link, except a failed "Register" reply, which only shows a hint.
 */
package com.sytetor.financing.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.entity.Register;
import com.sytetor.financing.lianlian.Md5Algorithm;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.common.util.UmengUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitActivity extends AppActivity implements View.OnClickListener,BaseSuccessResponseView {

    @InjectView(R.id.rel_register_back)
    RelativeLayout rel_register_back;
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;
    @InjectView(R.id.et_commit_mobile)
    EditText et_commit_mobile;
    @InjectView(R.id.tv_commit)
    TextView tv_commit;
    @InjectView(R.id.tv_recive_getcode)
    TextView tv_recive_getcode;
    @InjectView(R.id.tv_register_phone)
    TextView tv_register_phone;
    /**
     * Holds the current text of et_commit_mobile, which mobileWatcher refreshes after every edit.
     * It is passed as the second argument to submitRegister.
     */
    String mobile ="";
    /**
     * Comes from the "phoneRegister" extra, so it is null when that extra is missing.
     */
    String registerPhone ="";
    LoginInteractor loginInteractor;
    /**
     * Read once in onPermissionAllowed, with "" as the default. A value of "-1" sends resend taps
     * through getBaseUrl first.
     */
    String appToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_commit);
        // Injection must come before applyDefaultStatusBar and onPermissionAllowed, because both
        // use the injected views.
        ButterKnife.inject(this);
        applyDefaultStatusBar(ll_top);
        onPermissionAllowed();
        loginInteractor = new LoginInteractor(this,this);
        // Starting the countdown at once keeps the resend link disabled and showing seconds until
        // onFinish, about 60 s later.
        countDownTimer.start();

    }

    void onPermissionAllowed() {
        et_commit_mobile.requestFocus();
        registerPhone = getIntent().getStringExtra("phoneRegister");
        appToken = ((String) Preference.getInstance().get("appToken", ""));
        if (registerPhone!=null){
            // The 3-4-4 split needs at least 11 characters, or substring throws. Characters past
            // the eleventh are dropped. For example, "13812345678" is shown as "138-1234-5678".
            String phone1 = registerPhone.substring(0,3);
            String phone2=  registerPhone.substring(3,7);
            String phone3 = registerPhone.substring(7,11);

            tv_register_phone.setText(phone1+"-"+phone2+"-"+phone3);
        }

        tv_commit.setOnClickListener(this);
        rel_register_back.setOnClickListener(this);
        tv_recive_getcode.setOnClickListener(this);
        et_commit_mobile.addTextChangedListener(mobileWatcher);
        // The commit button stays disabled until mobileWatcher sees non-empty text.
        tv_commit.setEnabled(false);
        tv_commit.setBackgroundResource(R.drawable.bt_defalt_bg);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_register_back:
                finish();
                break;
            case R.id.tv_commit:
                UmengUtils.trackEvent(this, "E004");
                loginInteractor.submitRegister(registerPhone,mobile);
                break;
            case R.id.tv_recive_getcode:
                // Disabled before the request so repeated taps send nothing more. The countdown's
                // onFinish, or a failed reply, enables it again.
                tv_recive_getcode.setEnabled(false);
                // With no usable token, the code request waits for the "StartRun" reply.
                // onStartRunResponse stores cid and then sends the request.
                if("-1".equals(appToken)) {
                    loginInteractor.getBaseUrl();
                } else {
                    loginInteractor.requestRegisterCode(registerPhone);
                }
                break;

        }
    }

    @Override
    public void onResponse(String postType, JSONObject object) {

        // Any other post type is ignored.
        switch (postType){
            case "StartRun":
                onStartRunResponse(object);
                break;
            case "RegisterCode":
                onRegisterCodeResponse(object);
                break;
            case "Register":
                onRegisterResponse(object);
                break;

        }
    }

    /**
     * On failure the resend link is enabled again, because the tap in onClick disabled it.
     */
    public void onStartRunResponse(JSONObject response){
        Register register = new Register(response);
        if (register.isSuccess()) {
            String cid = register.getCid();
            Preference.getInstance().put("cid", cid);
            loginInteractor.requestRegisterCode(registerPhone);
        }else{
            tv_recive_getcode.setEnabled(true);
            showHint(register.getMessage());
        }
    }
    public void onRegisterCodeResponse(JSONObject response){
        Register register = new Register(response);
        if (register.isSuccess()) {
            // On success the countdown runs again, and its onTick keeps the link disabled.
            countDownTimer.start();
        }else{
            tv_recive_getcode.setEnabled(true);
            showHint(register.getMessage());
        }
    }
    public void onRegisterResponse(JSONObject response){
        Register register = new Register(response);
        if (register.isSuccess()) {
            Preference.getInstance().put("ticket", register.getTicket());
            Preference.getInstance().put("uid", register.getUid());
            Preference.getInstance().put("currentPhone", registerPhone);
            Preference.getInstance().put("isStartGuiji",true);
            HashMap<String, String> mapShare= new HashMap<String, String>();
            // Analytics receives an MD5 digest of the phone bytes rather than the number itself.
            mapShare.put("userid",Md5Algorithm.getInstance().md5Digest(registerPhone.getBytes()));
            UmengUtils.trackEvent(context,"__login",mapShare);
            openActivity(MainActivity.class,true);
            JiMeiApplication.instance.registerPushForAccount(registerPhone);
        }else{
            showHint(register.getMessage());
        }
    }



    /**
     * Counts 60000 ms in steps of 1000 ms. The text shows l / 1000 using integer division, so
     * 59999 ms displays as 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Disabling on every tick keeps the link disabled even if a failure reply enabled it
            // mid-countdown.
            tv_recive_getcode.setEnabled(false);
            tv_recive_getcode.setText(Html.fromHtml("接收短信大约需要<font color='#FF0000'>" + l / 1000 + "</font>秒"));
        }

        @Override
        public void onFinish() {
            tv_recive_getcode.setEnabled(true);
            tv_recive_getcode.setText(Html.fromHtml("<font color='#026BB5'>重新获取验证码</font>"));
            tv_recive_getcode.setTextColor(getResources().getColor(R.color.color_black_qian));
        }
    };
    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, which would otherwise update the views after the activity is
        // destroyed.
        countDownTimer.cancel();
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
            // Concatenating with "" turns the Editable into a String. An empty field yields "",
            // which disables the commit button.
            mobile = "" + et_commit_mobile.getText();
            if (mobile.length() > 0) {
                tv_commit.setEnabled(true);
                tv_commit.setBackgroundResource(R.drawable.bt_pressed_bg);
            }else{
                tv_commit.setEnabled(false);
                tv_commit.setBackgroundResource(R.drawable.bt_defalt_bg);
            }
        }
    };
    /**
     * params holds the failed request's JSON text. Posting it again with the same tag routes the
     * reply through onResponse again. Boolean.parseBoolean returns true only for "true", ignoring
     * case. If params is not valid JSON, the stack trace is printed and nothing is resent.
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
