/*
 * Shows a web page through BaseWebActivity and adds a title bar whose right icon either shares the
 * page link or offers a call. Intent extras are read before initView builds the title bar from
 * them. The shareable flag that chose the icon also decides in onClick whether the share sheet or
 * the call dialog opens. Load errors go through StaticWebViewClient, which reveals the no-network
 * note.
 */
package com.sytetor.financing.common.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.common.util.CallKf;
import com.sytetor.financing.common.widget.dialog.DialogFactory;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.wxapi.wxshare.WxShareHelper;
import com.sytetor.smallelement.dialog.BasePowfullDialog;

/**
 * 通用网页。Extras: "url_name" 标题，"url_content" 地址，"cookie_flag" "1" 带登录cookie；
 * "shareable" + "homeLink" 右上角分享，否则 "serviceTel" 右上角拨打客服电话；
 * "from" 为 "splash"（启动页打开）时返回到主页。
 */
public class StaticWebActivity extends BaseWebActivity implements View.OnClickListener {

    private String from;
    private boolean shareable;
    private HomeLink homeLink;
    private String serviceTel;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Read here, ahead of initView, because initTitleBar and onClick depend on these values. A
        // missing shareable extra means false.
        from = getIntent().getStringExtra("from");
        shareable = getIntent().getBooleanExtra("shareable", false);
        homeLink = (HomeLink) getIntent().getSerializableExtra("homeLink");
        serviceTel = getIntent().getStringExtra("serviceTel");
    }

    @Override
    public void initView() {
        // The title bar is built before super.initView, and showGestureEditIfNeeded runs only
        // after the base setup.
        initTitleBar();
        super.initView();
        showGestureEditIfNeeded();
    }

    /**
     * 标题栏：标题为 url_name，右上角为分享或电话
     */
    protected void initTitleBar() {
        DefaultTitleBar.DefaultBuilder builder = new DefaultTitleBar.DefaultBuilder(this)
                .setTitle(urlName == null ? "" : urlName);
        // Sharing takes precedence: with shareable true the phone icon is not set, even when
        // serviceTel is given. With neither, no right icon or listener is added.
        if (shareable) {
            builder.setRightIcon1Res(R.mipmap.img_share_blue).setRightIcon1ClickListener(this);
        } else if (!TextUtils.isEmpty(serviceTel)) {
            builder.setRightIcon1Res(R.mipmap.img_phone).setRightIcon1ClickListener(this);
        }
        builder.build();
    }

    /**
     * Runs once the WebView is set up and the page is loading; subclasses add their own WebView
     * parts here.
     */
    protected void showGestureEditIfNeeded() {
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new StaticWebViewClient();
    }

    @Override
    public void onClick(View v) {
        // Mirrors initTitleBar: this listener is attached only for sharing or for a non-empty
        // serviceTel, so the else branch has a number to show.
        if (shareable) {
            showShareDialog();
        } else {
            // The number is the dialog's message. The cancel button gets no listener, and the
            // confirm listener passes serviceTel to CallKf.callPhone.
            DialogFactory.createMessageDialog(mContext, getSupportFragmentManager(), serviceTel, null, "取消", "呼叫", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallKf.callPhone(StaticWebActivity.this, serviceTel);
                }
            }, 0).showDialog();
        }
    }

    /**
     * 分享到微信好友或朋友圈
     */
    private void showShareDialog() {
        new BasePowfullDialog.Builder(R.layout.activity_share_static, this, getSupportFragmentManager())
                .setTextViewText(R.id.tv_share_friend, "微信好友")
                .setTextViewText(R.id.tv_share_friends, "朋友圈")
                .setGravity(Gravity.BOTTOM)
                .setDialogWidthForScreen(1)
                .setCanceledOnTouchOutside(true)
                .builder()
                .setViewOnClickListener(R.id.tv_share_friend, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both share buttons send the same homeLink. They differ only in the scene
                        // (SESSION for a friend, TIMELINE for the friends feed) and in the tag
                        // string passed last.
                        new WxShareHelper(mContext).shareLink(homeLink, WxShareHelper.Scene.SESSION, "transaction_web_friend");
                    }
                })
                .setViewOnClickListener(R.id.tv_share_friends, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new WxShareHelper(mContext).shareLink(homeLink, WxShareHelper.Scene.TIMELINE, "transaction_web_friends");
                    }
                })
                .setViewOnClickListener(R.id.btn_cancel, null)
                .showDialog();
    }

    @Override
    public void onBackPressed() {
        // Opened from the splash, nothing is behind this page: go on to the main screen.
        if ("splash".equals(from)) {
            // The start comes first and super.onBackPressed still runs after it, so this page
            // closes in both cases.
            startAty(MainActivity.class);
        }
        super.onBackPressed();
    }

    private class StaticWebViewClient extends NormalWebViewClient {

        /**
         * 加载失败：显示无网络提示
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // super runs first, so NormalWebViewClient's own error handling is kept. The note is
            // then shown, and nothing in this class hides it again.
            findViewById(R.id.ll_note_wifi).setVisibility(View.VISIBLE);
        }
    }
}
