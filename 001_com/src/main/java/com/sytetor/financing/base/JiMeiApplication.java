/*
 * Process-wide setup and shared state. onCreate creates the preference helper, stores the
 * singleton instance, sets logging, builds the Volley request queue, installs the crash handler
 * when enabled, registers for push and creates the dot cache. Preferences hold the push token, the
 * runTime counter, the login ticket and the current phone. Static flags configure the app; of
 * these, only debugLog, crashReportEnabled and runTimeDisabled are read here.
 */
package com.sytetor.financing.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.sytetor.financing.base.dialog.powfull.BasePowfullDialog;
import com.sytetor.financing.entity.DotCacheBean;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.CrashHandler;
import com.sytetor.financing.utils.DebugUtil;
import com.sytetor.financing.utils.LoggerUtils;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.PreferenceShadow;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

public class JiMeiApplication extends Application {
    public static boolean logEnabled = true;
    public static boolean debugLog = false;
    public static boolean crashReportEnabled = true;
    public static boolean featureEnabled = true;
    public static boolean pushEnabled = true;
    public static boolean cacheEnabled = true;
    public static boolean runTimeDisabled = false;
    public static boolean releaseBuild = false;
    public static boolean splashEnabled = true;
    public static boolean forceUpdate = false;
    public static BasePowfullDialog.Builder.Params dialogParams;
    public static String defaultTab = "home";

    private RequestQueue requestQueue;
    /**
     * Preference key for the push token. A stored token makes registerPushForAccount skip, and
     * unregisterPush removes it.
     */
    public String xgTokenKey = "xg_token";
    public static JiMeiApplication instance;

    private DotCacheBean dotCache;

    @Override
    public void onCreate() {
        super.onCreate();
        // Constructed first, before the Preference reads and writes that follow in this class.
        new PreferenceShadow(this);

        // Set in onCreate, so getInstance returns null before the application has been created.
        instance = this;
        LoggerUtils.setEnabled(debugLog);
        // Created eagerly; getRequestQueue rebuilds it if it is ever null.
        requestQueue = Volley.newRequestQueue(this);

        if (crashReportEnabled) {
            CrashHandler.getInstance().init(getApplicationContext());
        }
        registerXgPush();

        initDotCache();
    }

    @Override
    public void onTerminate() {
        DebugUtil.log("tag", "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        DebugUtil.log("tag", "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        DebugUtil.log("tag", "onTrimMemory");
        super.onTrimMemory(level);

        // Counts only the UI-hidden trim level, which is raised when the app's screens are no
        // longer visible.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            increaseRunTime();
        }
    }

    /**
     * The stored count must be an Integer because of the cast. Example: 4 becomes 5 only when
     * counting is not disabled and a ticket exists; otherwise the stored value is unchanged.
     */
    public static void increaseRunTime() {
        int runTime = (int) Preference.getInstance().get("runTime", 0);
        if (!runTimeDisabled) {
            if (isLoggedIn()) {
                Preference.getInstance().put("runTime", ++runTime);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DebugUtil.log("tag", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    /**
     * Logged in means the stored ticket is non-empty; a missing ticket reads as "".
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty((String) Preference.getInstance().get("ticket", ""));
    }

    public void registerXgPush() {
        // Registers the device without an account and stores the returned token on success.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LoggerUtils.logTaggedFormatted("TPush", "注册成功，设备token为：" + data, new Object[0]);
                Preference.getInstance().put(xgTokenKey, data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LoggerUtils.logTaggedFormatted("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg, new Object[0]);
            }
        });
    }

    /**
     * Runs only when no token is stored and phone is non-null. The account sent is the md5 of the
     * phone, not the number itself.
     */
    public void registerPushForAccount(String phone) {
        Object token = Preference.getInstance().get(xgTokenKey, null);
        if (token == null) {
            Context context = getApplicationContext();
            if (phone != null) {
                XGPushManager.registerPush(context, CommonUtil.md5(phone), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        LoggerUtils.logTaggedFormatted("TPush", "注册成功，设备token为：" + data, new Object[0]);
                        Preference.getInstance().put(xgTokenKey, data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LoggerUtils.logTaggedFormatted("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg, new Object[0]);
                    }
                });
            }
        }
    }

    public void unregisterPush() {
        // Re-registers with the account "*" and drops the stored token, so a later
        // registerPushForAccount can register again.
        XGPushManager.registerPush(this, "*");
        Object token = Preference.getInstance().get(xgTokenKey, null);
        if (token != null) {
            Preference.getInstance().remove(xgTokenKey);
        }
    }

    public static JiMeiApplication getInstance() {
        return instance;
    }

    public String getCurrentPhone() {
        return (String) Preference.getInstance().get("currentPhone", "");
    }

    public DotCacheBean getDotCache() {
        return dotCache;
    }

    /**
     * Replaces any previous cache with a new bean; onCreate calls it once.
     */
    public void initDotCache() {
        dotCache = new DotCacheBean();
    }
}
