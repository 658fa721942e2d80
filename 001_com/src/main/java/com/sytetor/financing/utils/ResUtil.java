/*
 * Static one-line look-ups that turn resource ids into strings, colour ints, colour state lists
 * and pixel sizes through the given context. Each resolves against the context's resources and
 * theme.
 */
package com.sytetor.financing.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

/**
 * Resource look-ups of the older screens. The numbered names are the same look-ups under the
 * names some callers use.
 */
public class ResUtil {

    public static String getString(Context context, int stringRes) {
        // An id with no matching string throws Resources.NotFoundException.
        return context.getResources().getString(stringRes);
    }

    public static String getString2(Context context, int stringRes) {
        return getString(context, stringRes);
    }

    public static int getColor(Context context, int colorRes) {
        // ContextCompat applies the context's theme on API 23 and up, and the plain resource
        // lookup on older releases.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor2(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int getColorCompat(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static int getDimensionPixelOffset(Context context, int dimenRes) {
        // The offset variant truncates the scaled value, e.g. 10.6px becomes 10.
        return context.getResources().getDimensionPixelOffset(dimenRes);
    }

    public static int getDimensionPixelOffset2(Context context, int dimenRes) {
        return getDimensionPixelOffset(context, dimenRes);
    }

    /**
     * Forwards to the offset variant, so it truncates rather than rounds.
     */
    public static int getDimen(Context context, int dimenRes) {
        return getDimensionPixelOffset(context, dimenRes);
    }

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        // The size variant rounds, and a non-zero dimension never becomes 0, e.g. 10.6px gives 11
        // and 0.3px gives 1.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
