/*
 * Registration screen that takes a mobile number, checks it, and walks the server through a fixed
 * chain before opening the code-entry screen. Each edit passes through mobileWatcher, which copies
 * the trimmed text into the shared mobile field and enables the register button only when it
 * matches mobilePattern. A click sends "RegisterValid". A "0" reply shows a confirm dialog, whose
 * confirm button sends "StartRun". The StartRun reply stores "cid" and sends "RegisterCode", and
 * that reply opens CommitActivity with the number. All handlers read mobile, and the relogin extra
 * redirects back navigation to MainActivity.
 */
package com.sytetor.financing.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.Register;
import com.sytetor.financing.main.AgreementWebActivity;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.common.util.UmengUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppActivity implements View.OnClickListener,BaseSuccessResponseView{
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;
    @InjectView(R.id.rel_register_back)
    RelativeLayout rel_register_back;
    @InjectView(R.id.et_register_mobile)
    EditText et_register_mobile;
    @InjectView(R.id.tv_register)
    TextView tv_register;
    @InjectView(R.id.tv_invest_agreement)
    TextView tv_invest_agreement;
    @InjectView(R.id.rel_tv_tologin)
    RelativeLayout rel_tv_tologin;
    /**
     * Created after listeners are attached in onCreate, which works because it is only used from
     * clicks and replies.
     */
    LoginInteractor loginInteractor;

    /**
     * Shared across the whole chain: written by the watcher on each edit and read by every reply
     * handler to build dialogs and extras.
     */
    String mobile="";
    /**
     * Requires a 1 followed by exactly ten digits, eleven characters in all. For example,
     * "13800000000" matches, while "1380000000" (ten characters) and "23800000000" do not.
     */
    String mobilePattern="^(1)\\d{10}$";
    //判断是否是重新登录跳转过来的
    boolean relogin=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.inject(this);
        applyDefaultStatusBar(ll_top);

        // Called directly rather than after any permission request.
        onPermissionAllowed();
        loginInteractor = new LoginInteractor(this, this);
    }

    protected void onPermissionAllowed() {
        relogin=getIntent().getBooleanExtra("relogin", false);

        et_register_mobile.requestFocus();

        // Starts disabled, so the first click is only possible after the watcher has seen a
        // matching number.
        tv_register.setEnabled(false);
        tv_register.setBackgroundResource(R.drawable.bt_defalt_bg);

        tv_register.setOnClickListener(this);
        rel_register_back.setOnClickListener(this);
        tv_invest_agreement.setOnClickListener(this);
        rel_tv_tologin.setOnClickListener(this);

        et_register_mobile.addTextChangedListener(mobileWatcher);
    }

    /**
     * Repeats the watcher's pattern test at click time; on a mismatch it shows a prompt dialog
     * with no click handlers and returns false, so no request is sent.
     */
    private boolean checkMobile(String mobile) {
        if (!mobile.matches(mobilePattern)) {
            DialogFactory.create(this,getSupportFragmentManager(),"提示","请输入正确的手机号","取消","确定",null,null,0).showDialog();
            return false;
        }
        return true;
    }

    private TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims before matching, so " 13800000000 " becomes an eleven-character number that
            // enables the button.
            mobile     = (et_register_mobile.getText() + "").trim();
            if (mobile.length() > 10 && mobile.matches(mobilePattern)) {
                tv_register.setEnabled(true);
                tv_register.setBackgroundResource(R.drawable.bt_pressed_bg);
            } else {
                tv_register.setEnabled(false);
                tv_register.setBackgroundResource(R.drawable.bt_defalt_bg);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_register_back:
                if (relogin){
                    openMainForRelogin();
                }else{
                    finish();
                }
                break;
            case R.id.rel_tv_tologin:
                intent.setClass(RegisterActivity.this,LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_invest_agreement:
                intent.setClass(RegisterActivity.this,AgreementWebActivity.class);
                // Appending the current time makes each agreement URL distinct between opens.
                intent.putExtra("url_content", "http://static.agreements.example/agree/userServiceAgreement.html?a=" + System.currentTimeMillis());
                startActivity(intent);
                break;
            case R.id.tv_register:
                // Tracked before the number is checked, so the event also counts clicks that fail
                // checkMobile.
                UmengUtils.trackEvent(RegisterActivity.this,"E003");
                if (checkMobile(mobile)){
                    loginInteractor.requestRegisterValid(mobile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts MainActivity with relogin set, without finishing this screen.
     */
    public void openMainForRelogin() {
        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
        intent.putExtra("relogin", true);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only in relogin mode is the back key consumed and routed to MainActivity; otherwise the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && relogin) {
            openMainForRelogin();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResponse(String action, JSONObject json) {
        // Tags not listed here, such as "Login" or "LoginCode", fall through and are ignored.
        switch (action) {
            case "StartRun":
                handleStartRun(json);
                break;
            case "RegisterValid":
                handleRegisterValid(json);
                break;
            case "RegisterCode":
                handleRegisterCode(json);
                break;
        }
    }

    /**
     * Runs for any "StartRun" reply; on success it saves "cid" before requesting the register
     * code, so the code request follows the stored value.
     */
    public void handleStartRun(JSONObject json) {
        Register register = new Register(json);
        if (register.isSuccess()) {
            String cid  = register.getCid();
            Preference.getInstance().put("cid", cid);

                loginInteractor.requestRegisterCode(mobile);

        } else {
            showHint(register.getMessage());
        }
    }

    void handleRegisterValid(JSONObject json) {
        Register register = new Register(json);
        if (register.isSuccess()) {
            //0表示手机号未注册
            if ("0".equals(register.getCode())) {
                // Confirming starts the StartRun step; cancelling stops the chain with nothing
                // sent.
                DialogFactory.create(this,getSupportFragmentManager(),"确定手机号码","短信验证码将发送至"+mobile,"取消","确定",null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginInteractor.getBaseUrl();
                    }
                },0).showDialog();

            } else {
                // Any other code is treated as already registered, and the login button passes the
                // number to LoginActivity as "registerPhone".
                DialogFactory.create(this,getSupportFragmentManager(),"提示","该手机号已注册，请重新输入或直接登录","取消","登录",null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        intent.putExtra("registerPhone",mobile);
                        startActivity(intent);
                    }
                },0).showDialog();
            }
        }else if (register.isFailure()){
            showHint(register.getMessage());
        }

    }

    public void handleRegisterCode(JSONObject json){
        Register register=new Register(json);
        if (register.isSuccess()){
            Intent intent1=new Intent();
            intent1.setClass(RegisterActivity.this,CommitActivity.class);
            // CommitActivity receives the number under "phoneRegister", taken from mobile at the
            // moment the reply arrives.
            intent1.putExtra("phoneRegister",mobile);
            startActivity(intent1);
        }else{
            showHint(register.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the field fires the watcher, which resets mobile to "" and disables the button,
        // so the screen is blank on return.
        et_register_mobile.setText("");
    }

    @Override
    public void onRetry(String action, String uri, String json, String retry) {
        super.onRetry(action, uri, json, retry);
        try {
            JSONObject jsobj = new JSONObject(json);
            boolean iret     = Boolean.parseBoolean(retry);
            loginInteractor.postJson(action, uri, jsobj, iret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
