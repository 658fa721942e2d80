/*
 * Screen for password settings: an entry to change the trade password, a link to the gesture
 * settings screen and a fingerprint login switch. Each onResume asks the presenter whether the
 * change entry may be shown and rebuilds the fingerprint row. A click on the change entry leads
 * through queryModifyForm and onModifyFormReceived to a web page. The fingerprint flag is stored
 * as closed when the switch is turned off. onStop and the dialog's cancel button abort a running
 * check and uncheck the switch.
 */
package com.sytetor.financing.mine.set.password;

import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.mine.password.TradePasswordExistResult;
import com.sytetor.financing.bean.mine.recharge.ReqForm;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.cunguan.CunGuanWebActivity;
import com.sytetor.financing.mine.set.password.finger.FingerprintCore;
import com.sytetor.smallelement.SwitchButton;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

/**
 * 1.进入页面之后，查询修改交易密码的权限，此时需要等到查询成功才可以操作
 * 此时不需要对手势密码进行处理
 */
public class PasswordManagerActivity extends AbsNetBaseActivity<PasswordManagerPresenter, PasswordManagerModel>
        implements PasswordManagerContact.View, FingerprintCore.IFingerprintResultListener {

    @BindView(R.id.ll_password_manager_modify)
    LinearLayout ll_password_manager_modify;
    @BindView(R.id.rel_password_guester)
    RelativeLayout rel_password_guester;
    @BindView(R.id.view_finger)
    View view_finger;
    @BindView(R.id.rel_password_manager_finger)
    RelativeLayout rel_password_manager_finger;
    @BindView(R.id.hand_password_finger)
    SwitchButton hand_password_finger;

    /**
     * Prompt dialog shown while enabling fingerprint login; the result callbacks and onStop change
     * its text or dismiss it, each behind a null check.
     */
    private BasePowfullDialog fingerDialog;
    /**
     * 指纹认证
     */
    private FingerprintCore fingerprintCore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_passwordmanager;
    }

    @Override
    public void initView() {
        new DefaultTitleBar.DefaultBuilder(PasswordManagerActivity.this).setTitle("密码管理").build();
        showGestureEditIfNeeded();
    }

    @Override
    public void initPresenter() {
        // Model, view and context must all be set before any query, since the presenter's
        // subscribers use the view and are built with getContext().
        mPresenter.setMV(mModel, this);
        mPresenter.setContext(this);
    }


    /**
     * 设置修改交易密码和手势设置的点击事件
     */
    protected void showGestureEditIfNeeded() {
        // A click only starts the form request; the web page opens later from
        // onModifyFormReceived, and only for a non-empty form string.
        RxViewUtil.clicks(mRxManager, ll_password_manager_modify, new Consumer() {
            @Override
            public void accept(Object o) {
                UmengUtils.trackEvent(mContext, "D012");
                // 修改密码流程
                mPresenter.queryModifyForm();
            }
        });
        RxViewUtil.clicks(mRxManager, rel_password_guester, new Consumer() {
            @Override
            public void accept(Object o) {
                ((AbsBaseHelperUtil) mHelperUtil).startAty(PasswordGusterActivity.class);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so returning from system settings picks up fingerprints that
        // were added or removed there.
        hideRefresh();
        // Re-queried on each resume; the answer sets the change entry's visibility through
        // updateModifyEntry.
        mPresenter.queryTradePasswordExist();
    }

    public void hideRefresh() {
        // Created once and reused on later resumes; released in onDestroy.
        if (fingerprintCore == null) {
            fingerprintCore = new FingerprintCore(this);
        }
        if (fingerprintCore.isSupport()) {//支持指纹登录
            //需要open但是没有指纹
            fingerprintCore.setFingerprintResultListener((FingerprintCore.IFingerprintResultListener) this);
            boolean isOpen = PwdHelper.isFingerOpen(mContext);
            // A stored open flag with no enrolled fingerprints is reset to closed, for example
            // after the user deletes every fingerprint in system settings, so the switch shows
            // off.
            if (!fingerprintCore.isHasEnrolledFingerprints()) {
                PwdHelper.setFingerOpen(mContext, false);
                isOpen = false;
            }
            view_finger.setVisibility(View.VISIBLE);
            rel_password_manager_finger.setVisibility(View.VISIBLE);
            hand_password_finger.setVisibility(View.VISIBLE);
            // Set before bindFingerSwitch, so on the first resume no listener is attached yet when
            // the switch state is restored.
            hand_password_finger.setChecked(isOpen);

            bindFingerSwitch();
        } else {//不支持指纹登录
            // Without fingerprint support the divider, the row and the switch are all hidden, and
            // the stored flag is left as it is.
            view_finger.setVisibility(View.GONE);
            rel_password_manager_finger.setVisibility(View.GONE);
            hand_password_finger.setVisibility(View.GONE);
        }
    }

    /**
     * 选中操作
     */
    private void bindFingerSwitch() {
        hand_password_finger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UmengUtils.trackEvent(PasswordManagerActivity.this, "D024");
                // Switching on never writes the flag here; only onMarkReadSuccess stores it
                // as open.
                if (isChecked && !PwdHelper.isFingerOpen(mContext)) {
                    if (fingerprintCore == null) {
                        return;
                    }
                    //检测是否有指纹，如果没有指纹，则到前往设置
                    if (fingerprintCore.isHasEnrolledFingerprints()) {
                        // The prompt dialog is shown first, then the sensor check starts; its
                        // outcome arrives through the IFingerprintResultListener callbacks below.
                        fingerDialog = new BasePowfullDialog.Builder(
                                R.layout.dialog_finger,
                                PasswordManagerActivity.this.mContext,
                                getSupportFragmentManager())
                                .builder()
                                .setViewOnClickListener(R.id.tv_finger_cancle, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (null != fingerprintCore) {
                                            // Cancel aborts the running check and unchecks the
                                            // switch; the flag was closed on entry and nothing
                                            // here opens it.
                                            fingerprintCore.cancelAuthenticate();
                                            fingerprintCore.reset();
                                        }
                                        hand_password_finger.setChecked(false);
                                    }
                                })
                                .showDialog();

                        fingerprintCore.startAuthenticate();
                        fingerprintCore.reset();
                    } else {
                        //提示没有指纹，请前来添加
                        DialogFactory.createMessageDialog(mContext,
                                getSupportFragmentManager(),
                                "提示",
                                "您还没有录入指纹，请前往添加",
                                "取消", "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining leaves no enrolled fingerprint, so the switch
                                        // goes back off.
                                        hand_password_finger.setChecked(false);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens system settings with the switch still checked but
                                        // nothing stored; on return, onResume reads the closed
                                        // flag and unchecks it.
                                        FingerprintCore.openFingerprintSettings(PasswordManagerActivity.this);
                                    }
                                }, 0)
                                .showDialog();
                    }
                } else {
                    // Any uncheck stores closed at once, without asking for a fingerprint.
                    PwdHelper.setFingerOpen(mContext, false);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fingerprintCore != null) {
            // Frees the fingerprint object created in hideRefresh.
            fingerprintCore.release();
        }
    }

    @Override
    public void onMarkReadSuccess() {
        if (fingerDialog != null) {
            TextView tv_des = (TextView) fingerDialog.getInsideView(R.id.tv_finger_des);
            tv_des.setText("验证成功");

            fingerDialog.miss();
        }

        // Runs even when fingerDialog is null, so a reported match always stores the flag as open.
        PwdHelper.setFingerOpen(mContext, true);
    }

    @Override
    public void onHelp(int helpId, CharSequence msg) {
        PrintLog.e("onAuthenticateFailed", "helpId = " + helpId + "---msg = " + msg);
        if (fingerDialog != null) {
            TextView tv_des = (TextView) fingerDialog.getInsideView(R.id.tv_finger_des);
            // A sensor hint only changes the dialog text to a retry prompt and shakes it.
            tv_des.setText("再试一次");
            tv_des.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_shake));
        }
    }

    @Override
    public void onErrorDismissed(int helpId, CharSequence msg) {
        PrintLog.e("onAuthenticationHelp", "helpId = " + helpId + "---msg = " + msg);
    }

    @Override
    public void onError(int errMsgId, CharSequence msg) {
        PrintLog.e("onAuthenticateError", "errMsgId = " + errMsgId + "---msg = " + msg);
        //指纹错误次数过多，稍后重试
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            if (fingerDialog != null && fingerDialog.getDialog() != null && fingerDialog.getDialog().isShowing()) {
                TextView tv_des = (TextView) fingerDialog.getInsideView(R.id.tv_finger_des);
                tv_des.setText("重试错误次数过多，请稍后重试");
                tv_des.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_shake));
            }
        }
    }

    @Override
    public void onAvailabilityChanged(boolean isSuccess) {
        PrintLog.e("onStartAuthenticateResult", "isSuccess = " + isSuccess);
    }

    @Override
    public void onFailed(int retryTimes) {
        PrintLog.e("onRetryOverMax", "retryTimes = " + retryTimes);
        //指纹错误次数过多，稍后重试
        if (fingerDialog != null) {
            TextView tv_des = (TextView) fingerDialog.getInsideView(R.id.tv_finger_des);
            tv_des.setText("重试错误次数过多，请稍后重试");
            tv_des.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_shake));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (fingerDialog != null) {
            // Leaving the screen mid-check dismisses the dialog and unchecks the switch, so no
            // half-finished enable stays visible.
            if (fingerDialog.getDialog() != null && fingerDialog.getDialog().isShowing()) {
                fingerDialog.miss();
                hand_password_finger.setChecked(false);
            }
        }
        if (fingerprintCore != null) {
            // Cancels only when a check is still running, leaving an idle FingerprintCore
            // untouched.
            if (fingerprintCore.isAuthenticating()) {
                fingerprintCore.cancelAuthenticate();
                fingerprintCore.reset();
            }
        }
    }

    @Override
    public void onTradePasswordExist(TradePasswordExistResult result) {
        // A null result or an empty check state leaves the entry's visibility as it was.
        if (result != null && !StrOperationUtil.isEmpty(result.getCheckState())) {
            updateModifyEntry(result.getCheckState());
        }
    }

    @Override
    public void onModifyFormReceived(ReqForm form) {
        if (form != null) {
            if (!StrOperationUtil.isEmpty(form.getReqForm())) {
                openModifyWeb(form.getReqForm());
            }
        }
    }

    private void updateModifyEntry(String checkState) {
        // "1001" shows the entry and "1002" hides it; any other state changes nothing.
        if ("1001".equals(checkState)) {
            ll_password_manager_modify.setVisibility(View.VISIBLE);
        } else if ("1002".equals(checkState)) {
            ll_password_manager_modify.setVisibility(View.GONE);
        }
    }

    private void openModifyWeb(String reqForm) {
        // An empty form is ignored; otherwise the form string goes to CunGuanWebActivity together
        // with the page title.
        if (!StrOperationUtil.isEmpty(reqForm)) {
            CunGuanWebActivity.start(this, reqForm, "修改交易密码");
        }
    }

}
