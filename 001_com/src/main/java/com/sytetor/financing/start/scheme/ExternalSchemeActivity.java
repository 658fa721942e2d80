/*
 * Handles links opened from outside the app: it reads the type, title and url query parameters
 * from the incoming Uri, strips a prefix from the type, routes to an in-app screen and then
 * finishes itself. Routing first passes two guards that can send the user to a gesture or
 * fingerprint screen instead, with the original Uri attached as notifyUri. After that, types in
 * loginTypes open the login screen while logged out. Every other case goes through a numeric
 * switch that picks a target Activity plus extras. The activity sets no layout and keeps its state
 * only in three string fields.
 */
package com.sytetor.financing.start.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.found.active.LotteryActivity;
import com.sytetor.financing.found.card.RateCardActivity;
import com.sytetor.financing.found.sign.SignActivity;
import com.sytetor.financing.home.newtask.NewTaskActivity;
import com.sytetor.financing.home.risk.RiskActivity;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.sytetor.financing.mine.set.password.ui.FingerGestureVerifyActivity;
import com.sytetor.financing.mine.set.password.ui.FingerVertyActivity;
import com.sytetor.financing.mine.set.password.ui.GestureFingerEditActivity;
import com.sytetor.financing.mine.traderecord.TradeRecordActivity;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.start.login.LoginActivity;
import com.sytetor.financing.start.reg.RegActivity;

/**
 * 接收第三方跳转（Scheme）
 */

public class ExternalSchemeActivity extends AppCompatActivity {

