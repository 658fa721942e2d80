package com.sytetor.financing.utils;

import android.util.Log;

/**
 * Debug log line, written only while LoggerUtils is enabled.
 */
public class DebugUtil {

    public static void log(String tag, String msg) {
        if (LoggerUtils.isEnabled()) {
            Log.d(tag, msg);
        }
    }
}
