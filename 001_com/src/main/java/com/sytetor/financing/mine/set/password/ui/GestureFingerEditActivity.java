/*
 * Lets the user draw a nine-dot gesture twice to set it as the gesture password. When launched
 * with the isShowNotification extra, it also offers to turn on fingerprint unlock. Intent extras
 * read before layout decide which header initView builds. The JiuGongView callbacks keep the first
 * drawing in gesturePwd, compare the second against it and, on a match, save it through PwdHelper
 * and finish. In notification mode onResume starts FingerprintCore, and a Handler runs the UI
 * steps (4 asks to enable, 1 shows the scanning dialog, 3 finishes), while the listener methods
 * update or dismiss that dialog.
 */
package com.sytetor.financing.mine.set.password.ui;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.util.DateUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.sytetor.financing.mine.set.password.finger.FingerprintCore;
import com.sytetor.financing.mine.set.password.gusterpwd.DotBean;
import com.sytetor.financing.mine.set.password.gusterpwd.JiuGongView;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Random;

/**
 * 手势设置界面
 */

public class GestureFingerEditActivity extends AbsBaseActivity implements FingerprintCore.IFingerprintResultListener {

    /**
     * Reads the launch extras before the layout is set, so initView and onResume see the mode. A
     * missing isShowNotification extra means the plain title-bar mode, and a missing notifyUri
     * leaves it null.
     */
    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        showNotification = getIntent().getBooleanExtra("isShowNotification", false);
		notifyUri= getIntent().getStringExtra("notifyUri");
    }

    /**
     * Replaces the mode and target URI when an intent is delivered to the existing instance.
     * onResume, which Android calls afterwards, then checks the updated showNotification.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showNotification = intent.getBooleanExtra("isShowNotification", false);
		notifyUri= intent.getStringExtra("notifyUri");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_gesture_finger_edit;
    }

    /**
     * In notification mode this shows the skip text and the date/quote panel under a compat status
     * bar; otherwise it hides both and builds a standard title bar. Both paths then wire the skip
     * click and the gesture pad.
     */
    @Override
    public void initView() {
        if (showNotification) {
            text_setup_no.setVisibility(View.VISIBLE);
            setStatusBarCompatDefault(ll_top);
            rel_scrb.setVisibility(View.VISIBLE);
            hideRefresh();
        } else {
            rel_scrb.setVisibility(View.GONE);
            text_setup_no.setVisibility(View.GONE);
            new DefaultTitleBar.DefaultBuilder(this)
                    .setTitle("设置手势密码")
                    .setStatusBarEnabled(true)
                    .setStatusBarIconType(1)
                    .build();
        }
        bindFinishClick();
        showGestureEditIfNeeded();
    }

    /**
     * Tapping the skip text only closes the screen and saves nothing. The subscription is kept in
     * mRxManager.
     */
    private void bindFinishClick() {
        RxViewUtil.clicks(mRxManager, text_setup_no, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    /**
     * When close-path is enabled, the pad is told not to draw its connecting lines, because
     * setShowLine receives the negated flag.
     */
    private void showGestureEditIfNeeded() {
        final boolean isShowLine = PwdHelper.isGestureClosePathEnabled(mContext);
        jiugong_view.setShowLine(!isShowLine);
        jiugong_view.setUnLockListener(new JiuGongView.UnLockListener() {
            @Override
            public boolean verifyPassword(String gestureString) {
                boolean isCorrect = false;
                if (!TextUtils.isEmpty(gesturePwd)) {
                    isCorrect = gesturePwd.equals(gestureString);
                }

                if (isCorrect) {
                    gesturePwd = gestureString;
                }

                return isCorrect;
            }

            @Override
            public void onFirstInput(String gestureString) {
                mTextTip.setText(Html.fromHtml("请确认手势密码"));
                gesturePwd = gestureString;
            }

            @Override
            public void onSuccess(SuccessType successType) {
                switch (successType) {
                    case SET_SUCCESS:
                        PwdHelper.setGestureOpen(mContext, true);
                        PwdHelper.setCurrentGesturePassword(mContext, gesturePwd);
                        AtyManager.getInstance().detach(GestureFingerEditActivity.this);
						if(!StrOperationUtil.isEmpty(notifyUri)){
							Intent actIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(notifyUri));
							actIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(actIntent);
						}
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(FailureType failureType) {
                switch (failureType) {
                    case SET_UNCONFORMITY:
                        mTextTip.setText(Html.fromHtml("<font color='#ff4657'>与上一次绘制不一致，请重新绘制</font>"));

                        Animation shake = AnimationUtils.loadAnimation(GestureFingerEditActivity.this, R.anim.anim_shake);
                        mTextTip.startAnimation(shake);
                        break;
                    case COUNT_TOO_SMALL:
                        mTextTip.setText(Html.fromHtml("<font color='#ff4657'>手势密码长度必须不少于四位</font>"));
                        break;
                    default:
                        break;
                }
            }
        });
        // Copies each dot selection onto the small sample pad, so the pattern also appears in
        // miniature.
        jiugong_view.setDrawListener(new JiuGongView.DrawListener() {
            @Override
            public void onDrawPath(List<DotBean> selectDots) {
                jiugong_view_sample.applyDotStates(selectDots);
            }
        });
    }

    /**
     * Pool from which hideRefresh picks a random line for the date panel.
     */
    String[] quotes = {
            "人生需要规划，财富需要打理",
            "我只做我完全明白的事",
            "风险来自你不知道自己正在做什么",
            "及早规划资产是值得养成的好习惯",
            "要在自己的理解力允许的范围内出借",
            "每一发奋努力的背后，必有加倍的赏赐",
            "两粒种子，一片森林",
            "只要路是对的，就不怕路远",
            "做对的事情比把事情做对重要",
            "人格的完善是本，财富的确立是末",
            "一次好的出借就是一个成功的契机"
    };
    /**
     * Month labels indexed from zero, so month number n maps to months[n-1].
     */
    String[] months = new String[]{
            "Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.",
            "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec."
    };

    /**
     * Fills the date panel with the day of month from DateUtil and, after the loop, the current
     * month's label and one random quote. In March, for example, monthsIndex is 3, the loop runs i
     * = 0..2 and leaves tv_month at "Mar."; the quote shown is the one drawn on the last pass.
     */
    private void hideRefresh() {
        int monthsIndex = Integer.parseInt(DateUtil.getDateTime("MM"));
        String dateTime = DateUtil.getDateTime("dd");
        tv_day.setText(dateTime);
        Random random = new Random();
        for (int i = 0; i < monthsIndex; i++) {
            tv_scrib.setText(quotes[random.nextInt(quotes.length)]);
            tv_month.setText(months[i]);
        }
    }

    /**
     * Only the notification mode offers fingerprint. The check runs again on every resume, so a
     * fingerprint enrolled in settings counts once the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showNotification) {
            startFingerprint();
        }
    }

    /**
     * Set once the enable-fingerprint prompt (message 4) has been built, so later resumes of this
     * instance do not ask again.
     */
    private boolean dialogShown;

    /**
     * Creates FingerprintCore on first use and reuses it afterwards. With supported hardware and
     * enrolled fingerprints, it registers this activity as the listener, shows the fingerprint
     * entry and its divider, queues the prompt if it has not been shown, and binds the entry to
     * verifyFingerprint. Otherwise it hides both views.
     */
    private void startFingerprint() {
        if (fingerprintCore == null) {
            fingerprintCore = new FingerprintCore(this);
        }
        if (fingerprintCore.isSupport()
                && fingerprintCore.isHasEnrolledFingerprints()) {
            fingerprintCore.setFingerprintResultListener(this);
            text_finger.setVisibility(View.VISIBLE);
            v_finger.setVisibility(View.VISIBLE);
            if (!dialogShown) {
                handler.sendEmptyMessage(4);
            }
            RxViewUtil.clicks(mRxManager, text_finger, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    verifyFingerprint();
                }
            });
        } else {
            text_finger.setVisibility(View.GONE);
            v_finger.setVisibility(View.GONE);
        }
    }

    /**
     * Checks enrolment again because it can change after startFingerprint. If a fingerprint is
     * enrolled, it starts authentication and posts message 1 after 100 ms to show the scanning
     * dialog. If not, it shows a dialog whose confirm button opens the system fingerprint settings
     * and whose cancel button does nothing.
     */
    private void verifyFingerprint() {
        if (fingerprintCore.isHasEnrolledFingerprints()) {
            fingerprintCore.startAuthenticate();
            fingerprintCore.reset();
            handler.sendEmptyMessageDelayed(1, 100);
        } else {
            DialogFactory.createMessageDialog(
                    this,
                    getSupportFragmentManager(),
                    "提示",
                    "您还没有录入指纹，请前往添加",
                    "取消",
                    "确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FingerprintCore.openFingerprintSettings(GestureFingerEditActivity.this);
                        }
                    },
                    0);
        }
    }

    /**
     * Runs the screen's queued UI steps: 1 shows the scanning dialog, 3 closes the screen and 4
     * asks whether to enable fingerprint unlock. Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // The dialog is stored in a field so the FingerprintCore callbacks can update
                    // or dismiss it. Its cancel button stops a running scan.
                    dialog = new BasePowfullDialog.Builder(R.layout.dialog_finger,
                            GestureFingerEditActivity.this,
                            getSupportFragmentManager())
                            .builder()
                            .setViewOnClickListener(R.id.tv_finger_cancle, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (fingerprintCore != null) {
                                        fingerprintCore.cancelAuthenticate();
                                        fingerprintCore.reset();
                                    }
                                }
                            })
                            .showDialog();
                    break;
                case 3:
                    finish();
                    break;
                case 4:
                    // 指纹识别
                    DialogFactory.createMessageDialog(
                            GestureFingerEditActivity.this,
                            getSupportFragmentManager(),
                            "提示",
                            "系统检测到你的手机支持指纹功能,\n是否开启指纹解锁?",
                            "取消",
                            "设置",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Choosing the set button starts a scan at once, through the
                                    // same path as tapping the fingerprint entry.
                                    verifyFingerprint();
                                }
                            },
                            0).showDialog();
                    dialogShown = true;
                    break;
            }
        }
    };

    /**
     * Null until message 1 first runs; the callbacks below do nothing while it is null.
     */
    private BasePowfullDialog dialog;

    @Override
    public void onAvailabilityChanged(boolean isHardwareDetected) {
    }

    /**
     * Successful scan: closes the dialog, records fingerprint unlock as enabled and closes the
     * screen 300 ms later through message 3. Ignored if no dialog was ever shown.
     */
    @Override
    public void onMarkReadSuccess() {
        if (dialog != null) {
            dialog.dismiss();
            PwdHelper.setFingerOpen(mContext, true);
            handler.sendEmptyMessageDelayed(3, 300);
        }
    }

    /**
     * Recoverable read problem: the dialog text asks the user to try again and shakes. The message
     * from FingerprintCore is not shown.
     */
    @Override
    public void onHelp(int messageId, CharSequence message) {
        if (dialog != null) {
            TextView tv_finger_des = (TextView) dialog.getInsideView(R.id.tv_finger_des);
            tv_finger_des.setText("再试一次");
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
            tv_finger_des.startAnimation(shake);
        }
    }

    /**
     * Only lockout is reported, and only while the dialog is on screen; other error codes are
     * ignored.
     */
    @Override
    public void onError(int errId, CharSequence message) {
        if (errId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                TextView tv_finger_des = (TextView) dialog.getInsideView(R.id.tv_finger_des);
                tv_finger_des.setText("重试错误次数过多，请稍后重试");
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
                tv_finger_des.startAnimation(shake);
            }
        }
    }

    /**
     * Shows the retry-limit text; count is not used.
     */
    @Override
    public void onFailed(int count) {
        if (dialog != null) {
            TextView tv_finger_des = (TextView) dialog.getInsideView(R.id.tv_finger_des);
            tv_finger_des.setText("重试超限，请稍后开启");
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
            tv_finger_des.startAnimation(shake);
        }
    }

    @Override
    public void onErrorDismissed(int timeMillis, CharSequence leftTime) {

    }

    /**
     * Leaving the screen hides the dialog and cancels any scan in progress, so the sensor is not
     * held while the activity is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            dialog.miss();
        }
        if (fingerprintCore != null && fingerprintCore.isAuthenticating()) {
            fingerprintCore.cancelAuthenticate();
            fingerprintCore.reset();
        }
    }

    /**
     * Releases FingerprintCore and drops pending show-dialog (1) and finish (3) messages so they
     * do not run on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fingerprintCore != null) {
            fingerprintCore.release();
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(3);
        }
    }

	/**
	 * Link opened after the gesture is saved; when it is null or empty the screen just finishes.
	 */
	String notifyUri;
    /**
     * True when launched through the notification path, which turns on the skip text, the date
     * panel and the fingerprint offer.
     */
    private boolean showNotification;
    @BindView(R.id.jiugong_view)
    JiuGongView jiugong_view;
    @BindView(R.id.jiugong_view_sample)
    JiuGongView jiugong_view_sample;
    @BindView(R.id.v_finger)
    View v_finger;
    @BindView(R.id.text_finger)
    TextView text_finger;
    @BindView(R.id.text_setup_no)
    TextView text_setup_no;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_scrib)
    TextView tv_scrib;
    @BindView(R.id.rel_scrb)
    RelativeLayout rel_scrb;
    @BindView(R.id.text_tip)
    TextView mTextTip;
    /**
     * First drawing, held until it is confirmed; on success this value is saved as the gesture
     * password.
     */
    private String gesturePwd = null;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Created lazily in startFingerprint and stays null outside notification mode, which the null
     * checks in onStop and onDestroy allow for.
     */
    private FingerprintCore fingerprintCore;
}
