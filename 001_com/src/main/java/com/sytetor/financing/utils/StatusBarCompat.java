package com.sytetor.financing.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sytetor.core.util.StatusBarCompatUtil;

/**
 * Status bar styles of the older screens, applied through {@link StatusBarCompatUtil}.
 * Modes: 0 a transparent bar over the content (the view gets its height as top padding), 1 a bar
 * of the given colour resource, 2 full screen. Icon types: 1 dark icons, 2 light icons.
 */
public class StatusBarCompat {
    private final Builder builder;

    private StatusBarCompat(Builder builder) {
        this.builder = builder;
    }

    public void apply() {
        Activity activity = builder.activity;
        int color = builder.colorRes != 0 ? ContextCompat.getColor(activity, builder.colorRes) : 0;
        new StatusBarCompatUtil.Builder(activity)
                .setSupportType(builder.mode)
                .setPaddingChangedView(builder.view)
                .setChangeIconType(builder.iconType)
                .setColor(color)
                .builder()
                .apply();
        // Dark icons need M; before it a bar meant for dark icons gets the icon background colour.
        if (builder.iconType == 1 && builder.iconBackgroundRes != 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, builder.iconBackgroundRes));
        }
    }

    /**
     * Gives the view the status bar height (plus extra px) as top padding.
     */
    public static void compat(View view, int extra) {
        StatusBarCompatUtil.addPadding(view, extra);
    }

    /**
     * Makes a top bar the dimen's height plus the status bar, the status bar part as top padding.
     */
    public static void adjustTopView(View view, int heightDimenRes, int extra) {
        StatusBarCompatUtil.changeTopViewHeightAndPadding(view, heightDimenRes, extra);
    }

    public static class Builder {
        private final Activity activity;
        private int mode;
        private int colorRes;
        private int iconType;
        private int iconBackgroundRes;
        private View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setStatusBarMode(int mode) {
            return setMode(mode);
        }

        /**
         * Alpha 0 is the transparent bar over the content (mode 0); any other alpha a coloured bar.
         */
        public Builder setAlpha(int alpha) {
            return setMode(alpha == 0 ? 0 : 1);
        }

        public Builder setColor(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            return setColor(colorRes);
        }

        public Builder setBackgroundColorRes(int colorRes) {
            return setColor(colorRes);
        }

        public Builder setStatusBarColor(int colorRes) {
            return setColor(colorRes);
        }

        public Builder setType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setStyle(int iconType) {
            return setType(iconType);
        }

        public Builder setIconStyle(int iconType) {
            return setType(iconType);
        }

        public Builder setFontMode(int iconType) {
            return setType(iconType);
        }

        public Builder setTextMode(int iconType) {
            return setType(iconType);
        }

        public Builder setIconBackground(int colorRes) {
            this.iconBackgroundRes = colorRes;
            return this;
        }

        public Builder setIconBackgroundColor(int colorRes) {
            return setIconBackground(colorRes);
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTitleView(View view) {
            return setView(view);
        }

        public StatusBarCompat build() {
            return new StatusBarCompat(this);
        }
    }
}
