/*
 * Runs the phone-number login screen: the user types a mobile number, asks for an SMS code, types
 * the code and submits, while LoginPresenter and LoginModel make the network calls and report back
 * through onVerCodeResult, onLoginResult or the tagged showApiError. Intent extras are read in
 * doBeforeSetContentView and again in onNewIntent, so the number field can be prefilled. Reactive
 * text watchers decide which buttons are enabled. The countingDown flag, set by the 60-second
 * countdown after a code is sent, keeps the get-code button disabled until the countdown ends or a
 * login error stops it. A successful login stores session values in the preference cache,
 * registers push aliases, closes any RegActivity and then returns to MainActivity or signals it to
 * add the mine tab.
 */
package com.sytetor.financing.start.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.sytetor.core.app.AtyManager;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.StrVerifyUtil;
import com.sytetor.core.util.keyboard.KeyBoardListener;
import com.sytetor.core.util.keyboard.KeyBordUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.start.login.LoginResult;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.start.reg.RegActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 类描述： 登录类
 */
public class LoginActivity extends AbsNetBaseActivity<LoginPresenter, LoginModel> implements LoginContact.View {

    @BindView(R.id.et_login_mobile)
    EditText et_login_mobile;

    @BindView(R.id.et_login_validate_code)
    EditText et_login_validate_code;

    @BindView(R.id.tv_login_get_validate_code)
    TextView tv_login_getValidateCode;


    @BindView(R.id.bt_login)
    TextView bt_login;

    @BindView(R.id.img_login_logo)
    ImageView img_login_logo;

    @BindView(R.id.ll_main_wrapper)
    LinearLayout ll_main_wrapper;

    private boolean fromMineTab; // 是否是点击“我的”标签而跳进来的

    private String phoneNumber = ""; // 手机号码

    private boolean logout = false; // 由登出操作进入

    private KeyBoardListener keyBoardListener;

    private ValueAnimator translateAnimator;

    /**
     * Package-private; translateContent clears it on the first keyboard show, so the content
     * slides up only once per activity instance.
     */
    boolean animationPending = true;

    /**
     * Set to true in the countdown's doOnSubscribe, and back to false on completion, on error or
     * when a login fails.
     */
    private boolean countingDown = false; // 倒计时标志位，倒计时期间禁止点击“获取验证码”

    /**
     * Kept so that onLoginError can stop a running countdown; it is also added to mRxManager.
     */
    private Disposable countdownDisposable = null;

    /**
     * Sends a failed request to its handler by the tag the presenter passed with it; returns true
     * whatever the tag, including a tag that matches neither case.
     */
    @Override
    protected boolean showApiError(String tag, ApiException e) {
        switch (tag) {
            case "tag_login_get_code":
                onGetCodeError(e);
                break;
            case "tag_login":
                onLoginError(e);
                break;
        }
        return true;
    }

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        fromMineTab = getIntent().getBooleanExtra("from_mine_tab", false);
        logout = getIntent().getBooleanExtra("logout", false);
        phoneNumber = getIntent().getStringExtra("phone_number");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fromMineTab = intent.getBooleanExtra("from_mine_tab", false);
        logout = intent.getBooleanExtra("logout", false);
        phoneNumber = intent.getStringExtra("phone_number");

