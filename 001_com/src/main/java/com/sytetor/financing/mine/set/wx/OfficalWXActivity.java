/*
 * Shows the official WeChat account screen, whose title bar carries a right-hand text that tries
 * to open the WeChat app. getLayoutId supplies the layout, initView builds the title bar and
 * registers this activity as its right-click listener, and onClick handles that tap.
 */
package com.sytetor.financing.mine.set.wx;

import android.view.View;

import com.sytetor.core.util.ResUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsNetBaseActivity;
import com.sytetor.financing.common.helperutil.NetBaseHelperUtil;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.wxshare.WxShareHelper;

public class OfficalWXActivity extends AbsNetBaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_wx;
    }


    @Override
    public void initView() {
        // The right-text click listener is this activity, so taps on it arrive in onClick, which
        // filters on R.id.tv_title_right.
        new DefaultTitleBar.DefaultBuilder(this).setTitle("官方微信")
                .setRightText(ResUtil.getResString(this, R.string.found_open_wx))
                .setRightTextColor(R.color.sys_color_font_blue)
                .setRightClickListener(this)
                .setStatusBarEnabled(true)
                .setStatusBarIconType(1)
                .build();

    }

    @Override
    public void onClick(View v) {
        //打开微信
        if (v.getId() == R.id.tv_title_right) {
            // The analytics event "D027" is logged on every tap, before the support check, so it
            // counts attempts whether or not WeChat opens.
            UmengUtils.trackEvent(this, "D027");
            WxShareHelper wxShareHelper = new WxShareHelper(this);
            // A false result here is treated as "WeChat not installed": no app is launched and a
            // prompt is shown instead.
            boolean isTimelineSupported = wxShareHelper.isTimelineSupported();
            if (isTimelineSupported) {
                wxShareHelper.openWeixinApp();
            } else {
                // The prompt needs the helper to be a NetBaseHelperUtil; with a null or other
                // helper the tap shows nothing.
                if (mHelperUtil != null && mHelperUtil instanceof NetBaseHelperUtil) {
                    ((NetBaseHelperUtil) mHelperUtil).showPromptDialog("你未安装微信客户端");
                }
            }
        }
    }
}
