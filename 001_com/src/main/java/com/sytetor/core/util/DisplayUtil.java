/*
 * Converts between dp and px using the display density, and reads the screen size in px from the
 * same DisplayMetrics.
 */
package com.sytetor.core.util;

import android.content.Context;

/**
 * Screen sizes and dp/px conversion.
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest px: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding: 100 px at density 3 gives 33.33 + 0.5, cut to 33.
        return (int) (pxValue / density + 0.5f);
    }

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