    /**
     * Filled from the Uri query parameters; title and url are read only by type 18, and schemeType
     * is overwritten once its prefix is removed.
     */
    String schemeType, title, url;
    //需要登录的（8，9特殊）
    int[] loginTypes = new int[]{4, 5, 6, 7, 10, 11, 15, 16};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleSchemeIntent();
    }

    /**
     * 处理Intent
     */
    public void handleSchemeIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // Without a Uri the fields keep their earlier values, which for a fresh instance leaves
        // schemeType null.
        if (uri != null) {
            schemeType = uri.getQueryParameter("type");
            title = uri.getQueryParameter("title");
            url = uri.getQueryParameter("url");
        }

        // A missing or empty type ends the activity without opening anything.
        if (StrOperationUtil.isEmpty(schemeType)) {
            finish();
            return;
        }

        //去掉前4位前缀
        if (schemeType.length() > 4) {
            // Only types longer than four characters are cut: "tp__113" becomes "113". A short
            // type such as "5" is kept as it is, so a bare number also routes.
            schemeType = schemeType.substring(4, schemeType.length());
        }

        // Whatever launchTargetActivity starts, finish follows, so this activity does not stay on
        // the back stack.
        launchTargetActivity();//启动目标Activity

        finish();
    }

    //============================================================================================*
    //                              启动目标Activity及其他操作
    //============================================================================================
    private void launchTargetActivity() {

        /* 进行手势密码验证 */
        if (PwdHelper.isFirstLaunchGuide(this) || AtyManager.getInstance().isContainActivity(GestureFingerEditActivity.class)) {

            // Reached when the first-launch guide is due or the gesture setup screen is already
            // open. The scheme is not routed now; the full Uri is carried as notifyUri instead.
            Intent intent = new Intent(this, GestureFingerEditActivity.class);
            intent.putExtra("isShowNotification", true);//须添加标记，以便触发通知栏
            intent.putExtra("notifyUri", getIntent().getData().toString());
            startActivity(intent);
            PwdHelper.setAppRunTimes(this, 2);
            return;
        }

        /* 启动手势验证 */
        if (PwdHelper.shouldVerifyGesture(this) || AtyManager.getInstance().isContainActivity(FingerVertyActivity.class)
                || AtyManager.getInstance().isContainActivity(FingerGestureVerifyActivity.class)) {

            // The second guard fires when PwdHelper says a gesture check is due or either verify
            // screen is already in AtyManager's stack; the pause time is saved before verification
            // opens.
            PwdHelper.saveOnPauseTime(this);
            // A login state of 2 picks FingerVertyActivity; any other value picks
            // FingerGestureVerifyActivity.
            Class gestureVerify = PwdHelper.getLoginState(this) == 2
                    ? FingerVertyActivity.class : FingerGestureVerifyActivity.class;

            Intent intent = new Intent();
            intent.setClass(this, gestureVerify);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//不重复创建Activity
            // As with setup, routing stops here and the Uri travels on as notifyUri, so this
            // activity does not act on the scheme.
            intent.putExtra("notifyUri", getIntent().getData().toString());
            startActivity(intent);
            return;
        }

        //=================================登录、分支跳转逻辑========================================

        Class targetAty = null;
        // Collects the extras for whichever target the switch picks; bundle stays empty and is
        // passed as the start options.
        Intent schemeIntent = new Intent();
        Bundle bundle = new Bundle();

        //需要登录
        if (needsLogin()) {
            // Login opens without the scheme's target or extras: type 5 while logged out shows the
            // login screen, and this code does not open the type-5 target afterwards.
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
        } else {
            int schemeCode;
            try {
                // needsLogin treats a non-numeric type as not needing login, so "tp__ab" reaches
                // here as "ab". The exception is caught and nothing starts; the same happens for a
                // number too large for int.
                schemeCode = Integer.parseInt(schemeType);
            } catch (NumberFormatException e) {
                //无效的type，不跳转
                e.printStackTrace();
                return;
            }
            // Codes 0 to 3 open MainActivity with the code itself as switchIndex. Codes 4 to 7 and
            // 10 to 12 use switchIndex 3, 13 and 14 use 1, and 15 to 17 use 2. These also pass the
            // code as type, with eventTag scheme_on_event and a per-code eventSubName. Codes 111
            // to 116 open their own Activities with no extras; any other code leaves targetAty
            // null.
            switch (schemeCode) {
                case 0:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 0);
                    break;
                case 1:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 1);
                    break;
                case 2:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 2);
                    break;
                case 3:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    break;
                case 4:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    // This repeats the parse that already succeeded, so it yields schemeCode and
                    // cannot throw here.
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_my_rate_subject");
                    break;
                case 5:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_my_trade_subject");
                    break;
                case 6:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_my_bank_subject");
                    break;
                case 7:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_my_invest_subject");
                    break;
                case 8:
                    //未登录时才跳转
                    if (!JmAppFuntion.isLoggedIn(this))
                        targetAty = RegActivity.class;
                    // When already logged in, targetAty stays null and the link is dropped; the
                    // same holds for type 9.
                    break;
                case 9:
                    //未登录时才跳转
                    if (!JmAppFuntion.isLoggedIn(this))
                        targetAty = LoginActivity.class;
                    break;
                case 10://已登录
                    // Reached only while logged in, since 10 and 11 are in loginTypes and
                    // needsLogin would have opened the login screen instead.
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_my_bill_subject");

                    break;
                case 11://已登录
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_my_risk_subject");
                    break;
                case 12:
                    // Unlike 4 to 7, 10 and 11, type 12 is not in loginTypes, so this branch runs
                    // whether or not the user is logged in.
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 3);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_my_help_subject");
                    break;
                case 13:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 1);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_invest_hqdetail_subject");
                    break;
                case 14:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 1);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_invest_dqdetail_subject");
                    break;
                case 15:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 2);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_found_sign_subject");
                    break;
                case 16:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 2);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_found_share_subject");
                    break;
                case 17:
                    targetAty = MainActivity.class;
                    schemeIntent.putExtra("switchIndex", 2);
                    schemeIntent.putExtra("type", Integer.parseInt(schemeType));
                    schemeIntent.putExtra("eventTag", "scheme_on_event");
                    schemeIntent.putExtra("eventSubName", "scheme_found_measure_subject");
                    break;
                case 18:
                    // Only the app's own pages open in the app; a link to another site opens nothing.
                    if (JmAppConfig.isTrustedUrl(url, null)) {
                        targetAty = StaticWebActivity.class;
                        // title and url pass through unchanged as url_name and url_content; title
                        // is null when the Uri had no title parameter.
                        schemeIntent.putExtra("url_name", title);
                        schemeIntent.putExtra("url_content", url);
                    }
                    break;
                case 111://特权加息
                    // None of 111 to 116 is in loginTypes, so these direct targets open without a
                    // login check.
                    targetAty = RateCardActivity.class;
                    break;
                case 112://交易记录
                    targetAty = TradeRecordActivity.class;
                    break;
                case 113://风险评估
                    targetAty = RiskActivity.class;
                    break;
                case 114://签到有礼
                    targetAty = SignActivity.class;
                    break;
                case 115://抽奖页面
                    targetAty = LotteryActivity.class;
                    break;
                case 116://新注册客户
                    targetAty = NewTaskActivity.class;
                    break;
            }

            // Only a chosen target is started; a null target, as for code 8 while logged in, falls
            // through to finish in handleSchemeIntent.
            if (targetAty != null) {
                schemeIntent.setClass(this, targetAty);
                startActivity(schemeIntent, bundle);
            }
        }
    }

    /**
     * 是否需要登录
     */
    boolean needsLogin() {
        // Returns true only for a listed type while logged out. A type that is not a number throws
        // on the first loop pass; its stack trace is printed and it counts as not needing login,
        // so the later parse rejects it.
        try {
            for (int item : loginTypes) {
                if ((item == Integer.parseInt(schemeType)) &&
                        !JmAppFuntion.isLoggedIn(this)) {
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }
}
