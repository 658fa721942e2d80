package com.sytetor.financing.start.stop;

import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.CallClazzProxy;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.http.subsciber.BaseSubscriber;
import com.sytetor.core.toast.ToastShow;
import com.sytetor.core.util.DateUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.CustomApiResult;
import com.sytetor.financing.bean.start.login.StartRunResult;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.start.login.LoginContact;

/**
 *描述：停止服务界面
 */

public class StopServiceActivity extends AbsNetBaseActivity {
    @BindView(R.id.tv_copyby)
    TextView tv_copyby;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_service;
    }

    @Override
    public void initView() {
        // The year comes from formatting the current time with the pattern "yyyy".
        tv_copyby.setText("© " + DateUtil.getDateTime("yyyy") + " company.example 保留所有权利");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks on each resume, so returning to the screen later can close it once the service
        // answers.
        showGestureEditIfNeeded();
    }


    /**
     * Starts at 0, so the first back press always exceeds the two-second window and only shows the
     * toast.
     */
    long lastBackPressTime = 0;

    private BaseSubscriber<StartRunResult> startupSubscriber;

    /**
     * Nulling the field after disposing makes repeated calls harmless no-ops.
     */
    private void disposeStartupSubscriber() {
        if (startupSubscriber != null && !startupSubscriber.isDisposed()) {
            startupSubscriber.dispose();
        }
        startupSubscriber = null;
    }

    @Override
    protected void onDestroy() {
        // Disposed first so a late result cannot call finish on an activity that is already being
        // destroyed.
        disposeStartupSubscriber();
        super.onDestroy();
    }

    // Closes this screen once the startup request succeeds again
    private void showGestureEditIfNeeded() {
        // Cancels any earlier request so a quick pause and resume never leaves two callbacks
        // pending.
        disposeStartupSubscriber();
        EasyHttp.post(LoginContact.startupUrl)
                .execute(new CallClazzProxy<CustomApiResult<StartRunResult>, StartRunResult>(StartRunResult.class) {
                })
                .subscribe(startupSubscriber = new BaseSubscriber<StartRunResult>() {
                    // Failures are ignored on purpose so the stop screen stays visible until a
                    // later resume succeeds.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(StartRunResult startRunResult) {
                        handleResult(startRunResult);
                    }

                    public void handleResult(StartRunResult result) {
                        finish();

                    }
                })
        ;

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Presses at 0 ms and 1500 ms exit the app, while presses at 0 ms and 2500 ms show the
            // toast again and restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                ToastShow.showLong(mContext, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AtyManager.getInstance().AppExit(mContext);
                System.exit(0);
            }

            // Consuming the event stops the default back handling from simply closing this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
