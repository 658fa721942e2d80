/*
 * Shows an unlock screen that accepts either the saved nine-dot gesture or, when turned on and
 * available, a fingerprint. Both paths end in openNotifyUriAndExit, which opens any link passed in
 * the "notifyUri" extra, and then the activity finishes. Fingerprint results arrive through the
 * FingerprintCore listener callbacks. Those callbacks pass work to uiHandler, which builds,
 * dismisses or acts on the shared fingerDialog after short delays. Too many wrong gestures, or
 * confirming the forget-gesture dialog, logs the user out through JmAppFuntion and starts another
 * screen with a "logout" flag.
 */
package com.sytetor.financing.mine.set.password.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.sytetor.financing.mine.set.password.finger.FingerprintCore;
import com.sytetor.financing.mine.set.password.gusterpwd.DotBean;
import com.sytetor.financing.mine.set.password.gusterpwd.JiuGongView;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.start.reg.RegActivity;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;

/**
 * 手势和指纹验证页
 */
public class FingerGestureVerifyActivity extends AbsBaseActivity implements FingerprintCore.IFingerprintResultListener {

    /**
     * Link to open after a successful unlock. It is read from the launching intent and replaced by
     * each new intent.
     */
    String notifyUri;
    String gesturePassword;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.text_forget_gesture)
    TextView text_forget_gesture;
    @BindView(R.id.tv_input_pwd)
    TextView tv_input_pwd;
    @BindView(R.id.tv_scrib)
    TextView tv_scrib;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.text_finger)
    TextView text_finger;
    @BindView(R.id.v_finger)
    View v_finger;
    //抄写一遍
    @BindView(R.id.jiugong_view_sample)
    JiuGongView jiugong_view_sample;
    //九宫格
    @BindView(R.id.jiugong_view)
    JiuGongView jiugong_view;
    //指纹管理统起对象
    private FingerprintCore fingerprintCore;
    /**
     * The fingerprint prompt. It is created on MSG_START_STATE, read by the result callbacks, and
     * dismissed on MSG_DIA_DISS and in onStop. Callbacks that find it null do nothing.
     */
    private BasePowfullDialog fingerDialog;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        gesturePassword = PwdHelper.getGesturePassword(this);
        notifyUri = getIntent().getStringExtra("notifyUri");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the link when an existing instance is brought back with a new intent, so a
        // later unlock opens the newest link.
        notifyUri = intent.getStringExtra("notifyUri");
    }

    @Override
    public void initView() {
        // 导入状态栏占位Viwe
        setStatusBarCompatDefault(rl_top);
        initDateViews();
        hideRefresh();
        setupGestureView();
    }

    /**
     * 监听忘记手势按钮
     */
    private void hideRefresh() {
        // The click goes through RxViewUtil with mRxManager. It shows a confirm dialog whose OK
        // button logs out and starts MainActivity with logout=true.
        RxViewUtil.clicks(mRxManager, text_forget_gesture, new Consumer() {
            @Override
            public void accept(Object o) {
                DialogFactory.createLeftCancelDialog(FingerGestureVerifyActivity.this,
                        getSupportFragmentManager(),
                        "提示",
                        ResUtil.getResString(FingerGestureVerifyActivity.this,
                                R.string.guster_contetn),
                        new View.OnClickListener() {//点击确定
                            @Override
                            public void onClick(View view) {
                                // Logs out first, so the session is already cleared when
                                // MainActivity is started.
                                showGestureEditIfNeeded();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("logout", true);
                                ((AbsBaseHelperUtil) mHelperUtil).startAty(MainActivity.class, bundle, true);
                            }
                        }).showDialog();

            }
        });
    }

    /**
     * "九宫格控件"设置
     */
    private void setupGestureView() {
        // Reads the stored gesture once. The listener below keeps this copy, so later changes to
        // the stored gesture are not seen until the view is set up again.
        final String gesturePassword = PwdHelper
                .getGesturePassword(mContext);
        final boolean closePathEnabled = PwdHelper.isGestureClosePathEnabled(mContext);
        // When the close-path option is on, the lines between touched dots are hidden.
        jiugong_view.setShowLine(!closePathEnabled);

        jiugong_view.setUnLockListener(new JiuGongView
                .UnLockListener() {
            @Override
            public boolean verifyPassword(String str) {
                // An empty or missing stored gesture makes every attempt fail.
                return !TextUtils.isEmpty(gesturePassword) ? gesturePassword
                        .equals(str) : false;
            }

            @Override
            public void onSuccess(SuccessType successType) {
                switch (successType) {
                    case CHECK_SUCCESS:
                        // Only CHECK_SUCCESS is acted on. It opens the link first and then
                        // finishes the activity.
                        openNotifyUriAndExit();
                        FingerGestureVerifyActivity.this.finish();
                        break;
                    default:
                        break;
                }
            } // end onSuccess

            @Override
            public void onFailure(FailureType failureType) {
                switch (failureType) {
                    // Too few dots drawn: the four-dot minimum is shown in red, and nothing else
                    // changes here.
                    case COUNT_TOO_SMALL:
                        tv_input_pwd.setTextColor(Color.parseColor("#FF4657"));
                        tv_input_pwd.setText(Html.fromHtml("<font color='" + "#ff4657" + "'>" + "手势密码长度必须不少于四位" + "</font>"));//手势密码长度必须不少于四位
                        break;
                    case CHECK_FAILURE:
                        tv_input_pwd.setTextColor(Color.parseColor("#FF4657"));
                        // Maps the view's attempt count to a message. Count 1 asks the user to
                        // redraw, 2 says three tries are left, 3 says two, and 4 says one. Any
                        // other count turns the text red but keeps the previous wording.
                        switch (jiugong_view.getCurrentOperationCount()) {
                            case 1:
                                tv_input_pwd.setText("密码错误，请重新绘制");
                                break;
                            case 2:
                                tv_input_pwd.setText("密码错误，还可以输入3次");
                                break;
                            case 3:
                                tv_input_pwd.setText("密码错误，还可以输入2次");
                                break;
                            case 4:
                                tv_input_pwd.setText("密码错误，还可以输入1次");
                                break;
                        }
                        break;
                    // Reported by the view after too many wrong attempts. It logs out and opens
                    // RegActivity with logout=true.
                    case CHECK_FAILURE_TOO_MUNCH:
                        showGestureEditIfNeeded();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("logout", true);
                        ((AbsBaseHelperUtil) mHelperUtil).startAty(RegActivity.class, bundle, true);
                        break;
                    default:
                        break;
                } // end switch
            } // end onFailure

            @Override
            public void onFirstInput(String str) {
            }
        });
        jiugong_view.setDrawListener(new JiuGongView.DrawListener() {
            @Override
            public void onDrawPath(List<DotBean> dots) {
                // Copies each dot state of the path being drawn onto the small sample grid.
                if (jiugong_view_sample != null)
                    jiugong_view_sample.applyDotStates(dots);
            }
        });
    }

    /**
     * Motto lines. initDateViews shows one of them, chosen at random.
     */
    String[] mottos = {"人生需要规划，财富需要打理",
            "我只做我完全明白的事",
            "风险来自你不知道自己正在做什么",
            "及早规划资产是值得养成的好习惯",
            "要在自己的理解力允许的范围内出借",
            "每一发奋努力的背后，必有加倍的赏赐",
            "两粒种子，一片森林",
            "只要路是对的，就不怕路远",
            "做对的事情比把事情做对重要",
            "人格的完善是本，财富的确立是末",
            "一次好的出借就是一个成功的契机"};
    /**
     * Indexed 0 to 11. initDateViews leaves the month label at monthNames[month - 1].
     */
    String[] monthNames = {"Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec."};

    /**
     * Created without a Looper, so it uses the looper of the thread that constructs the activity.
     * The fingerprint callbacks post their dialog and exit work through it.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_STATE:
                    // Builds and shows the fingerprint dialog. Its cancel button stops
                    // authentication and resets the core.
                    fingerDialog = new BasePowfullDialog.Builder(R.layout.dialog_finger, FingerGestureVerifyActivity.this, getSupportFragmentManager())
                            .builder()
                            .setViewOnClickListener(R.id.tv_finger_cancle, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (fingerprintCore != null) {
                                        fingerprintCore.cancelAuthenticate();
                                        fingerprintCore.reset();
                                    }
                                }
                            })
                            .showDialog();
                    break;
                // Sent 100 ms after a fingerprint success. It takes the same exit path as a
                // gesture success.
                case MSG_SUCCALL:
                    openNotifyUriAndExit();
                    FingerGestureVerifyActivity.this.finish();
                    break;
                case MSG_DIA_DISS:
                    if (fingerDialog != null) {
                        fingerDialog.miss();
                    }
                    break;
            }
        }
    };
    /**
     * Message codes for uiHandler. All three are removed in onDestroy.
     */
    private static final int MSG_DIA_DISS = 0x0004;
    private static final int MSG_SUCCALL = 0x0003;
    private static final int MSG_START_STATE = 0x0001;

    /**
     * 选中日期，单独显示
     */
    void initDateViews() {
        // The month number parsed from the "MM" text. It is used as the loop bound and as an index
        // into monthNames.
        int month = Integer.parseInt(DateUtil.getDateTime("MM"));
        String day = DateUtil.getDateTime("dd");
        tv_day.setText(day);

        Random rand = new Random();
        // Runs month times and overwrites both labels on each pass. For March (3), the loop ends
        // showing "Mar." and whichever motto the third random pick chose.
        for (int i = 0; i < month; i++) {
            tv_scrib.setText(mottos[rand.nextInt(mottos.length)]);
            tv_month.setText(monthNames[i]);
        }
    }


    /**
     * 强制注销
     */
    public void showGestureEditIfNeeded() {
        // Logs out through JmAppFuntion before the screen moves to MainActivity or RegActivity.
        JmAppFuntion.logout(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the fingerprint settings on every resume. A setting or enrolment that changed
        // elsewhere takes effect on return, and listening restarts after onStop cancelled it.
        updateFingerprintState();
    }


    /**
     * 验证成功通知,打开跳转连接
     */
    private void openNotifyUriAndExit() {
        // Detaches this activity from AtyManager before any link is opened. Each caller finishes
        // the activity afterwards.
        AtyManager.getInstance().detach(this);
        // A null or empty link opens nothing, but the screen still closes.
        if (!StrOperationUtil.isEmpty(notifyUri)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(notifyUri));
            // The link is opened in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // -----------------------------以下代码为指纹设置-----------------------------------------

    private void updateFingerprintState() {
        // Created lazily on the first resume and reused afterwards.
        if (fingerprintCore == null)
            fingerprintCore = new FingerprintCore(this);


        // All three checks must pass: the local switch is on, the device supports fingerprints,
        // and at least one fingerprint is enrolled. Otherwise the fingerprint entry and its
        // divider are hidden, leaving only the gesture.
        if (PwdHelper.isFingerOpen(mContext) //本地已开启指纹解锁开关
                && fingerprintCore.isSupport() // 支持指纹识别
                && fingerprintCore.isHasEnrolledFingerprints()) { // 设置了指纹
            fingerprintCore.setFingerprintResultListener(this);
            text_finger.setVisibility(View.VISIBLE);
            v_finger.setVisibility(View.VISIBLE);
            RxViewUtil.clicks(mRxManager, text_finger,
                    new Consumer() {
                        @Override
                        public void accept(Object o) {
                            startFingerprintListening();
                        }
                    });
            // Starts listening at once. The text_finger click can start it again after it was
            // cancelled.
            startFingerprintListening();
        } else {
            text_finger.setVisibility(View.GONE);
            v_finger.setVisibility(View.GONE);
        }
    }

    private void startFingerprintListening() {
        // Does nothing if no fingerprint is enrolled at the time of the call.
        if (fingerprintCore.isHasEnrolledFingerprints()) {
            fingerprintCore.startAuthenticate();
            // The dialog is built 100 ms after authentication starts. A result that arrives sooner
            // finds fingerDialog null or still holding an earlier dialog.
            uiHandler.sendEmptyMessageDelayed(MSG_START_STATE, 100);
        }
    }

    @Override
    public void onMarkReadSuccess() {
        // Success is acted on only when a dialog exists. The dialog is dismissed and the exit is
        // posted 100 ms later.
        if (fingerDialog != null) {
            fingerDialog.dismiss();
            uiHandler.sendEmptyMessageDelayed(MSG_SUCCALL, 100);
        }
    }

    @Override
    public void onHelp(int helpCode, CharSequence helpMessage) {
        if (fingerDialog != null) {
            // Help hints replace the dialog text with a retry message and shake it.
            TextView errorMsg = (TextView) fingerDialog.getInsideView(R.id.tv_finger_des);
            errorMsg.setText("再试一次");
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
            errorMsg.startAnimation(shake);
        }
    }

    @Override
    public void onError(int errorCode, CharSequence errMsg) {
        // Only error code 7 is handled, and only while the dialog is showing. It switches the text
        // to the use-gesture message, hides the cancel button and dismisses the dialog after 3000
        // ms.
        if (errorCode == 7) {
            if (fingerDialog != null
                    && fingerDialog.getDialog() != null
                    && fingerDialog.getDialog().isShowing()) {
                TextView errorMsg = (TextView) fingerDialog.getInsideView(R.id.tv_finger_des);
                errorMsg.setText("指纹认证错误超过上限,请用手势解锁");
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
                errorMsg.startAnimation(shake);
                fingerDialog.getInsideView(R.id.tv_finger_cancle).setVisibility(View.GONE);
                uiHandler.sendEmptyMessageDelayed(MSG_DIA_DISS, 3000);
            }

        }
    }

    @Override
    public void onFailed(int availableTimes) {
        // Handled the same way as error code 7, whatever availableTimes holds.
        if (fingerDialog != null) {
            TextView errorMsg = (TextView) fingerDialog.getInsideView(R.id.tv_finger_des);
            errorMsg.setText("指纹认证错误超过上限,请用手势解锁");
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
            errorMsg.startAnimation(shake);
            fingerDialog.getInsideView(R.id.tv_finger_cancle).setVisibility(View.GONE);
            uiHandler.sendEmptyMessageDelayed(MSG_DIA_DISS, 3000);
        }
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
        // Dismisses the dialog and cancels any running authentication when the screen is hidden.
        // onResume starts listening again.
        if (fingerDialog != null) {
            fingerDialog.miss();
        }
        if (fingerprintCore != null && fingerprintCore.isAuthenticating()) {
            fingerprintCore.cancelAuthenticate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fingerprint core when the activity is destroyed.
        if (fingerprintCore != null) {
            fingerprintCore.release();
        }
        // Drops pending messages so delayed dialog or exit work does not run after destruction.
        if (uiHandler != null) {
            uiHandler.removeMessages(MSG_START_STATE);
            uiHandler.removeMessages(MSG_SUCCALL);
            uiHandler.removeMessages(MSG_DIA_DISS);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_finger_gesture_verify;
    }

    // 下面的代码是屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super.
        return false;
    }
}
