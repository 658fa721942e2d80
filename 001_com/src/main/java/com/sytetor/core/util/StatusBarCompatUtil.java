package com.sytetor.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styles of a screen, built with {@link Builder} and set by {@link #apply()}.
 * <p>
 * Support types: 0 a transparent bar over the content (the padding-changed view gets the bar's
 * height as top padding), 1 a bar of the given color above the content, 2 no bar (full screen).
 * Icon types: 1 dark icons (for light bars), 2 light icons (for dark bars), 0 leaves them.
 * Before Lollipop the bar keeps the system style and nothing gets padding for it.
 */
public class StatusBarCompatUtil {

    private final Activity activity;
    private final int supportType;
    private final View paddingChangedView;
    private final int changeIconType;
    private final int color;

    private StatusBarCompatUtil(Builder builder) {
        this.activity = builder.activity;
        this.supportType = builder.supportType;
        this.paddingChangedView = builder.paddingChangedView;
        this.changeIconType = builder.changeIconType;
        this.color = builder.color;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (supportType == 2) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (supportType == 0) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (paddingChangedView != null) {
                addPadding(paddingChangedView, 0);
            }
        } else {
            window.setStatusBarColor(color);
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (changeIconType == 1) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (changeIconType == 2) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Adds the status bar height plus extra px to the view's top padding, so its content starts
     * below a transparent bar.
     */
    public static void addPadding(View view, int extra) {
        int top = getStatusBarHeight(view.getContext()) + extra;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /**
     * Makes a top bar the height of the dimen plus the status bar (plus extra px), with the status
     * bar part as top padding.
     */
    public static void changeTopViewHeightAndPadding(View view, int heightDimenRes, int extra) {
        Context context = view.getContext();
        int top = getStatusBarHeight(context) + extra;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ResUtil.getResDimensionPixelOffset(context, heightDimenRes) + top;
        view.setLayoutParams(params);
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * The status bar height the content goes under: 0 before Lollipop.
     */
    private static int getStatusBarHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static class Builder {

        private final Activity activity;
        private int supportType;
        private View paddingChangedView;
        private int changeIconType;
        private int color;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 0 transparent bar over the content, 1 colored bar, 2 full screen. */
        public Builder setSupportType(int supportType) {
            this.supportType = supportType;
            return this;
        }

        /** The view that gets the status bar height as top padding (type 0). */
        public Builder setPaddingChangedView(View paddingChangedView) {
            this.paddingChangedView = paddingChangedView;
            return this;
        }

        /** 1 dark icons, 2 light icons. */
        public Builder setChangeIconType(int changeIconType) {
            this.changeIconType = changeIconType;
            return this;
        }

        /** The bar color (type 1). */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public StatusBarCompatUtil builder() {
            return new StatusBarCompatUtil(this);
        }
    }
}
