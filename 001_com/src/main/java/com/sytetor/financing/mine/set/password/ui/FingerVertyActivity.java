/*
 * Shows a fingerprint-only unlock screen with the user's cached avatar. On every resume it starts
 * fingerprint authentication. If no fingerprint is enrolled, it instead shows a dialog that logs
 * out and opens MainActivity. Results come back through the FingerprintCore listener: success
 * opens the "notifyUri" link and finishes, while the failure callbacks log out and, through
 * timeoutHandler, move to LoginActivity 3000 ms later.
 */
package com.sytetor.financing.mine.set.password.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.glideext.GlideUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.mine.set.password.finger.FingerprintCore;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.smallelement.RoundImageView;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

/**
 * 指纹验证页
 */
public class FingerVertyActivity extends AbsBaseActivity implements FingerprintCore.IFingerprintResultListener {
    /**
     * Link opened after a successful scan. It is replaced by each new intent.
     */
    String notifyUri;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.im_account_touxiang)
    RoundImageView im_account_touxiang;
    @BindView(R.id.im_finger)
    RoundImageView im_finger;
    @BindView(R.id.tv_finger)
    TextView tv_finger;
    @BindView(R.id.tv_phone_login)
    TextView tv_phone_login;


    //指纹管理统起对象
    private FingerprintCore fingerprintCore;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        notifyUri = getIntent().getStringExtra("notifyUri");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notifyUri = intent.getStringExtra("notifyUri");
    }

    @Override
    public void initView() {
        setStatusBarCompatDefault(rl_top);
        // Avatar URL from the preference cache under "user_avaurl". When it is empty, no image is
        // loaded.
        String url = (String) CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "user_avaurl");
        if (!StrOperationUtil.isEmpty(url)) {
            GlideUtil.display(mContext, im_account_touxiang, url, R.drawable.ic_default_logo, R.drawable.ic_default_logo, R.drawable.ic_default_logo);
        }
        RxViewUtil.clicks(mRxManager, tv_phone_login,
                new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // Logs out before leaving, so LoginActivity opens with logout=true and the
                        // session already cleared.
                        logout();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("logout", true);
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class, bundle, true);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so authentication restarts after onStop cancelled it.
        showGestureEditIfNeeded();
    }


    /**
     * 开始指纹识别，未录入指纹时提示重新设置
     */
    private void showGestureEditIfNeeded() {
        if (fingerprintCore == null) {
            // Created lazily on the first resume and reused afterwards.
            fingerprintCore = new FingerprintCore(this);
        }
        // Registers this activity for results before authentication can start.
        fingerprintCore.setFingerprintResultListener(this);
        // With no enrolled fingerprint, the only way on is to log out and go to MainActivity.
        if (fingerprintCore.isHasEnrolledFingerprints()) {
            fingerprintCore.startAuthenticate();

        } else {
            DialogFactory.createRightButtonDialog(FingerVertyActivity.this,
                    getSupportFragmentManager(),
                    "提示",
                    "您的指纹被清空，请重新设置",
                    "确定",
                    new View.OnClickListener() {//点击确定
                        @Override
                        public void onClick(View view) {
                            logout();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("logout", true);
                            ((AbsBaseHelperUtil) mHelperUtil).startAty(MainActivity.class, bundle, true);
                        }
                    }).showDialog();
        }
    }

    /**
     * 清楚手势和指纹
     */
    public void logout() {
        JmAppFuntion.logout(mContext);
    }

    // -----------------------------以下代码为指纹设置-----------------------------------------

    @Override
    public void onMarkReadSuccess() {
        // Detaches from AtyManager, opens the link in a new task if it is non-empty, then
        // finishes.
        AtyManager.getInstance().detach(this);
        if (!StrOperationUtil.isEmpty(notifyUri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notifyUri));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        FingerVertyActivity.this.finish();
    }

    @Override
    public void onHelp(int helpCode, CharSequence helpMessage) {
        // Help hints only change the label and shake it. Authentication keeps running.
        tv_finger.setText("再试一次");
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
        tv_finger.startAnimation(shake);
    }

    /**
     * The failure dialog. It is created by onError or onFailed, and dismissed and cleared in
     * onStop.
     */
    private BasePowfullDialog fingerDialog;
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 4 arrives 3000 ms after a failure. It dismisses any dialog and opens
                // LoginActivity. It still runs after onStop, because it is removed only in
                // onDestroy.
                case 4:
                    if (fingerDialog != null) {
                        fingerDialog.miss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("logout", true);
                    ((AbsBaseHelperUtil) mHelperUtil).startAty(LoginActivity.class, bundle, true);
                    break;
            }
        }
    };

    @Override
    public void onError(int errorCode, CharSequence errMsg) {
        // Only error code 7 is handled. The dialog and the delayed message are created only when
        // no dialog exists, but logout runs on every such call.
        if (errorCode == 7) {
            tv_finger.setText("指纹认证错误超过上限,请重新登录");
            if (fingerDialog == null) {
                fingerDialog = DialogFactory.createRightButtonDialog(this, getSupportFragmentManager(), "提示", "指纹认证错误超过上限,请重新登录", "", null);
                timeoutHandler.sendEmptyMessageDelayed(4, 3000);
            }
            logout();
        }
    }


    @Override
    public void onFailed(int availableTimes) {
        tv_finger.setText("指纹认证错误超过上限,请重新登录");
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
        tv_finger.startAnimation(shake);
        // Stops authentication, logs out and shows a new dialog each time. Every call queues
        // another message 4.
        fingerprintCore.cancelAuthenticate();
        logout();
        fingerDialog = DialogFactory.createRightButtonDialog(this, getSupportFragmentManager(), "提示", "指纹认证错误超过上限,请重新登录", "", null);
        timeoutHandler.sendEmptyMessageDelayed(4, 3000);
    }


    @Override
    public void onAvailabilityChanged(boolean isAvailable) {
    }

    @Override
    public void onErrorDismissed(int errMsgId, CharSequence errString) {

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any running authentication. onResume restarts it.
        if (fingerprintCore != null && fingerprintCore.isAuthenticating()) {
            fingerprintCore.cancelAuthenticate();
        }
        if (fingerDialog != null) {
            fingerDialog.miss();
            // Cleared so that a later error 7 builds a fresh dialog and queues message 4 again.
            fingerDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fingerprintCore != null) {
            fingerprintCore.release();
        }
        if (timeoutHandler != null) {
            // Drops a pending message 4 so LoginActivity is not opened after the activity is
            // destroyed.
            timeoutHandler.removeMessages(4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_finger_vertity;
    }

    // 下面的代码是屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super.
        return false;
    }
}
