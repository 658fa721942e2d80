/*
 * Builds and fills a title bar from the title_default layout. DefaultBuilder collects settings in
 * DefaultParams, and build() creates a DefaultTitleBar whose AbsTitleBar constructor inserts the
 * inflated view at index 0 of the container, then calls applyParams. applyParams copies each param
 * into the views through LayoutViewHolder, where null text or a 0 resource hides a TextView or
 * ImageView. It then wires click listeners and, for an Activity with the status bar enabled,
 * configures StatusBarCompat. Color and size params are resource ids, not raw values.
 */
package com.sytetor.financing.view.title;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sytetor.financing.R;
import com.sytetor.smallelement.title.AbsTitleBar;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.utils.StatusBarCompat;

/**
 * applyParams runs inside the superclass constructor, so this class keeps no fields of its own and
 * reads everything from params.
 */
public class DefaultTitleBar extends AbsTitleBar<DefaultTitleBar.DefaultBuilder.DefaultParams> {
    public DefaultTitleBar(DefaultBuilder.DefaultParams params) {
        super(params);
    }

    @Override
    public void applyParams() {
        // A 0 color skips the call and leaves the layout's own background.
        params.viewHelper.setBackgroundColor(R.id.title_default, params.backgroundColor);

        // The line is only shown or hidden here; its color is set either way through
        // ResUtil.getColor2.
        params.viewHelper.getView(R.id.title_bottom_line).setVisibility(params.bottomLineVisible ? View.VISIBLE : View.GONE);
        params.viewHelper.getView(R.id.title_bottom_line).setBackgroundColor(ResUtil.getColor2(params.context, params.bottomLineColor));

        // With the default null leftText the left TextView is hidden.
        params.viewHelper.setText(R.id.tv_title_left, params.leftText);
        // A 0 size or color resource leaves the layout's value in place.
        params.viewHelper.setTextSize(R.id.tv_title_left, params.leftTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_left, (params.leftTextColor));
        // setImageResource shows or hides by leftIcon. The leftIconVisible check after it overrides
        // that, so it must stay second.
        params.viewHelper.setImageResource(R.id.iv_title_left, params.leftIcon);
        if (params.leftIconVisible) {
            params.viewHelper.getView(R.id.iv_title_left).setVisibility(View.VISIBLE);
        } else {
            params.viewHelper.getView(R.id.iv_title_left).setVisibility(View.GONE);
        }

        // Title and subtitle are hidden while their text is null or empty, and the center-click
        // check below reads that visibility.
        params.viewHelper.setText(R.id.tv_title_title, params.titleText);
        params.viewHelper.setTextSize(R.id.tv_title_title, params.titleTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_title, params.titleTextColor);

        params.viewHelper.setText(R.id.tv_title_subtitle, params.subtitleText);
        params.viewHelper.setTextSize(R.id.tv_title_subtitle, params.subtitleTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_subtitle, params.subtitleTextColor);

        // centerIcon defaults to 0, so the center image stays hidden unless set.
        params.viewHelper.setImageResource(R.id.img_title_center, params.centerIcon);

        params.viewHelper.setText(R.id.tv_title_right, params.rightText);
        params.viewHelper.setTextSize(R.id.tv_title_right, params.rightTextSize);
        params.viewHelper.setTextColor(R.id.tv_title_right, params.rightTextColor);

        // With the default 0 the right text keeps its layout background.
        params.viewHelper.setBackgroundResource(R.id.tv_title_right, params.rightBackgroundRes);


        // Both right icons default to 0 and so start hidden.
        params.viewHelper.setImageResource(R.id.iv_title_right_1, params.rightIcon1);
        params.viewHelper.setImageResource(R.id.iv_title_right_2, params.rightIcon2);

        // Without a custom listener, a back-press handler is installed when any left element is
        // meant to show; with the defaults leftIconVisible is true, so it always is. With a
        // context that is not an Activity the click does nothing.
        if(params.leftClickListener == null){
            if(params.leftIconVisible || params.leftIcon != 0 || !TextUtils.isEmpty(params.leftText)){
                params.viewHelper.setOnClickListener(R.id.rl_title_left_area, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(params.context != null && params.context instanceof Activity){
                            ((Activity)params.context).onBackPressed();
                        }
                    }
                });
            }
        }else{
            // A custom listener replaces the default back handling entirely.
            params.viewHelper.setOnClickListener(R.id.rl_title_left_area, params.leftClickListener);
        }
        // The center listener is attached only if the title, subtitle or center icon is visible.
        // This depends on the setText and setImageResource calls above running first.
        if(((params.viewHelper.getView(R.id.tv_title_title).getVisibility() == View.VISIBLE)
                || (params.viewHelper.getView(R.id.tv_title_subtitle).getVisibility() == View.VISIBLE)
                || (params.viewHelper.getView(R.id.img_title_center).getVisibility() == View.VISIBLE)) && params.centerClickListener != null){
            params.viewHelper.setOnClickListener(R.id.rl_title_center_area, params.centerClickListener);
        }
        // A null param skips the call, so a listener set earlier on the same view stays attached.
        if(params.rightClickListener != null){
            params.viewHelper.setOnClickListener(R.id.tv_title_right, params.rightClickListener);
        }
        if(params.rightIcon1ClickListener != null){
            params.viewHelper.setOnClickListener(R.id.iv_title_right_1, params.rightIcon1ClickListener);
        }
        if(params.rightIcon2ClickListener != null){
            params.viewHelper.setOnClickListener(R.id.iv_title_right_2, params.rightIcon2ClickListener);
        }
        // Status bar handling needs an Activity; other contexts skip it even when enabled.
        if(params.statusBarEnabled && (params.context != null && params.context instanceof Activity)){
            Activity activity = (Activity)params.context;
            StatusBarCompat.Builder statusBarCompatBuilder = new StatusBarCompat.Builder(activity);
            // statusBarColor 0 selects the branch that hands over the title view itself; any other
            // value is passed on as the color.
            if(params.statusBarColor == 0){
                View statusBar = params.viewHelper.getContentView();
                statusBarCompatBuilder.setMode(0).setTitleView(statusBar);
            }else{
                statusBarCompatBuilder.setMode(1).setStatusBarColor(params.statusBarColor);
            }
            // statusBarStyle 1 also sets an icon background color, 2 sets only the icon style; any
            // other nonzero value leaves the icon style untouched.
            if(params.statusBarStyle != 0){
                if(1 == params.statusBarStyle) {
                    statusBarCompatBuilder.setIconStyle(1).setIconBackgroundColor(R.color.status_bar_icon_background);
                }else if(2 == params.statusBarStyle){
                    statusBarCompatBuilder.setIconStyle(2);
                }
            }
            // Nothing reaches the status bar until apply() runs on the built instance.
            statusBarCompatBuilder
                    .build()
                    .apply();
        }
    }

    /**
     * Setters return this for chaining, and all of them write into the single DefaultParams
     * created in the constructor.
     */
    public static class DefaultBuilder extends AbsTitleBar.Builder {

        private final DefaultParams params;

        /**
         * Creating the params inflates title_default at once. index is passed on as the Params
         * statusHeight and is added to the title view's top padding.
         */
        public DefaultBuilder(Context context, ViewGroup container, int index) {
            this.params = new DefaultParams(context, container, R.layout.title_default, index);
        }

        public DefaultBuilder(Context context, ViewGroup container) {
            this(context, container, 0);
        }

        /**
         * 使用Activity内容区域的第一个子View作为容器
         */
        public DefaultBuilder(Context context, int index) {
            // For an Activity the container is the first child of android.R.id.content, so
            // setContentView must already have run and that child must be a ViewGroup. Any other
            // context gets a new, unattached FrameLayout.
            this(context, context!= null && context instanceof Activity ? (ViewGroup) ((ViewGroup) ((Activity)context).findViewById(android.R.id.content)).getChildAt(0) :
                    new FrameLayout(context), index);
        }

        public DefaultBuilder(Context context) {
            this(context, 0);
        }

        /**
         * backgroundColor is a color resource id; 0 keeps the layout background.
         */
        public DefaultBuilder setBackgroundColor(int backgroundColor) {
            params.backgroundColor = backgroundColor;
            return this;
        }

        public DefaultBuilder setBottomLineVisible(boolean bottomLineVisible) {
            params.bottomLineVisible = bottomLineVisible;
            return this;
        }

        /**
         * 0 hides the left icon.
         */
        public DefaultBuilder setLeftIcon(int leftIcon) {
            params.leftIcon = leftIcon;
            return this;
        }



        public DefaultBuilder setTitle(String titleText) {
            params.titleText = titleText;
            return this;
        }

        public DefaultBuilder setTitleColor(int titleTextColor) {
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

        public DefaultBuilder setRightIcon1(int rightIcon1) {
            params.rightIcon1 = rightIcon1;
            return this;
        }

        public DefaultBuilder setRightIcon2(int rightIcon2) {
            params.rightIcon2 = rightIcon2;
            return this;
        }

        public DefaultBuilder setStatusBarEnabled(boolean statusBarEnabled) {
            params.statusBarEnabled = statusBarEnabled;
            return this;
        }

        public DefaultBuilder setStatusBarStyle(int statusBarStyle) {
            params.statusBarStyle = statusBarStyle;
            return this;
        }

        public DefaultBuilder setRightClickListener(View.OnClickListener listener) {
            params.rightClickListener = listener;
            return this;
        }

        public DefaultBuilder setRightIcon1ClickListener(View.OnClickListener listener) {
            params.rightIcon1ClickListener = listener;
            return this;
        }

        public DefaultBuilder setRightIcon2ClickListener(View.OnClickListener listener) {
            params.rightIcon2ClickListener = listener;
            return this;
        }

        /**
         * Each call makes a new title bar over the same params and view; the view is added to the
         * container only the first time, and later calls just apply the params again.
         */
        public DefaultTitleBar build() {
            DefaultTitleBar titleBar = new DefaultTitleBar(params);
            return titleBar;
        }

        public static class DefaultParams extends AbsTitleBar.Builder.Params{
            /**
             * Fields left at 0 or null hide their view or skip their setting in applyParams.
             */
            public int backgroundColor = R.color.colorFAFAFA;

            public boolean bottomLineVisible = true;
            public int bottomLineColor = R.color.colorE0E0E0;

            public String leftText;
            public int leftTextSize = R.dimen.ts_14;
            public int leftTextColor = R.color.color026BB5;
            /**
             * Together with leftIcon and leftText this decides whether the default back handler is
             * installed.
             */
            public boolean leftIconVisible = true;
            public int leftIcon = R.mipmap.img_title_back_normal;

            public String titleText;
            public int titleTextSize = R.dimen.ts_17;
            public int titleTextColor = R.color.color026BB5;

            public String subtitleText;
            public int subtitleTextSize = R.dimen.ts_14;
            public int subtitleTextColor = R.color.color026BB5;

            public int centerIcon = 0;

            public String rightText;
            public int rightTextSize = R.dimen.ts_14;
            public int rightTextColor = R.color.color026BB5;

            public int rightBackgroundRes = 0;

            public int rightIcon1;
            public int rightIcon2;

            /**
             * All three default to off or 0, so the status bar is untouched unless enabled.
             */
            public boolean statusBarEnabled;
            public int statusBarColor;
            public int statusBarStyle;

            public View.OnClickListener leftClickListener;
            public View.OnClickListener centerClickListener;
            public View.OnClickListener rightClickListener;

            public View.OnClickListener rightIcon1ClickListener;
            public View.OnClickListener rightIcon2ClickListener;

            public DefaultParams(Context context, ViewGroup container, int titleBarLayoutId, int index) {
                super(context, container, titleBarLayoutId, index);
            }
        }
    }
}
