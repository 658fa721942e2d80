/*
 * Generic web page screen driven by intent extras: the title comes from url_name, the page from
 * url_content, and the right title icon from shareable or from being "phone". Clicking the icon
 * either opens a bottom share sheet or a call dialog. The sheet sets shareType and shareTag, then
 * share() opens WXEntryActivity with the homeLink extra. The call dialog asks for CALL_PHONE, and
 * onPermissionGranted dials serviceTel. When from is "splash", cancelling a dialog or pressing
 * back also opens MainActivity. Load errors reveal ll_note_wifi.
 */
package com.sytetor.financing.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;
import com.sytetor.financing.wxapi.ShareUtils;
import com.sytetor.financing.wxapi.WXEntryActivity;

public class StaticHelpContentActivity extends AppActivity implements  View.OnClickListener{
    /**
     * Built in onPermissionAllowed before the WebView client is attached, so onReceivedError
     * always finds it set.
     */
    private DefaultTitleBar titleBar;
    boolean shareable;

    int colorFlag;
    HomeLink homeLink;
    String   from;
    @InjectView(R.id.webView)
    protected WebView webView;
    @InjectView(R.id.ll_note_wifi)
    LinearLayout ll_note_wifi;
    /**
     * Filled only when the title icon is clicked in "phone" mode; onPermissionGranted reads it
     * afterwards.
     */
    String serviceTel;
    String urlName;
    String  urlContent;
    /**
     * Set by the share sheet buttons just before share() copies them into the WXEntryActivity
     * intent.
     */
    int shareType = 0,shareTag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.inject(this);
        onPermissionAllowed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads every extra before building the title bar, because the icon choice depends on
     * shareable and from.
     */
    @SuppressLint("SetJavaScriptEnabled")
    void onPermissionAllowed() {
        from  			= getIntent().getStringExtra("from");
        homeLink = getIntent().getParcelableExtra("homeLink");
        urlName 	    = getIntent().getStringExtra("url_name");
        urlContent      = getIntent().getStringExtra("url_content");
        colorFlag 		= getIntent().getIntExtra("colorFlag", 0);
        shareable       = getIntent().getBooleanExtra("shareable", false);
        WebSettings setting = webView.getSettings();
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        // Single-column layout, a wide viewport with overview mode, and built-in zoom with the
        // zoom buttons hidden.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setDisplayZoomControls(false);
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDatabaseEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // A missing url_name gives an empty title rather than null.
        DefaultTitleBar.DefaultBuilder builder = new DefaultTitleBar.DefaultBuilder(this).setTitle(urlName == null ? "" : urlName).setStatusBarEnabled(statusBarEnabled).setStatusBarStyle(1);
        // shareable is checked first, so with both set the share icon is shown; onClick, however,
        // decides by from alone.
        if(shareable){
            titleBar  = builder.setRightIcon1(R.mipmap.img_share_blue).setRightIcon1ClickListener(this).build();
        }else if ("phone".equals(from)){
            titleBar = builder.setRightIcon1(R.mipmap.img_phone).setRightIcon1ClickListener(this).build();
        }else{
            titleBar=builder.build();
        }
        // Attached before loadContent so the first load uses it.
        webView.setWebViewClient(new HXWebViewClient());
        loadContent();
    }

