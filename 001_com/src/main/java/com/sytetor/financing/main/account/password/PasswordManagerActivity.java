/*
 * Password-management screen with a row for changing the trade password, a row leading to
 * FindPasswordActivity, and two switches whose states live in Preference under "handPassword" and
 * "isStartGuiji". Requests go through PasswordManagerInteractor, which reports results back into
 * onResponse keyed by action name. On every resume the activity detaches the switch listeners,
 * reloads both switches from Preference and attaches the listeners again. It then asks the server
 * whether a trade password exists, which decides whether the change row is shown.
 */
package com.sytetor.financing.main.account.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.CunGuanWebActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.entity.Password;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.account.password.findpwd.FindPasswordActivity;
import com.sytetor.financing.mine.set.password.ui.GestureFingerEditActivity;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.UISwitchButton;
import com.sytetor.financing.view.title.DefaultTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordManagerActivity extends AppActivity implements View.OnClickListener, BaseSuccessResponseView {

    @InjectView(R.id.ll_password_manager_modify)
    LinearLayout ll_password_manager_modify;
    @InjectView(R.id.rel_password_manager_retire)
    RelativeLayout rel_password_manager_retire;
    @InjectView(R.id.hand_password)
    UISwitchButton hand_password;
    @InjectView(R.id.hand_password_guiji)
    UISwitchButton hand_password_guiji;
    @InjectView(R.id.view_guiji)
    View view_guiji;
    @InjectView(R.id.sz_xgmm)
    TextView sz_xgmm;

    /**
     * Set in onCreate; onClick, onResume and onRetry all use it.
     */
    PasswordManagerInteractor interactor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_passwordmanager);
        ButterKnife.inject(this);
        new DefaultTitleBar.DefaultBuilder(this).setTitle("密码管理").setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1).build();
        interactor = new PasswordManagerInteractor(this,this);
        // Switch states are restored before any listener is attached, so setChecked here cannot
        // fire a tracking event or a preference write.
        refreshSwitches();
        onPermissionAllowed();
    }

    /**
     * Called from onCreate and from onResume, each time after refreshSwitches.
     */
    protected void onPermissionAllowed() {
        ll_password_manager_modify.setOnClickListener(this);
        rel_password_manager_retire.setOnClickListener(this);
        hand_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UmengUtils.trackEvent(PasswordManagerActivity.this, "D024");
                if (isChecked) {
                    // Turning on only opens GestureFingerEditActivity. "handPassword" is not written
                    // here.
                    openActivity(GestureFingerEditActivity.class, false);
                } else {
                    JiMeiApplication.runTimeDisabled = false;
                    Preference.getInstance().put("handPassword", false);
                }
            }
        });
        hand_password_guiji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UmengUtils.trackEvent(PasswordManagerActivity.this, "D024");
                if (isChecked) {
                    // Both branches store isChecked under "isStartGuiji", which refreshSwitches
                    // reads back.
                    Preference.getInstance().put("isStartGuiji", true);
                } else {
                    Preference.getInstance().put("isStartGuiji", false);
                }
            }
        });
    }

    public void refreshSwitches(){
        // The defaults differ: handPassword reads false when never stored and isStartGuiji reads
        // true, so the track switch starts on. Both casts assume the stored values are Booleans.
        boolean isStartPassWord = (Boolean) Preference.getInstance().get("handPassword", false);
        hand_password.setChecked(isStartPassWord);
        boolean isStartGuiji = (Boolean) Preference.getInstance().get("isStartGuiji", true);
        hand_password_guiji.setChecked(isStartGuiji);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_password_manager_modify:
                UmengUtils.trackEvent(this, "D012");
                // Sends an empty body; the reply comes back to onResponse under
                // "ModifyTradePassword".
                interactor.requestModifyPassword();
                break;
            case R.id.rel_password_manager_retire:
                UmengUtils.trackEvent(this, "D023");
                openActivity(FindPasswordActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Switch state is re-read on every return, because GestureFingerEditActivity may have changed
        // "handPassword". Listeners are detached while restoring and attached again afterwards.
        hand_password.setOnCheckedChangeListener(null);
        hand_password_guiji.setOnCheckedChangeListener(null);
        refreshSwitches();
        onPermissionAllowed();
        // Also runs on the first resume after onCreate, so the trade-password check is made each
        // time the screen becomes visible.
        interactor.getBaseUrl();
    }

    @Override
    public void onResponse(String action, JSONObject response) {
        // Any other action, such as those of the interactor's other requests, is ignored here.
        switch (action) {
            case "TradePasswordIsExist":
                handleTradePasswordStatus(response);
                break;
            case "ModifyTradePassword":
                // optString yields an empty string when "reqForm" is missing, so no web page opens
                // without a form.
                String requestForm = response.optString("reqForm");
                if (!TextUtils.isEmpty(requestForm)) {
                    CunGuanWebActivity.launch(this, requestForm, "修改交易密码");
                }
                break;
        }
    }

    public void handleTradePasswordStatus(JSONObject response){
	        Password password = new Password(response);
	        if (password.isSuccess()) {
	            // Only these two codes change the row; any other check state leaves its visibility
	            // as it was.
	            if ("1001".equals(password.getCheckState())) {
	                ll_password_manager_modify.setVisibility(View.VISIBLE);
	            } else if ("1002".equals(password.getCheckState())) {
	                ll_password_manager_modify.setVisibility(View.GONE);
	            }
	        } else if (password.isFailure()) {
	            showHint(password.getMessage());
	        }
    }

    @Override
    public void onRetry(String action, String url, String params,
                        String isNeedVerifyFingerPrint) {
        super.onRetry(action, url, params, isNeedVerifyFingerPrint);
        try {
            JSONObject data = new JSONObject(params);
            // Boolean.parseBoolean returns true only for "true" in any letter case, so null or any
            // other text passes false as isWithHead.
            boolean isWithHead = Boolean.parseBoolean(isNeedVerifyFingerPrint);
            interactor.postJson(action,url,data,isWithHead);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
