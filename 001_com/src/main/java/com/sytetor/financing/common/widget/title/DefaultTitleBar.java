/*
 * Builds the app's standard title bar from the title_default layout and applies a set of
 * parameters to it. DefaultBuilder collects settings into one DefaultParams object through chained
 * setters, and build wraps those params in a DefaultTitleBar. applyParams then pushes the fields
 * onto the layout's views through the params' view helper. It also wires click listeners for the
 * left, center and right areas. For an Activity context with the status bar enabled, it configures
 * the status bar through StatusBarCompatUtil.
 */
package com.sytetor.financing.common.widget.title;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sytetor.core.util.ResUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.financing.R;
import com.sytetor.smallelement.title.AbsTitleBar;

public class DefaultTitleBar extends AbsTitleBar<DefaultTitleBar.DefaultBuilder.DefaultParams> {

    public DefaultTitleBar(DefaultBuilder.DefaultParams params) {
        super(params);
    }

    @Override
    public void applyParams() {
        params.viewHelper.setBackgroundColor(R.id.title_default, params.backgroundColorRes);

        params.viewHelper.getView(R.id.title_bottom_line).setVisibility(params.bottomLineVisible ? View.VISIBLE : View.GONE);
        // Most colours and sizes are handed to the view helper as resource ids, but this line
        // calls the plain View setter, so the colour resource is resolved through ResUtil first.
        params.viewHelper.getView(R.id.title_bottom_line).setBackgroundColor(ResUtil.getResColor(params.context, params.bottomLineColor));

        params.viewHelper.setText(R.id.tv_title_left, params.leftText);
        params.viewHelper.setTextSize(R.id.tv_title_left, params.leftTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_left, params.leftTextColor);

        params.viewHelper.setImageResource(R.id.iv_title_left, params.leftIconRes);
        if (params.leftIconVisible) {
            params.viewHelper.getView(R.id.iv_title_left).setVisibility(View.VISIBLE);
        } else {
            params.viewHelper.getView(R.id.iv_title_left).setVisibility(View.GONE);
            // Clearing leftIconRes after the image is set keeps a hidden icon from counting as a
            // back button below. For example, with the icon hidden and leftText empty, no default
            // click handler is attached.
            params.leftIconRes = 0;
        }

        params.viewHelper.setText(R.id.tv_title_title, params.title);
        params.viewHelper.setTextSize(R.id.tv_title_title, params.titleTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_title, params.titleTextColor);

        params.viewHelper.setText(R.id.tv_title_subtitle, params.subtitle);
        params.viewHelper.setTextSize(R.id.tv_title_subtitle, params.subtitleTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_subtitle, params.subtitleTextColor);

        params.viewHelper.setImageResource(R.id.img_title_center, params.centerIconRes);

        params.viewHelper.setText(R.id.tv_title_right, params.rightText);
        params.viewHelper.setTextSize(R.id.tv_title_right, params.rightTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_right, params.rightTextColor);
        params.viewHelper.setBackgroundResource(R.id.tv_title_right, params.rightTextBackground);

        params.viewHelper.setImageResource(R.id.iv_title_right_1, params.rightIcon1Res);
        params.viewHelper.setImageResource(R.id.iv_title_right_2, params.rightIcon2Res);

        if (params.leftClickListener == null) {
            // Without a custom listener the left area acts as the back button
            if (params.leftIconVisible || params.leftIconRes != 0 || !TextUtils.isEmpty(params.leftText)) {
                params.viewHelper.setOnClickListener(R.id.rl_title_left_area, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back action runs only for an Activity context; with any other
                        // context the click does nothing.
                        if (params.context != null
                                && params.context instanceof Activity) {
                            ((Activity) params.context).onBackPressed();
                        }
                    }
                });
            }
        } else {
            // A custom left listener is attached even when the left area shows neither icon nor
            // text.
            params.viewHelper.setOnClickListener(R.id.rl_title_left_area, params.leftClickListener);
        }

        // The center listener is attached only when one is set and at least one of title, subtitle
        // or center image is currently visible. If all three are hidden, taps on the center area
        // are not handled here.
        if ((params.viewHelper.getView(R.id.tv_title_title).getVisibility() == View.VISIBLE
                || params.viewHelper.getView(R.id.tv_title_subtitle).getVisibility() == View.VISIBLE
                || params.viewHelper.getView(R.id.img_title_center).getVisibility() == View.VISIBLE)
                && params.centerClickListener != null) {
            params.viewHelper.setOnClickListener(R.id.rl_title_center_area, params.centerClickListener);
        }

        // Each right-side listener is set only when it is non-null, so a null leaves whatever
        // listener the view already had.
        if (params.rightClickListener != null) {
            params.viewHelper.setOnClickListener(R.id.tv_title_right, params.rightClickListener);
        }

        if (params.rightIcon1ClickListener != null) {
            params.viewHelper.setOnClickListener(R.id.iv_title_right_1, params.rightIcon1ClickListener);
        }
        if (params.rightIcon2ClickListener != null) {
            params.viewHelper.setOnClickListener(R.id.iv_title_right_2, params.rightIcon2ClickListener);
        }

        // Status bar handling needs an Activity; with statusBarEnabled false or a non-Activity
        // context, this block is skipped.
        if (params.statusBarEnabled && params.context != null && params.context instanceof Activity) {
            Activity activity = (Activity) params.context;

            StatusBarCompatUtil.Builder builder = new StatusBarCompatUtil.Builder(activity);
            // A statusBarColor of 0, the field's default, selects support type 0 and passes the
            // title's content view as the padding-changed view. Any non-zero colour selects type 1
            // and uses that colour instead.
            if (params.statusBarColor == 0) {
                View titleView = params.viewHelper.getContentView();
                builder.setSupportType(0)
                        .setPaddingChangedView(titleView);
            } else {
                builder.setSupportType(1)
                        .setColor(params.statusBarColor);
            }

            // Only icon types 1 and 2 are forwarded; 0 or any other value leaves the builder at
            // its own default. The field defaults to 1.
            if (params.statusBarIconType != 0) {
                if (1 == params.statusBarIconType) {
                    builder.setChangeIconType(1);
                } else if (2 == params.statusBarIconType) {
                    builder.setChangeIconType(2);
                }
            }

            // builder() turns the collected settings into a helper, and apply() carries them out.
            builder.builder().apply();
        }
    }


    /**
     * Collects title bar settings: each setter writes straight into the single DefaultParams made
     * by the constructor and returns this for chaining.
     */
    public static class DefaultBuilder extends Builder {
        private final DefaultParams params;

        public DefaultBuilder(Context context, ViewGroup groupView) {
            this(context, groupView, 0);
        }

        /**
         * The caller's groupView and statusHeight go unchanged into the params, together with the
         * title_default layout.
         */
        public DefaultBuilder(Context context, ViewGroup groupView, int statusHeight) {
            params = new DefaultParams(context, groupView, R.layout.title_default, statusHeight);
        }

        public DefaultBuilder(Context context) {
            this(context, 0);
        }

        /**
         * Without a groupView, an Activity uses the first child of android.R.id.content, which is
         * the activity's own content root. A null or non-Activity context gets a new, detached
         * FrameLayout instead.
         */
        public DefaultBuilder(Context context, int statusHeight) {
            ViewGroup groupView;
            if (context == null || !(context instanceof Activity)) {
                groupView = new FrameLayout(context);
            } else {
                groupView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
                groupView = (ViewGroup) groupView.getChildAt(0);
            }
            params = new DefaultParams(context, groupView, R.layout.title_default, statusHeight);
        }


        public DefaultBuilder setBackgroundColorRes(int backgroundColorRes) {
            params.backgroundColorRes = backgroundColorRes;
            return this;
        }

        public DefaultBuilder setLeftIconRes(int resId) {
            params.leftIconRes = resId;
            return this;
        }

        public DefaultBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        public DefaultBuilder setTitleTextColor(int titleTextColor) {
            params.titleTextColor = titleTextColor;
            return this;
        }

        public DefaultBuilder setRightText(String rightText) {
            params.rightText = rightText;
            return this;
        }

        public DefaultBuilder setRightTextColor(int rightTextColor) {
            params.rightTextColor = rightTextColor;
            return this;
        }

        public DefaultBuilder setRightIcon1Res(int rightIcon1Res) {
            params.rightIcon1Res = rightIcon1Res;
            return this;
        }

        public DefaultBuilder setRightIcon2Res(int rightIcon2Res) {
            params.rightIcon2Res = rightIcon2Res;
            return this;
        }



        public DefaultBuilder setStatusBarEnabled(boolean statusBarEnabled) {
            params.statusBarEnabled = statusBarEnabled;
            return this;
        }

        public DefaultBuilder setStatusBarIconType(int statusBarIconType) {
            params.statusBarIconType = statusBarIconType;
            return this;
        }

        public DefaultBuilder setLeftClickListener(View.OnClickListener leftClickListener) {
            params.leftClickListener = leftClickListener;
            return this;
        }

        public DefaultBuilder setRightClickListener(View.OnClickListener rightClickListener) {
            params.rightClickListener = rightClickListener;
            return this;
        }

        public DefaultBuilder setRightIcon1ClickListener(View.OnClickListener rightIcon1ClickListener) {
            params.rightIcon1ClickListener = rightIcon1ClickListener;
            return this;
        }

        public DefaultBuilder setRightIcon2ClickListener(View.OnClickListener rightIcon2ClickListener) {
            params.rightIcon2ClickListener = rightIcon2ClickListener;
            return this;
        }

        /**
         * Each call returns a new bar over the same params object.
         */
        public DefaultTitleBar build() {
            return new DefaultTitleBar(params);
        }


        /**
         * Public fields read by applyParams. The defaults give a title-bar background colour, a
         * visible back icon, no bottom line, and an enabled status bar with icon type 1 and colour
         * 0.
         */
        public static class DefaultParams extends Params {
            public String leftText;
            public String title;
            public String subtitle;
            public String rightText;

            public int backgroundColorRes = R.color.title_bar_bg_color;

            public boolean bottomLineVisible = false;

            public int bottomLineColor = R.color.title_bar_bottom_divider_color;

            /**
             * Text sizes hold dimen resource ids, not pixel values.
             */
            public int leftTextSize = R.dimen.title_bar_lr_font_size;

            public int leftTextColor = R.color.title_bar_main_text_color;

            public boolean leftIconVisible = true;

            public int leftIconRes = R.mipmap.ic_back_black;

            public int titleTextSize = R.dimen.title_bar_title_font_size;

            public int titleTextColor = R.color.title_bar_main_text_color;

            public int subtitleTextSize = R.dimen.title_bar_lr_font_size;

            public int subtitleTextColor = R.color.title_bar_main_text_color;

            /**
             * A resource id of 0 here, and in rightTextBackground, rightIcon1Res and
             * rightIcon2Res, is the unset default.
             */
            public int centerIconRes = 0;

            public int rightTextSize = R.dimen.title_bar_lr_font_size;

            public int rightTextColor = R.color.title_bar_main_text_color;

            public int rightTextBackground = 0;

            public int rightIcon1Res;

            public int rightIcon2Res;

            public boolean statusBarEnabled = true;

            /**
             * The builder has no setter for this field, so it stays 0, and applyParams takes the
             * padding branch, unless the public field is assigned directly.
             */
            public int statusBarColor;

            public int statusBarIconType = 1;

            /**
             * When a listener is null, the left area falls back to back navigation and the other
             * areas get no new listener.
             */
            public View.OnClickListener leftClickListener;
            public View.OnClickListener centerClickListener;
            public View.OnClickListener rightClickListener;
            public View.OnClickListener rightIcon1ClickListener;
            public View.OnClickListener rightIcon2ClickListener;

            public DefaultParams(Context context, ViewGroup groupView, int layoutRes, int statusHeight) {
                super(context, groupView, layoutRes, statusHeight);
            }
        }

    }

}
