/*
 * Changes the six-digit trade password in three steps (old password, new password, confirmation),
 * typed through a number-keyboard dialog into one hidden-keyboard EditText. A TextWatcher mirrors
 * the typed length onto six indicator images. When six digits are reached, it picks the step from
 * which password strings are still empty and from isNewPasswordStage. The old password is
 * MD5-hashed and sent for checking. onResponse routes each server reply by tag: a check reply can
 * advance to the new-password stage, and a modify reply opens the success screen. Failures call
 * resetInput, which returns the screen to the old-password step.
 */
package com.sytetor.financing.main.account.password.modifypwd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.Password;
import com.sytetor.financing.main.BaseSuccessResponseView;
import com.sytetor.financing.main.SuccessActivity;
import com.sytetor.financing.main.account.password.PasswordManagerInteractor;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.MyToast;
import com.sytetor.financing.view.KeyBoardDialogUtil;
import com.sytetor.financing.view.KeyBoardUtil;
import com.sytetor.financing.view.title.DefaultTitleBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改交易密码
 */
public class ModifyPasswordActivity extends AppActivity implements BaseSuccessResponseView {

    /**
     * An empty string means that step has not been entered yet; the watcher tests these in order
     * to decide where the next six digits go.
     */
    private String oldPassword = "";//旧密码
    private String newPassword = "";//新密码
    private String confirmPassword = "";//确认新密码