        if (!StrOperationUtil.isEmpty(phoneNumber)) {
            et_login_mobile.setText(phoneNumber);
            et_login_mobile.setSelection(phoneNumber.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Builds a title bar whose close icon acts as back and whose register text opens
        // RegActivity, then takes the left icon view in order to resize it.
        ImageView view = (ImageView) new DefaultTitleBar.DefaultBuilder(mContext)
                .setLeftIconRes(R.mipmap.ic_close_blue)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .setRightTextColor(R.color.sys_color_font_blue)
                .setRightText("注册")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                            ((NetBaseHelperUtil) mHelperUtil).startAty(RegActivity.class);
                        }
                    }
                })
                .build().getView(R.id.iv_title_left);
        // Forces the close icon to a square of the dp_28 dimension.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ResUtil.getResDimensionPixelOffset(this, R.dimen.dp_28);
        layoutParams.width = ResUtil.getResDimensionPixelOffset(this, R.dimen.dp_28);
        view.setLayoutParams(layoutParams);

        // Prefills the number and puts the cursor at its end, e.g. an 11-digit number gives
        // selection index 11.
        if (!StrOperationUtil.isEmpty(phoneNumber)) {
            et_login_mobile.setText(phoneNumber);
            et_login_mobile.setSelection(phoneNumber.length());
        }
        showGestureEditIfNeeded();
    }

    private void showGestureEditIfNeeded() {
        // Both buttons start disabled until the first combined text event decides otherwise.
        try {
            RxView.enabled(bt_login).accept(false);
            RxView.enabled(tv_login_getValidateCode).accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // afterTextChangeEvents emits the current text at subscription, so combineLatest fires
        // once at once with both fields' initial contents instead of waiting for both to be
        // edited.
        InitialValueObservable<TextViewAfterTextChangeEvent> o1 = RxTextView.afterTextChangeEvents(et_login_mobile);
        InitialValueObservable<TextViewAfterTextChangeEvent> o2 = RxTextView.afterTextChangeEvents(et_login_validate_code);
        mRxManager.add(Observable.combineLatest(o1, o2, new BiFunction<TextViewAfterTextChangeEvent, TextViewAfterTextChangeEvent, Object>() {

            // 2：手机号和验证码格式均正确；1：手机号不为空；-1：手机号为空
            @Override
            public Object apply(TextViewAfterTextChangeEvent loginTextViewAfterTextChangeEvent, TextViewAfterTextChangeEvent loginTextViewAfterTextChangeEvent2) throws Exception {
                String mobile = loginTextViewAfterTextChangeEvent.editable().toString();
                String code = loginTextViewAfterTextChangeEvent2.editable().toString();

                // For example, a valid number with an empty code gives 1, so login stays disabled
                // but a code can be requested; clearing the number gives -1 and disables both.
                if (!StrOperationUtil.isEmpty(mobile)) {
                    if (StrVerifyUtil.isMobileNO(mobile) && StrVerifyUtil.isRightNote(code)) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return -1;
                }
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int flag = (int) o;
                        if (flag == 2) {
                            RxView.enabled(bt_login).accept(true);
                        } else {
                            RxView.enabled(bt_login).accept(false);
                        }
                        // 只有当手机号码不为空且当前不处于倒计时状态下才能点击获取验证码按钮
                        if ((flag == 2 || flag == 1) && !countingDown) {
                            RxView.enabled(tv_login_getValidateCode).accept(true);
                        } else {
                            RxView.enabled(tv_login_getValidateCode).accept(false);
                        }
                    }
                })
        );

        // Get-code tap: stores the trimmed number in phoneNumber, which onGetCodeError later
        // passes to RegActivity, and requests a code only when it passes isMobileNO; otherwise a
        // prompt asks for a correct number.
        RxViewUtil.clicks(mRxManager, tv_login_getValidateCode, new Consumer<Object>() {
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "E002");
                LoginActivity.this.phoneNumber = LoginActivity.this.et_login_mobile.getText().toString().trim();
                if (StrVerifyUtil.isMobileNO(LoginActivity.this.phoneNumber)) {
                    mPresenter.requestVerCode(LoginActivity.this.phoneNumber);
                } else if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).showPromptDialog("请输入正确的手机号");
                }
            }
        });

        // Login tap: the fields are read again and sent as trimmed, without a second validation
        // here; the enabled state set above is what limits taps to valid input.
        RxViewUtil.clicks(mRxManager, bt_login, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "E001");
                LoginActivity.this.phoneNumber = LoginActivity.this.et_login_mobile.getText().toString().trim();
                String validateCode = LoginActivity.this.et_login_validate_code.getText().toString().trim();
                mPresenter.login(LoginActivity.this.phoneNumber, validateCode);
            }
        });

        // Only the show event is acted on: the first time the soft keyboard appears, the content
        // slides upward.
        keyBoardListener = new KeyBoardListener(this);
        keyBoardListener.setOnSoftKeyBoardChangeListener(new KeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                translateContent();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    /**
     * Slides ll_main_wrapper from 0 to minus the dp_113 dimension over 500 ms; because of the
     * animationPending check a later keyboard show does nothing, so the update listener is added
     * only once and the content stays shifted after the keyboard hides.
     */
    private void translateContent() {
        if (animationPending) {
            animationPending = false;
            if (translateAnimator == null) {
                translateAnimator = ValueAnimator.ofFloat(0, 0 - ResUtil.getResDimensionPixelOffset(mContext, R.dimen.dp_113));
            }

            translateAnimator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            ll_main_wrapper.setTranslationY((float) animation.getAnimatedValue());
                        }
                    }
            );
            translateAnimator.setDuration(500);
            translateAnimator.start();
        }
    }

    @Override
    protected void initModel() {
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model and gives it this activity as context, which
        // the presenter's progress subscribers read through getContext.
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    @Override
    public void onVerCodeResult(VerCodeResult result) {
        // A non-null result means the code request succeeded, so the countdown starts; a null
        // result leaves the button state as it is.
        if (result == null) {
            return;
        }

        startCountdown();
    }

    @Override
    public void onLoginResult(LoginResult result) {
        if (result == null) {
            return;
        }

        // A result code of "0" sends the user to registration and stops here, so nothing is saved
        // and this screen stays open.
        if ("0".equals(result.getCode())) {
            if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                ((NetBaseHelperUtil) mHelperUtil).startAty(RegActivity.class);
            }
            return;
        }

        // 保存用户手机号
        CacheCoreFactory.getPreferenceCache(mContext).save("currentPhone", et_login_mobile.getText().toString().trim());

        // Session values from the result are stored under fixed keys, and the start flag is set,
        // before the push registrations that use the typed number.
        CacheCoreFactory.getPreferenceCache(mContext).save("ticket", result.getTicket());
        CacheCoreFactory.getPreferenceCache(mContext).save("start_uid", result.getUid());
        CacheCoreFactory.getPreferenceCache(mContext).save("isStartGuiji", true);

        JmAppFuntion.registerXgPush(this, et_login_mobile.getText().toString());
        JmAppFuntion.bindGeTuiAlias(getApplicationContext(), et_login_mobile.getText().toString());

        String from = getIntent().getStringExtra("from");

        HashMap<String, String> map = new HashMap<>();
        // The analytics user id is the md5 of phoneNumber, which the login tap set to the trimmed
        // number.
        map.put("userid", StrOperationUtil.md5(phoneNumber));

        UmengUtils.trackEvent(mContext, "__login", map);

        // This bundle tells MainActivity that login succeeded and where it came from; it is sent
        // only on the mine-tab path.
        Bundle bundle = new Bundle();
        bundle.putBoolean("login_success", true);
        bundle.putBoolean("from_mine_tab", fromMineTab);

        // 关闭注册页面
        AtyManager.getInstance().finish(RegActivity.class);
        if (fromMineTab) { // 从“我的”标签进入时，带上登录结果回到主界面
            startAty(MainActivity.class, bundle, true);
        } else { // 通知主界面添加“我的”标签，并关闭本页面
            // Otherwise true is posted through mRxManager under this event name and subject, and
            // this screen finishes.
            mRxManager.post("task_main_add_tab_mine_event", true, "task_main_add_tab_mine_subject");
            finish();
        }
    }

    private void onLoginError(ApiException e) {
        // A failed login stops any running countdown and resets the get-code button at once so a
        // new code can be requested, then shows the server's display message.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countingDown = false;
        try {
            resetGetCodeButton();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
            ((NetBaseHelperUtil) mHelperUtil).showPromptDialog(e.getDisplayMessage());
        }
    }

    private void onGetCodeError(ApiException e) {
        // Only errors that carry error data are handled here; when getErrorData returns null,
        // nothing is shown.
        JSONObject json = e.getErrorData();
        if (json != null) {
            // Code "0" in the error data means the number is not registered: the button is reset
            // and a dialog offers to open RegActivity with phoneNumber prefilled, while cancel has
            // no listener.
            if ("0".equals(json.optString("code"))) {
                try {
                    resetGetCodeButton();

                    DialogFactory.createMessageDialog(this, getSupportFragmentManager(),
                            "提示", "手机号未注册", "取消", "去注册",
                            null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("phone_number", phoneNumber);
                                        ((NetBaseHelperUtil) mHelperUtil).startAty(RegActivity.class, bundle);
                                    }
                                }
                            }, 0).showDialog();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            } else {
                // Any other error code just shows the display message.
                if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).showPromptDialog(e.getDisplayMessage());
                }
            }
        }
    }

    private void startCountdown() {
        // interval with an initial delay of 0 emits 0, 1, 2 and so on each second on the main
        // thread, and take(60) stops after 60 values, so the label reads 60s down to 1s (60 minus
        // 59) before completion.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60L).doOnSubscribe(new Consumer<Disposable>() {
                    // Runs once on subscription, before the first tick: moves focus to the code
                    // field, opens the keyboard there, disables the button and sets countingDown
                    // so text changes can't enable it again.
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        et_login_validate_code.setFocusableInTouchMode(true);
                        et_login_validate_code.requestFocus();
                        et_login_validate_code.requestFocusFromTouch();

                        KeyBordUtil.showSoftKeyboard(et_login_validate_code);

                        RxView.enabled(tv_login_getValidateCode).accept(false);
                        RxTextView.color(tv_login_getValidateCode).accept(ResUtil.getResColor(mContext, R.color.sys_color_font_blue));
                        countingDown = true;
                    }
                }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        RxTextView.text(tv_login_getValidateCode).accept(60 - aLong.longValue() + "s");
                    }
                }, new Consumer<Throwable>() {
                    // Error and completion both restore the button and clear the flag.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resetGetCodeButton();
                        countingDown = false;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        resetGetCodeButton();
                        countingDown = false;
                    }
                });

        mRxManager.add(countdownDisposable);
    }

    /**
     * Enables the button whatever the number field holds at that moment; the next text change
     * applies the validation rule again.
     */
    private void resetGetCodeButton() throws Exception {
        RxTextView.text(tv_login_getValidateCode).accept("重新获取");
        RxView.enabled(tv_login_getValidateCode).accept(true);
        RxTextView.color(tv_login_getValidateCode).accept(ResUtil.getResColor(mContext, R.color.sys_color_font_somber));
    }

    @Override
    protected void onDestroy() {
        // Releases the keyboard listener and cancels a running slide before the base teardown.
        if (keyBoardListener != null) {
            keyBoardListener.onDestory();
        }

        if (translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; when the screen was opened by a logout, MainActivity
        // is then started with logout set to true.
        super.onBackPressed();
        if (logout) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("logout", true);
            startAty(MainActivity.class, bundle);
        }
    }
}