    public  void loadContent(){
        // A null or empty address loads nothing and leaves the WebView blank.
        if (urlContent != null && urlContent.length() > 0 ) {
            onError("",0);
            webView.loadUrl(urlContent);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the right title icon is registered, so every click here comes from it.
        if ("phone".equals(from)){
            serviceTel=getIntent().getStringExtra("serviceTel");
            DialogFactory.create(context, getSupportFragmentManager(), serviceTel, null, "取消", "呼叫", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCallPermission();
                }
            }, 0).showDialog();
        }else{
            new PopupWindows(this, webView);
        }

    }

    @Override
    public void onCancelDialog() {
        // Only the "splash" origin is sent to MainActivity when a dialog is cancelled.
        if (!TextUtils.isEmpty(from) && "splash".equals(from)){
            backToMain();
        }
    }

    @Override
    public void onBackPressed() {
        // backToMain runs first and super.onBackPressed still runs afterwards, so this screen also
        // goes through its normal back handling.
        if (!TextUtils.isEmpty(from) && "splash".equals(from)){
            backToMain();
        }
        super.onBackPressed();
    }

    private void backToMain(){
        openActivity(MainActivity.class, true);
    }

    public void requestCallPermission(){
        // Request code 135 marks the CALL_PHONE request; the grant is answered by
        // onPermissionGranted below.
        checkPermission(Manifest.permission.CALL_PHONE, 135);
    }

    @Override
    protected void onPermissionGranted() {
        // ACTION_CALL places the call directly to serviceTel rather than opening the dialer.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + serviceTel)));
    }

    /**
     * Flag value 2 is FLAG_DIM_BEHIND: it is cleared at full opacity and set for any other alpha.
     * For example, 0.6 fades and dims the page while the share sheet is open, and 1 restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (alpha == 1.0F)
            getWindow().clearFlags(2);
        else
            getWindow().addFlags(2);
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The constructor inflates, shows and wires the sheet, so creating an instance is all it takes
     * to open it.
     */
    private class PopupWindows extends PopupWindow {
        PopupWindows(Context mContext, View parent) {
            @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.activity_share_static, null);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, along with focusable and outside-touchable, lets outside
            // touches and the back key dismiss the sheet.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // Faded before showing; onDismiss restores full alpha, whatever the route of
            // dismissal.
            setWindowAlpha(0.6f);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        // Runs on the UI thread, so the screen stays blocked for 300 ms before the
                        // alpha is restored.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    setWindowAlpha(1); // 0.0-1.0
                }
            });
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // Set after showing, so the update call that follows is what applies the animation to
            // the window already on screen.
            setAnimationStyle(R.style.BottomToTopAnim); // 设置弹框出来的动画
            update();

            TextView tv_share_friend= (TextView) view.findViewById(R.id.tv_share_friend);
            TextView tv_share_friends= (TextView) view.findViewById(R.id.tv_share_friends);
            TextView btn_cancel=(TextView)view.findViewById(R.id.btn_cancel);

            tv_share_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengUtils.trackEvent(StaticHelpContentActivity.this, "B062");
                    // First button: shareType 0 and shareTag 5; it is also the only share button
                    // that records a tracking event.
                    shareType = 0;
                    shareTag=5;
                    share();
                    PopupWindows.this.dismiss();
                }
            });

            tv_share_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Second button: shareType 1 and shareTag 6.
                    shareType = 1;
                    shareTag=6;
                    share();
                    PopupWindows.this.dismiss();
                }
            });

            // Tapping anywhere on the sheet's root, outside its buttons, also closes it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupWindows.this.dismiss();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupWindows.this.dismiss();
                }
            });
        }
    }

    /**
     * Shows a hint when the share API check fails, opens WXEntryActivity only when homeLink was
     * supplied, and otherwise does nothing without feedback.
     */
    void share() {
        ShareUtils shareUtils= new ShareUtils(this);
        boolean hasSupportApi = shareUtils.isApiSupported();
        if (!hasSupportApi) {
            showHint("你未安装微信客户端");
        } else if (null != homeLink) {
            // Overwrites the inherited intent field with a fresh intent, so no extras from earlier
            // uses carry over.
            intent = new Intent(context, WXEntryActivity.class);
            intent.putExtra("homeLink", homeLink);
            intent.putExtra("shareTag",shareTag);
            intent.putExtra("shareType",shareType);
            startActivity(intent);
        }
    }

    private class HXWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page finishes, including links loaded through this client.
            setLoading(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps tapped links inside this WebView instead of handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Shows the error notice and resets the title to url_name, or to an empty title when
            // it is null; the notice is not hidden again on later loads.
            ll_note_wifi.setVisibility(View.VISIBLE);
            titleBar.getViewHelper().setText(R.id.tv_title_title, urlName == null ? "" : urlName);
        }
    }
}