    /**
     * Set to true only after the server accepts the old password. resetInput leaves it true, but
     * the old-password branch is tested first, so input after a reset is still read as the old
     * password.
     */
    private Boolean isNewPasswordStage = false;
    protected String currentInput;
    private String previousText;
    private Animation shakeAnimation;
    PasswordManagerInteractor passwordInteractor;
    private InputMethodManager inputMethodManager;
    @InjectView(R.id.et_modify_password)
    EditText et_modify_password;
    @InjectView(R.id.tv_modify_password)
    TextView tv_modify_password;
    @InjectView(R.id.imgv_xgjymm_srjmm1)
    ImageView imgv_xgjymm_srjmm1;
    @InjectView(R.id.imgv_xgjymm_srjmm2)
    ImageView imgv_xgjymm_srjmm2;
    @InjectView(R.id.imgv_xgjymm_srjmm3)
    ImageView imgv_xgjymm_srjmm3;
    @InjectView(R.id.imgv_xgjymm_srjmm4)
    ImageView imgv_xgjymm_srjmm4;
    @InjectView(R.id.imgv_xgjymm_srjmm5)
    ImageView imgv_xgjymm_srjmm5;
    @InjectView(R.id.imgv_xgjymm_srjmm6)
    ImageView imgv_xgjymm_srjmm6;
    /**
     * Index i is the indicator for digit i+1; the watcher indexes this list by input length.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

    Dialog keyboardDialog;


    /**
     * ButterKnife.inject must run before initViews, which uses the injected fields. The interactor
     * is created before the watcher is attached, so any six-digit input finds it ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_modifypassword);
        ButterKnife.inject(this);
        initViews();
        passwordInteractor = new PasswordManagerInteractor(this, this);
        addTextWatcher();
    }

    protected void initViews() {
        new DefaultTitleBar.DefaultBuilder(ModifyPasswordActivity.this).setTitle("修改交易密码")
                .setStatusBarEnabled(statusBarEnabled)
                .setStatusBarStyle(1)
                .build();
        // The keyboard dialog is limited to 6 digits and writes into et_modify_password.
        // resetInput cancels this field's dialog, so the field must be set before any reset.
        keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(this, false , 6, et_modify_password);
        imageViews.clear();
        imageViews.add(imgv_xgjymm_srjmm1);
        imageViews.add(imgv_xgjymm_srjmm2);
        imageViews.add(imgv_xgjymm_srjmm3);
        imageViews.add(imgv_xgjymm_srjmm4);
        imageViews.add(imgv_xgjymm_srjmm5);
        imageViews.add(imgv_xgjymm_srjmm6);
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        tv_modify_password.setText("输入旧密码");
        et_modify_password.requestFocus();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_modify_password, 0);
        // The system keyboard is disabled, so digits come only from the custom dialog.
        KeyBoardUtil.disableSystemKeyboard(this, et_modify_password);
        et_modify_password.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(ModifyPasswordActivity.this, false, 6, et_modify_password);
                                                  }
                                              }
        );

    }

    void addTextWatcher() {
        et_modify_password.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Captures the text before each change, so afterTextChanged can tell a typed digit
            // from a deletion.
            previousText = "" + et_modify_password.getText();
        }

        @Override
        public void afterTextChanged(Editable s) {
            currentInput = "" + et_modify_password.getText();
            // The indicator is chosen by length. Typing the 3rd digit (length 2 to 3) marks index
            // 2 with a dot; deleting it (3 to 2) puts the dash back at index 2.
            if (previousText.length() < currentInput.length()) {
                imageViews.get(currentInput.length() - 1).setBackgroundResource(R.mipmap.switch_modify_mm_dian);
            } else {
                imageViews.get(currentInput.length()).setBackgroundResource(R.mipmap.switch_modify_mm_gang);
            }

            if (currentInput.length() == 6) {
                if ("".equals(oldPassword)) {
                    oldPassword = currentInput;
                    // The plain old password is kept because the final modify call hashes it
                    // again. The field keeps its six digits until the check reply clears it.
                    passwordInteractor.checkOldTradePassword(CommonUtil.md5(oldPassword));
                } else if ("".equals(newPassword) && isNewPasswordStage) {
                    newPassword = currentInput;
                    // Clearing the field re-enters this watcher with length 0, which resets only
                    // the first indicator; the loop below resets all six.
                    et_modify_password.setText("");
                    for (int i = 0; i < imageViews.size(); i ++){
                        imageViews.get(i).setBackgroundResource(R.mipmap.switch_modify_mm_gang);
                    }
                    keyboardDialog.cancel();
                    tv_modify_password.setText("请再次输入新密码");
                    keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(ModifyPasswordActivity.this, false, 6,  et_modify_password);
                } else if ("".equals(confirmPassword) && isNewPasswordStage) {
                    confirmPassword = currentInput;
                    // The comparison is on the plain digits, before hashing.
                    if (confirmPassword.equals(newPassword)) {//检查密码一致性
                        inputMethodManager.hideSoftInputFromWindow(et_modify_password.getWindowToken(), 0);
                        // Sends the hashed old password and the hashed new one. The result arrives
                        // later in handleModifyResult through onResponse.
                        passwordInteractor.modifyTradePassword(CommonUtil.md5(oldPassword), CommonUtil.md5(confirmPassword));
                    } else {
                        showHint("两次密码不一致，请重新输入");
                        vibrate();
                        // A mismatch clears all three passwords, so the user restarts from the old
                        // password.
                        resetInput();
                        tv_modify_password.setText("输入旧密码");
                        tv_modify_password.startAnimation(shakeAnimation);
                        keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(ModifyPasswordActivity.this, false, 6, et_modify_password);
                    }
                }
            }
            
        }
    };

    //处理校验旧密码和修改密码的返回
    @Override
    public void onResponse(String url_tag, JSONObject response) {
        // Tags must match the interactor's request tags exactly; replies with any other tag are
        // ignored.
        if (url_tag.equals("CheckTradePasswordV1.0")) {
            handleCheckResult(response);
        } else if (url_tag.equals("ModifyTradePassword")) {
            handleModifyResult(response);
        }
    }

    public void handleCheckResult(JSONObject response) {
        // The reply is parsed into Password. isSuccess selects the outer branch, and the code from
        // getPwd selects the case. A code not listed here leaves the screen unchanged, with the
        // digits still in the field.
        Password password = new Password(response);
        if (password.isSuccess()) {
            if ("1004".equals(password.getPwd())) {//业务交易密码正确
                et_modify_password.setText("");
                for (int i = 0; i < imageViews.size(); i ++){
                    imageViews.get(i).setBackgroundResource(R.mipmap.switch_modify_mm_gang);
                }
                keyboardDialog.cancel();
                keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(ModifyPasswordActivity.this, false , 6,et_modify_password);
                tv_modify_password.setTextColor(Color.parseColor("#848484"));
                tv_modify_password.setText("请输入6位新密码");
                // Set last. Since oldPassword is now filled, the next six digits go to the
                // newPassword branch.
                isNewPasswordStage = true;
            } else if ("1005".equals(password.getPwd())) {//业务交易密码不正确
                vibrate();
                resetInput();
                tv_modify_password.setText("输入旧密码");
                tv_modify_password.startAnimation(shakeAnimation);
                keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(ModifyPasswordActivity.this, false , 6, et_modify_password);
            } else if ("1003".equals(password.getPwd())) {//密码错误，显示返回的提示
                vibrate();
                resetInput();
                tv_modify_password.setText(password.getMessage());
                tv_modify_password.setTextColor(Color.parseColor("#FF0000"));
                tv_modify_password.startAnimation(shakeAnimation);
                keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(ModifyPasswordActivity.this, false, 6,  et_modify_password);
            }else if("1006".equals(password.getPwd())){
                resetInput();
                tv_modify_password.setText("输入旧密码");
                tv_modify_password.setTextColor(Color.parseColor("#848484"));
                DialogFactory.create(ModifyPasswordActivity.this,getSupportFragmentManager(), "提示",password.getMessage(),null,"确定" , null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, 0).showDialog();
            }
        } else {
            // On a failed reply, only the text and hint are reset; no keyboard dialog is
            // re-created.
            resetInput();
            tv_modify_password.setTextColor(Color.parseColor("#858585"));
            tv_modify_password.setText("输入旧密码");
            showHint(password.getMessage());
        }
    }

    //修改密码
    public void handleModifyResult(JSONObject response) {
        Password passwordModify = new Password(response);
        if (passwordModify.isSuccess()) {
            openActivityWithExtra(SuccessActivity.class, "type", "modifyPassword", true);
        } else {
            // A failed modify restarts the whole flow from the old-password step.
            resetInput();
            MyToast.show(this, passwordModify.getMessage());
            keyboardDialog = KeyBoardDialogUtil.createNumberKeyboardDialog(this, false , 6, et_modify_password);
            tv_modify_password.setText("输入旧密码");
            tv_modify_password.setTextColor(Color.parseColor("#858585"));
            tv_modify_password.startAnimation(shakeAnimation);
        }
    }

    //清空输入框，重新初始化密码，并关闭键盘窗口
    void resetInput() {
        // Clearing the text runs the watcher with length 0, and the loop then restores every
        // indicator.
        et_modify_password.setText("");
        for (int i = 0; i < imageViews.size(); i ++){
            imageViews.get(i).setBackgroundResource(R.mipmap.switch_modify_mm_gang);
        }
        oldPassword = "";
        newPassword = "";
        confirmPassword = "";
        // keyboardDialog must be non-null, which holds once initViews has run.
        keyboardDialog.cancel();
    }

    @Override
    public void onRetry(String TAG, String url, String json, String showDialog) {
        // The superclass handles retry first. This override then resends the request with the same
        // tag and URL through the interactor.
        super.onRetry(TAG, url, json, showDialog);
        try {
            JSONObject j = new JSONObject(json);
            // Boolean.parseBoolean yields true only for "true" (any case), and false for null or
            // any other text.
            boolean isShow = Boolean.parseBoolean(showDialog);
            passwordInteractor.postJson(TAG, url, j, isShow);
        } catch (JSONException e) {
            // If the JSON does not parse, the request is not resent; the error is only printed.
            e.printStackTrace();
        }
    }
}
