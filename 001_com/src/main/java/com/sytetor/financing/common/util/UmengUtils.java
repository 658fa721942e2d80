/*
 * Wraps Umeng MobclickAgent page-resume, page-pause and custom-event calls, forwarding each one
 * only when analytics is switched on in JmAppConfig. Every method checks the same flag, and that
 * flag is read once when the class loads.
 */
package com.sytetor.financing.common.util;

import android.content.Context;

import com.sytetor.financing.common.app.JmAppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟统计
 */
public class UmengUtils {

    /**
     * Read once at class initialization, so a later change to the config setting does not reach
     * these wrappers.
     */
    public static final boolean analyticsEnabled = JmAppConfig.isAnalyticsEnabled();

    public static void trackResume(Context context) {
        if (analyticsEnabled) {
            MobclickAgent.onResume(context);
        }
    }

    public static void trackPause(Context context) {
        if (analyticsEnabled) {
            MobclickAgent.onPause(context);
        }
    }

    /**
     * This overload sends key/value attributes with the event; the other overloads send a single
     * label or just the event ID.
     */
    public static void trackEvent(Context context, String eventId, HashMap<String, String> map) {
        if (analyticsEnabled) {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    public static void trackEvent(Context context, String eventId, String label) {
        if (analyticsEnabled) {
            MobclickAgent.onEvent(context, eventId, label);
        }
    }

    public static void trackEvent(Context context, String eventId) {
        if (analyticsEnabled) {
            MobclickAgent.onEvent(context, eventId);
        }
    }
}
