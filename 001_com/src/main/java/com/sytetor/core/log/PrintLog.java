/*
 * Thin static wrappers over android.util.Log; the forms without a tag log under the fixed tag
 * PrintLog.
 */
package com.sytetor.core.log;

import android.util.Log;

/**
 * 日志输出
 */
public final class PrintLog {
    private static final String TAG = "PrintLog";

    private PrintLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
