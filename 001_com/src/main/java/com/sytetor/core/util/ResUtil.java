/*
 * Static helpers that fetch a color, dimension, string or drawable by resource id from the given
 * context.
 */
package com.sytetor.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Reads resources by id.
 */
public class ResUtil {

    private ResUtil() {
    }

    public static int getResColor(Context context, int colorRes) {
        // ContextCompat picks the platform call that fits the device's API level.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getResDimensionPixelOffset(Context context, int dimenRes) {
        // getDimensionPixelOffset converts to px and truncates, while getResDimen below returns
        // the unrounded float px.
        return context.getResources().getDimensionPixelOffset(dimenRes);
    }

    public static float getResDimen(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static String getResString(Context context, int stringRes) {
        return context.getResources().getString(stringRes);
    }

    public static Drawable getResDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
