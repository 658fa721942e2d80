package com.sytetor.financing.utils.glideutil;

import android.content.Context;
import android.widget.ImageView;

import com.sytetor.core.glideext.GlideUtil;

/**
 * Loads a remote image into a view, through the app's Glide set-up.
 */
public class ImageLoaderUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        GlideUtil.display(context, imageView, url);
    }

    public static void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }
}
