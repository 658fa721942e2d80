/*
 * Runs the second sign-up step for the number passed in the "phone_number" extra. It shows the
 * number grouped as 3-4-4 digits, runs a 60-second resend countdown, and submits the typed code
 * through RegCommitPresenter. The countdown starts at startup for a valid number and again on each
 * onVerCodeResult after a resend; while it runs, the resend button is disabled and the code field
 * enabled. A successful onRegResult stores session data, reports the login, closes the earlier
 * registration and login screens and finishes this one, while API errors reach showApiError as
 * prompt dialogs.
 */
package com.sytetor.financing.start.reg;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.sytetor.core.app.AtyManager;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.core.util.StrVerifyUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.start.login.VerCodeResult;
import com.sytetor.financing.bean.start.reg.RegResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.start.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RegCommitActivity extends AbsNetBaseActivity<RegCommitPresenter, RegModel>
implements RegContact.RegCommitView {
    @BindView(R.id.tv_register_phone)
    TextView tv_register_phone;
    @BindView(R.id.et_login_validate_code)
    EditText et_login_validate_code;
    @BindView(R.id.tv_reg_getValidateCode)
    TextView tv_reg_getValidateCode;
    @BindView(R.id.tv_register)
    TextView tv_register;
    //手机号
    private String phoneNumber;
    /**
     * Set true when a countdown subscribes and false when it completes or errors.
     */
    private boolean counting = false;
    /**
     * Holds the latest countdown subscription, which is also added to mRxManager with the other
     * subscriptions.
     */
    private Disposable countdownDisposable = null;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        phoneNumber = this.getIntent().getStringExtra("phone_number");
    }

    @Override
    public void initView() {
        DefaultTitleBar headView = new DefaultTitleBar.DefaultBuilder(mContext)
                .setLeftIconRes(R.mipmap.ic_close_blue)
                .setRightTextColor(R.color.sys_color_font_blue)
                .build();
        ImageView left = (ImageView) headView.getView(R.id.iv_title_left);
        ViewGroup.LayoutParams back_params = left.getLayoutParams();
        back_params.height = ResUtil.getResDimensionPixelOffset(this, R.dimen.dp_28);
        back_params.width = ResUtil.getResDimensionPixelOffset(this, R.dimen.dp_28);
        left.setLayoutParams(back_params);

        try {
            // The submit button and the code field both start disabled; the field becomes usable
            // only when a countdown starts.
            RxView.enabled(tv_register).accept(false);
            RxView.enabled(et_login_validate_code).accept(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Observable<TextViewAfterTextChangeEvent> validateCodeObservable = RxTextView.afterTextChangeEvents(et_login_validate_code);
        mRxManager.add(validateCodeObservable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        // Submit is enabled only while isRightNote accepts the current text, and
                        // this is checked again after every edit.
                        if (StrVerifyUtil.isRightNote(textViewAfterTextChangeEvent.editable().toString())) {
                            RxView.enabled(tv_register).accept(true);
                        } else {
                            RxView.enabled(tv_register).accept(false);
                        }
                    }
                }));

        RxViewUtil.clicks(mRxManager, tv_reg_getValidateCode, new Consumer() {
            @Override
            public void accept(Object o) {
                // A resend uses the number from the intent; the reply arrives through
                // onVerCodeResult, which starts the countdown again.
                mPresenter.requestCode(phoneNumber);
            }
        });

        RxViewUtil.clicks(mRxManager, tv_register, new Consumer() {
            @Override
            public void accept(Object o) {
                String validateCode = et_login_validate_code.getText().toString().trim();
                mPresenter.submitRegister(phoneNumber, validateCode);
            }
        });

        // The formatting uses fixed offsets, so substring(7,11) needs at least 11 characters:
        // "12345678901" becomes "123 4567 8901". A null, empty or rejected number skips both the
        // formatting and the startup countdown.
        if (!TextUtils.isEmpty(phoneNumber) && StrVerifyUtil.isMobileNO(phoneNumber)){
            String first_3 = phoneNumber.substring(0,3);
            String second_4 = phoneNumber.substring(3,7);
            String finel_4 = phoneNumber.substring(7,11);
            tv_register_phone.setText(first_3+" "+second_4+" "+finel_4);
            //60秒倒计时开始
            showGestureEditIfNeeded();
        }
    }

    /**
     * 60秒倒计时
     */
    private void showGestureEditIfNeeded() {
        // interval with a zero initial delay ticks at once on the main thread, and take(60) keeps
        // ticks 0 through 59. The label therefore shows "60s" first and "1s" last, and then the
        // completion action runs.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60L)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs before the first tick, so the field is focused and
                        // the resend button locked before "60s" appears.
                        RxView.enabled(et_login_validate_code).accept(true);
                        et_login_validate_code.setFocusableInTouchMode(true);
                        et_login_validate_code.requestFocus();
                        et_login_validate_code.requestFocusFromTouch();
                        RxView.enabled(tv_reg_getValidateCode).accept(false);
                        RxTextView.color(tv_reg_getValidateCode).accept(ResUtil.getResColor(mContext, R.color.sys_color_font_blue));
                        counting = true;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        RxTextView.text(tv_reg_getValidateCode).accept(Long.valueOf(60-aLong) + "s");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideRefresh();
                        counting = false;
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // hideRefresh disables the code field, so it is enabled again straight
                        // after it; on the error path above it stays disabled.
                        hideRefresh();
                        RxView.enabled(et_login_validate_code).accept(true);
                        counting = false;
                    }
                });
        mRxManager.add(countdownDisposable);
    }

    /**
     * Shared reset for both ends of the countdown: it restores the resend label and its color,
     * enables the resend button and disables the code field.
     */
    private void hideRefresh() throws Exception {
        RxTextView.text(tv_reg_getValidateCode).accept("重新获取");
        RxView.enabled(tv_reg_getValidateCode).accept(true);
        RxView.enabled(et_login_validate_code).accept(false);
        RxTextView.color(tv_reg_getValidateCode).accept(ResUtil.getResColor(mContext, R.color.sys_color_font_somber));
    }

    @Override
    public void initPresenter() {
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }

    /**
     * 获取验证码发送结果
     */
    @Override
    public void onVerCodeResult(VerCodeResult verCodeResult) {
        //60秒倒计时开始
        showGestureEditIfNeeded();
    }

    /**
     * 注册结果
     */
    @Override
    public void onRegResult(RegResult regResult) {
        // The ticket, uid and current phone are saved to the preference cache before the login
        // callbacks run.
        CacheCoreFactory.getPreferenceCache(mContext).save("ticket", regResult.getTicket());//保存ticket
        CacheCoreFactory.getPreferenceCache(mContext).save("start_uid", regResult.getUid());//保存uid
        CacheCoreFactory.getPreferenceCache(mContext).save("currentPhone", phoneNumber);
        HashMap<String, String> map = new HashMap<>();
        // The tracked user id is the md5 of the number, not the raw number.
        map.put("userid", StrOperationUtil.md5(phoneNumber));
        UmengUtils.trackEvent(mContext, "__login", map);
        JmAppFuntion.onLoginSuccess(RegCommitActivity.this, phoneNumber);
        JmAppFuntion.afterLoginSuccess(RegCommitActivity.this, phoneNumber);
        // Posts true under the task_main_add_tab_mine event and subject, then closes RegActivity
        // and LoginActivity through AtyManager before finishing this screen.
        mRxManager.post("task_main_add_tab_mine_event", true, "task_main_add_tab_mine_subject");
        AtyManager.getInstance().finish(RegActivity.class);
        AtyManager.getInstance().finish(LoginActivity.class);
        this.finish();
    }

    @Override
    protected boolean showApiError(String page, ApiException e) {
        if (mHelperUtil != null && (mHelperUtil instanceof NetBaseHelperUtil)){
            NetBaseHelperUtil netBaseHelperUtil = (NetBaseHelperUtil)mHelperUtil;
            netBaseHelperUtil.showPromptDialog(e.getDisplayMessage());
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg_commit;
    }
}
