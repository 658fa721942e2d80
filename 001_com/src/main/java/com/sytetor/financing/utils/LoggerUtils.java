/*
 * Static wrapper over android.util.Log, gated by one shared flag. The app switches the flag with
 * setEnabled, and each method checks it before writing at debug, info or warning level. Messages
 * go under the fixed tag or under the tag the caller passes.
 */
package com.sytetor.financing.utils;

import android.util.Log;

/**
 * The app's log. Off unless setEnabled(true); every method is a no-op while off.
 */
public class LoggerUtils {
    private static final String TAG = "JiMei";
    /**
     * A static field, so it starts false and one setEnabled call applies to every caller.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    static boolean isEnabled() {
        return enabled;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void logFormatted(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void logJson(String tag, String json) {
        if (enabled) {
            Log.i(tag, json);
        }
    }

    public static void logTaggedFormatted(String tag, String format, Object... args) {
        if (enabled) {
            // With no args the text is logged as is, so a literal '%' in it cannot make
            // String.format throw.
            Log.i(tag, args.length == 0 ? format : String.format(format, args));
        }
    }

    /**
     * This overload takes a Throwable and logs at warning level, so the stack trace is written
     * with the message.
     */
    public static void logTaggedFormatted(String tag, String msg, Throwable error) {
        if (enabled) {
            Log.w(tag, msg, error);
        }
    }
}
