/*
 * Collects a six-digit trade password twice on a custom number keyboard, submits its MD5 hash when
 * both entries match, and on success returns to the screen named by the fromWhere extra. A
 * TextWatcher on the EditText drives the flow: it updates the six dot images as digits are added
 * or removed, stores the first entry in firstPassword and the second in confirmPassword, and
 * resets both on a mismatch. A Handler message with what 1 repaints every dot as empty after the
 * field is cleared. The server answer arrives through onResponse, and onRetry reposts a failed
 * request through the same interactor.
 */
package com.sytetor.financing.main.account.password.setpwd;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.entity.Password;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.account.boundcard.BoundBankCardActivity;
import com.sytetor.financing.main.account.password.PasswordManagerActivity;
import com.sytetor.financing.main.account.password.PasswordManagerInteractor;
import com.sytetor.financing.main.account.recharge.RechargeActivity;
import com.sytetor.financing.main.account.withdraw.WithdrawActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.main.invest.redeem.RedeemActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.view.KeyBoardDialogUtil;
import com.sytetor.financing.view.KeyBoardUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置交易密码界面
 */
public class SetTradePasswordActivity extends AppActivity implements BaseSuccessResponseView {
    @InjectView(R.id.et_modify_password) EditText modify_password;
    @InjectView(R.id.tv_modify_password) TextView tv_modify_password;
    /**
     * The six images are the entry-progress dots; they sit at indexes 0 to 5 of dotImages.
     */
    @InjectView(R.id.imgv_xgjymm_srjmm1) ImageView imgv_xgjymm_srjmm1;
    @InjectView(R.id.imgv_xgjymm_srjmm2) ImageView imgv_xgjymm_srjmm2;
    @InjectView(R.id.imgv_xgjymm_srjmm3) ImageView imgv_xgjymm_srjmm3;
    @InjectView(R.id.imgv_xgjymm_srjmm4) ImageView imgv_xgjymm_srjmm4;
    @InjectView(R.id.imgv_xgjymm_srjmm5) ImageView imgv_xgjymm_srjmm5;
    @InjectView(R.id.imgv_xgjymm_srjmm6) ImageView imgv_xgjymm_srjmm6;
    private Animation shakeAnimation;
    Dialog keyboardDialog;
    /**
     * An empty string means that entry is still pending, and the watcher uses this to decide which
     * stage it is in.
     */
    private String firstPassword = "";
    private String confirmPassword = "";
    private String fromWhere = "";//判断从哪个页面跳转过来的
    /**
     * Holds the dots in display order. The watcher indexes this list by text length, so it needs
     * one image per allowed digit.
     */
    private ArrayList<ImageView> dotImages = new ArrayList<ImageView>();
    PasswordManagerInteractor interactor4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_modifypassword);
        ButterKnife.inject(this);

        // Must run after ButterKnife.inject, because it uses the injected views.
        onPermissionAllowed();

        interactor4 = new PasswordManagerInteractor(this, this);

        addTextWatcher();
    }

    void onPermissionAllowed() {
        new DefaultTitleBar.DefaultBuilder(this)
                .setTitle("设置交易密码")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();

        tv_modify_password.setText("请输入6位新密码");
        fromWhere = getIntent().getStringExtra("fromWhere");
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(SetTradePasswordActivity.this, false, 6, modify_password);
        // Cleared first so that a repeated call does not append a second set of dots.
        dotImages.clear();
        dotImages.add(imgv_xgjymm_srjmm1);
        dotImages.add(imgv_xgjymm_srjmm2);
        dotImages.add(imgv_xgjymm_srjmm3);
        dotImages.add(imgv_xgjymm_srjmm4);
        dotImages.add(imgv_xgjymm_srjmm5);
        dotImages.add(imgv_xgjymm_srjmm6);

        KeyBoardUtil.disableSystemKeyboard(SetTradePasswordActivity.this, modify_password); //隐藏软件盘，换成自定义键盘
        modify_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new keyboard dialog bound to the field and overwrites the
                // earlier dialog reference.
                keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(SetTradePasswordActivity.this, false, 6, modify_password);
            }
        });
    }

    void addTextWatcher() {
        modify_password.addTextChangedListener(passwordWatcher);
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        // edittext输入前一刻的字符串
        private String previousText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captured before every change so that afterTextChanged can tell an added digit from a
            // deleted one by comparing lengths.
            previousText = modify_password.getText() + "";
        }

        @Override
        public void afterTextChanged(Editable s) {
            String password = modify_password.getText() + "";
            // 如果删除，则将高亮那个非黑圆点设置成非高亮
            if (previousText.length() < password.length()) {
                // When the text grows, the newest digit's dot is filled: going from "12" to "123"
                // fills index 2. When the text is shorter or the same length, the dot at the new
                // length is emptied, so "123" to "12" empties index 2.
                dotImages.get(password.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
            } else {
                dotImages.get(password.length()).setBackgroundResource(R.mipmap.switch_modify_mm_gang);
            }
            if (password.length() == 6) {
                // 输入确认密码
                if ("".equals(firstPassword)) {
                    // Clearing the field fires this watcher again with empty text, which empties
                    // only dot 0, so the handler message resets the remaining dots.
                    firstPassword = password;
                    modify_password.setText("");
                    handler.sendEmptyMessage(1);
                    tv_modify_password.setText("请再次输入新密码");
                    // The dialog is dismissed and rebuilt so that the second entry starts on a
                    // fresh keyboard.
                    keyboardDialog.dismiss();
                    keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(SetTradePasswordActivity.this, false, 6, modify_password);
                } else if ("".equals(confirmPassword)) {
                    confirmPassword = password;
                    // Only the hash is sent. Once both entries are set, later six-digit input
                    // matches neither branch until showResult clears them on failure.
                    if (confirmPassword.equals(firstPassword)) {
                        //两次输入一致，提交密码
                        interactor4.setTradePassword(CommonUtil.md5(confirmPassword));
                    } else {
                        // On a mismatch both entries are discarded, so the next six digits are
                        // taken as a new first entry.
                        vibrate();
                        modify_password.setText("");
                        handler.sendEmptyMessage(1);
                        firstPassword = "";
                        confirmPassword = "";
                        tv_modify_password.setText("请输入密码");
                        tv_modify_password.startAnimation(shakeAnimation);
                        keyboardDialog.dismiss();
                        keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(SetTradePasswordActivity.this, false, 6, modify_password);
                        tv_modify_password.startAnimation(shakeAnimation);
                    }
                }
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled; any other message is ignored.
            switch (msg.what) {
                case 1:
                    // 将所有圆点重置为未输入状态
                    for (int i = 0; i < dotImages.size(); i++) {
                        dotImages.get(i).setBackgroundResource(R.mipmap.switch_modify_mm_gang);
                    }
                    break;
            }
        }
    };



    @Override
    public void onResponse(String tag, JSONObject response) {
        showResult(response);
    }

    public void showResult(JSONObject response) {
        // The response's success flag decides between returning to the caller and restarting
        // entry.
        Password password = new Password(response);
        if (password.isSuccess()) {
            keyboardDialog.dismiss();
            // 设置成功后带结果返回来源页面
            if ("RechargeActivity".equals(fromWhere)) {
                // fromWhere comes from the launching intent. If it is null or matches none of
                // these names, the inherited intent gets no new class or extras, but the result is
                // still set.
                intent.setClass(context, RechargeActivity.class);
                intent.putExtra("backResult", "RechargeActivity");
                // secondpwd carries the confirmed plain digits, not the hash that was sent to the
                // server.
                intent.putExtra("secondpwd", confirmPassword);
            } else if ("BoundBankCardActivity".equals(fromWhere)) {
                intent.setClass(context, BoundBankCardActivity.class);
                intent.putExtra("backResult", "BoundBankCardActivity");
                intent.putExtra("secondpwd", confirmPassword);
            } else if ("WithdrawActivity".equals(fromWhere)) {
                intent.setClass(context, WithdrawActivity.class);
                intent.putExtra("backResult", "WithdrawActivity");
                intent.putExtra("secondpwd", confirmPassword);
            } else if ("InvestActivity".equals(fromWhere)) {
                intent.setClass(context, InvestActivity.class);
                intent.putExtra("backResult", "InvestActivity");
                intent.putExtra("secondpwd", confirmPassword);
            } else if ("PasswordManagerActivity".equals(fromWhere)) {
                // This caller alone receives no secondpwd extra.
                intent.setClass(context, PasswordManagerActivity.class);
                intent.putExtra("backResult", "PasswordManagerActivity");
            } else if ("RedeemActivity".equals(fromWhere)) {
                intent.setClass(context, RedeemActivity.class);
                intent.putExtra("backResult", "RedeemActivity");
                intent.putExtra("secondpwd", confirmPassword);
            }
            // Result code 1 is returned for every successful outcome, whichever caller matched.
            setResult(1, intent);
            finish();
        } else {
            // On failure the field, the dots and both entries are cleared, so the user starts
            // again from the first entry.
            showHint(password.getMessage());
            modify_password.setText("");
            for (int i = 0; i < dotImages.size(); i++) {
                dotImages.get(i).setBackgroundResource(R.mipmap.switch_modify_mm_gang);
            }
            firstPassword = "";
            confirmPassword = "";
            tv_modify_password.setText("请输入密码");
            keyboardDialog.dismiss();
        }
    }

    @Override
    public void onRetry(String url, String tag, String jsonreq, String hasLoading) {
        super.onRetry(url, tag, jsonreq, hasLoading);
        try {
            JSONObject jsonObject = new JSONObject(jsonreq);
            // parseBoolean gives true only for "true" in any letter case, so any other string
            // reposts with isLoading false.
            boolean isLoading = Boolean.parseBoolean(hasLoading);
            interactor4.postJson(url, tag, jsonObject, isLoading);
        } catch (JSONException e) {
            // A request body that is not valid JSON is only logged, and no retry is sent.
            e.printStackTrace();
        }
    }
}
