package com.sytetor.core.glideext;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into ImageViews with Glide.
 */
public class GlideUtil {

    private GlideUtil() {
    }

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * @param placeholder shown while loading
     * @param error       shown when the load fails
     * @param fallback    shown when the url is null
     */
    public static void display(Context context, ImageView imageView, String url, int placeholder, int error,
                               int fallback) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error).fallback(fallback))
                .into(imageView);
    }

    /**
     * Loads the resource as a bitmap with the given options and transition.
     */
    public static void display(Fragment fragment, ImageView imageView, int resId, RequestOptions options,
                               TransitionOptions<?, ? super Bitmap> transitionOptions) {
        Glide.with(fragment)
                .asBitmap()
                .load(resId)
                .apply(options)
                .transition(transitionOptions)
                .into(imageView);
    }
}
