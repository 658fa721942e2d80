/*
 * Asks for the saved gesture pattern before letting the user back into the app. onCreate binds
 * views, reads the stored pattern and fills in the date and motto. The drawing grid is built only
 * once the window gains focus, sized from the measured container. The grid's callback updates the
 * indicator: success closes the screen, and each failure raises a persisted error count that
 * forces a re-login at five. The forget link and the fifth failure both clear login state through
 * resetLoginState.
 */
package com.sytetor.financing.main.account.password.gusterpwd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.StepTitleBarActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.ResUtil;

import java.util.Random;

/**
 * 手势密码验证界面
 */

public class GestureVerifyActivity extends StepTitleBarActivity {


    @InjectView(R.id.rl_top)
    RelativeLayout rl_top;
    @InjectView(R.id.gesture_container)
    RelativeLayout mGestureContainer;
    @InjectView(R.id.text_forget_gesture)
    TextView text_forget_gesture;
    @InjectView(R.id.tv_input_pwd)
    TextView tv_input_pwd;
    @InjectView(R.id.lock_indicator)
    LockIndicator mLockIndicator;
    @InjectView(R.id.tv_scrib)
    TextView tv_scrib;
    @InjectView(R.id.tv_month)
    TextView tv_month;
    @InjectView(R.id.tv_day)
    TextView tv_day;

    private GestureContentView gestureContentView;
    /**
     * Stored pattern read in onCreate, empty when none is saved. It is handed to the grid built in
     * createGestureContentView.
     */
    String gesturePwd;

    /**
     * Twelve entries, matching the bound of random.nextInt(12) in refreshDateAndMotto.
     */
    String[] mottos = {"人生需要规划，财富需要打理","我只做我完全明白的事","风险来自你不知道自己正在做什么","及早理财是值得养成的好习惯","要在自己的理解力允许的范围内投资","每一发奋努力的背后，必有加倍的赏赐","两粒种子，一片森林","只要路是对的，就不怕路远","做对的事情比把事情做对重要","人格的完善是本，财富的确立是末","一次好的投资就是一个成功的契机","你不理财，财不理你"};
    String[] monthAbbreviations = {"Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec."};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_gesture_verify);
        ButterKnife.inject(this);
        applyDefaultStatusBar(rl_top);

        gesturePwd = (String) Preference.getInstance().get("gesturepwd", "");
        refreshDateAndMotto();
        text_forget_gesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.createWithListener(GestureVerifyActivity.this,
                        getSupportFragmentManager(), "提示", ResUtil.getString2(GestureVerifyActivity.this, R.string.guster_contetn), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming the dialog clears the login and gesture settings,
                                // then opens the main screen and closes this one.
                                resetLoginState();
                                openActivity(MainActivity.class, true);

                            }
                        }).showDialog();
            }
        });
    }

    /**
     * 更新指示器
     */
    private void updateIndicatorPath(String paths) {
        mLockIndicator.setPath(paths);
    }

    /**
     * 初始化手势视图
     */
    protected void initGestureView() {
        // Posting defers the sizing until after layout, when the container's measured width and
        // height are set. Read directly here, they could still be zero.
        mGestureContainer.post(new Runnable() {
            @Override
            public void run() {
                int lockWidth = mGestureContainer.getMeasuredWidth();
                int lockHeight = mGestureContainer.getMeasuredHeight();
                int gestureContentWidth = 0;
                // Uses the shorter side so a square grid fits: a 1080 by 900 container gives 900.
                if (lockWidth > lockHeight) {
                    gestureContentWidth = lockHeight;
                } else {
                    gestureContentWidth = lockWidth;
                }
                createGestureContentView(gestureContentWidth);
            }
        });
    }

    /**
     * 创建手势显示视图
     */
    private void createGestureContentView(int width) {
        gestureContentView = new GestureContentView(this, true, gesturePwd, width, new GestureDrawline.GestureCallBack() {
            @Override
            public void onDrawPathChanged(String paths) {
                updateIndicatorPath(paths);
            }

            @Override
            public void onGestureSuccess() {
                // Success clears the drawing at once, resets the stored error count and lets the
                // app run again before closing.
                gestureContentView.clearDrawingAfter(0L);
                Preference.getInstance().put("pwdTime", 0);
                JiMeiApplication.runTimeDisabled = false;
                finish();
            }

            @Override
            public void onGestureError() {
                // A wrong pattern stays visible for a delay of 1300 before it is cleared.
                gestureContentView.clearDrawingAfter(1300L);
                // The count lives in preferences under pwdTime, so failures add up across visits
                // until a success or resetLoginState sets it to 0.
                int pwType = (int) Preference.getInstance().get("pwdTime", 0);
                int type = pwType + 1;
                Preference.getInstance().put("pwdTime", type);

                tv_input_pwd.setTextColor(Color.parseColor("#FF4657"));
                // The value read back is the one just stored. After a fourth failure it is 4 and
                // one try is left; the fifth sends the user to log in again with relogin set.
                switch ((int) Preference.getInstance().get("pwdTime", 0)) {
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
                    case 5:
                        resetLoginState();
                        Intent intent = new Intent(GestureVerifyActivity.this, RegisterActivity.class);
                        intent.putExtra("relogin", true);
                        startActivity(intent);
                        JiMeiApplication.runTimeDisabled = false;
                        finish();
                        break;
                }
            }
        });
        gestureContentView.setParentView(mGestureContainer);
        updateIndicatorPath("");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can arrive many times. A container with no child views is taken to mean the grid
        // has not been built, so it is created only once.
        if (hasFocus && mGestureContainer.getChildCount() == 0) {
            initGestureView();
        }
    }


    void refreshDateAndMotto() {

        // Today's month as a number from 1 to 12, parsed from the formatted date.
        int month = Integer.parseInt(CommonUtil.convertDate(CommonUtil.formatNow("MM/dd"), "MM/dd", "MM"));
        String  day = CommonUtil.convertDate(CommonUtil.formatNow("MM/dd"), "MM/dd", "dd");
        tv_day.setText(day);
        Random random =new Random();

        // Each pass overwrites both texts, so only the last pass counts. In March the loop runs
        // for i from 0 to 2, leaving "Mar." and the motto drawn in the third pass.
        for (int i = 0; i < month; i++) {
            String motto = mottos[random.nextInt(12)];
            tv_scrib.setText(motto);
            tv_month.setText(monthAbbreviations[i]);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so the activity's default
        // key handling does not run from here.
        return false;
    }

    public void resetLoginState() {
        // Removes the saved ticket, turns handPassword off and zeroes the error count.
        // ScreenObserver reads handPassword when the screen turns off.
        Preference.getInstance().remove("ticket");
        JiMeiApplication.runTimeDisabled = false;
        Preference.getInstance().put("handPassword", false);
        Preference.getInstance().put("pwdTime", 0);
    }

    public void openActivity(Class activity, boolean isFinish) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
        if (isFinish) {
            finish();
            JiMeiApplication.runTimeDisabled = false;
        }

    }
}
