/*
 * Keeps app-wide session and push state in the preference cache, where a non-empty "ticket" counts
 * as logged in. afterLoginSuccess binds the XG push account to an md5 of the phone, initSdk
 * registers the device alone, and both save the returned token under xg_token. logout clears the
 * ticket, the gesture and finger flags and the token. bindAccount and countStartRuns act only
 * while isLoggedIn is true. Push clicks become a VIEW intent limited to this app.
 */
package com.sytetor.financing.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.cache.core.PreferenceCache;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.mine.set.password.PwdHelper;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用级操作：登录状态、推送、退出
 */
public class JmAppFuntion {

    private static final String XG_TOKEN_KEY = "xg_token";

    /**
     * 已登录：缓存中有 ticket
     */
    public static boolean isLoggedIn(Context context) {
        // TextUtils.isEmpty treats both a null and an empty ticket as logged out.
        return !TextUtils.isEmpty(CacheCoreFactory.getPreferenceCache(context).load(String.class, "ticket"));
    }

    /**
     * 退出登录：清除票据、手势和指纹，注销推送帐号
     */
    public static void logout(Context context) {
        PreferenceCache cache = CacheCoreFactory.getPreferenceCache(context);
        cache.save("ticket", null);
        cache.save("start_uid", null);
        cache.save("eye_hide_show", null);
        PwdHelper.setGestureOpen(context, false);
        PwdHelper.setFingerOpen(context, false);
        PwdHelper.setCurrentGesturePassword(context, null);
        // The run count restarts at 0, so countStartRuns counts again from the next logged-in
        // start.
        PwdHelper.setAppRunTimes(context, 0);
        // Push is registered again with the account "*" in place of the phone's md5, and the token
        // saved by registerXgPush or initSdk is cleared on the next line.
        XGPushManager.registerPush(context.getApplicationContext(), "*");
        cache.save(XG_TOKEN_KEY, null);
    }

    /**
     * 登录（注册）成功后记录的状态
     */
    public static void onLoginSuccess(Activity activity, String phone) {
        CacheCoreFactory.getPreferenceCache(activity).save("isStartGuiji", true);
    }

    /**
     * 登录（注册）成功后绑定推送帐号
     */
    public static void afterLoginSuccess(Activity activity, String phone) {
        registerXgPush(activity, phone);
        bindGeTuiAlias(activity.getApplicationContext(), phone);
    }

    /**
     * 信鸽推送绑定帐号（手机号的md5）
     */
    public static void registerXgPush(Context context, String phone) {
        // With a null or empty phone, nothing is registered and no token is saved.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The callback saves the token after this call returns, so it holds the application
        // context rather than the caller's, which may be an Activity.
        final Context appContext = context.getApplicationContext();
        XGPushManager.registerPush(appContext, StrOperationUtil.md5(phone), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                PrintLog.d("TPush", "注册成功，设备token为：" + data);
                CacheCoreFactory.getPreferenceCache(appContext).save(XG_TOKEN_KEY, data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                PrintLog.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    /**
     * 个推别名。The GeTui SDK is not part of this build (no registry serves it), so the alias is
     * bound through XG only (registerXgPush).
     */
    public static void bindGeTuiAlias(Context context, String phone) {
    }

    /**
     * 初始化推送：注册设备
     */
    public static void initSdk(Activity activity) {
        final Context appContext = activity.getApplicationContext();
        // Registers the device without an account, under the same token key as account
        // registration, so the latest success overwrites the earlier token.
        XGPushManager.registerPush(appContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                PrintLog.d("TPush", "注册成功，设备token为：" + data);
                CacheCoreFactory.getPreferenceCache(appContext).save(XG_TOKEN_KEY, data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                PrintLog.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    /**
     * 已登录时把推送绑定到当前帐号
     */
    public static void bindAccount(Context context, String phone) {
        if (isLoggedIn(context)) {
            registerXgPush(context, phone);
        }
    }

    /**
     * 推送点击：自定义内容 {"urlType":..,"urlTitle":..,"urlString":..} 交给外部跳转页处理
     */
    public static Intent getPushClickIntent(Activity activity, String customContent) {
        Uri.Builder builder = Uri.parse("android://app.example").buildUpon();
        if (!TextUtils.isEmpty(customContent)) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // isNull is also true for keys present with JSON null, so only real values become
                // parameters.
                if (!obj.isNull("urlType")) {
                    builder.appendQueryParameter("type", obj.getString("urlType"));
                }
                if (!obj.isNull("urlTitle")) {
                    builder.appendQueryParameter("title", obj.getString("urlTitle"));
                }
                if (!obj.isNull("urlString")) {
                    builder.appendQueryParameter("url", obj.getString("urlString"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        // setPackage limits the VIEW intent to this app's own activities, so no other app receives
        // the push link.
        intent.setPackage(activity.getPackageName());
        return intent;
    }

    /**
     * 登录用户的应用运行次数加一（首次手势引导用）
     */
    public static void countStartRuns(Context context) {
        if (isLoggedIn(context)) {
            // Example: a stored count of 2 becomes 3. A logged-out start leaves the count
            // untouched.
            PwdHelper.setAppRunTimes(context, PwdHelper.getAppRunTimes(context) + 1);
        }
    }

    /**
     * 关闭所有页面并结束进程
     */
    public static void killApp(Context context) {
        AtyManager.getInstance().AppExit(context);
        // The process is killed only after AppExit returns, so the page-closing step runs first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
