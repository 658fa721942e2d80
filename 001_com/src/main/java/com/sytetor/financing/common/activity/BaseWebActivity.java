/*
 * Generic screen that loads a URL passed in the starting Intent into a WebView. Intent extras are
 * read before the content view is set. initView then runs the subclass hook, applies WebView
 * settings, and loads the page. Before loading, a cookie flag of "1" replaces all cookies with uid
 * and ticket values. A loading dialog covers the page until onPageFinished dismisses it.
 * Subclasses can change the settings, the WebViewClient, or the layout.
 */
package com.sytetor.financing.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.common.helperutil.AbsBaseHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseWebActivity<P extends BasePresenter, M extends BaseModel>
        extends AbsNetBaseActivity<P, M> {
    @BindView(R.id.webView)
    protected WebView webView;

    /**
     * Filled from the url_content extra. When it is null or empty, nothing is loaded.
     */
    protected String url;
    String urlName;
    /**
     * Only the exact string "1" turns on cookie injection.
     */
    String cookieFlag;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        this.url = getIntent().getStringExtra("url_content");
        this.urlName = getIntent().getStringExtra("url_name");
        this.cookieFlag = getIntent().getStringExtra("cookie_flag");
        PrintLog.d("BaseWebActivity--" + urlName +"--"+ url);
    }

    @Override
    public void initView() {
        // Order matters: the hook runs before settings, and settings (including the WebViewClient)
        // are in place before loadUrl.
        preInitWebView();
        initWebSettings();
        loadUrlWithCookies();
    }

    // 子类在设置 WebView 之前的扩展点
    protected void preInitWebView() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存，只从网络获取数据

        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        webSettings.setJavaScriptEnabled(true); // 设置运行JS

        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true); // webview内部缩放

        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 如果页面宽度大于WebView的宽度，调整等比例缩小

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条在WebView中靠右外侧显示
        // Installed here so onPageFinished can close the loading dialog opened in
        // loadUrlWithCookies.
        webView.setWebViewClient(createWebViewClient());
    }

    protected WebViewClient createWebViewClient(){
        return new NormalWebViewClient();
    }

    protected void loadUrlWithCookies(){
        // -------------------- 处理 cookie环节 --------------------

        if(!StrOperationUtil.isNumberEmpty(cookieFlag) && "1".equals(cookieFlag)){
            // uid and ticket come from the preference cache under keys start_uid and ticket.
            String uid = CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "start_uid");
            String ticket = CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "ticket");
            List<String> cookieList = new ArrayList<>();
            // -------------------- 1.规则，如果uid 为空，则 -1代替 --------------------
            if(StrOperationUtil.isEmpty(uid)){
                // An empty uid is sent as -1, giving "uid=-1;". A uid of 123 gives "uid=123;".
                cookieList.add(String.format("uid=%s;", "-1"));
            }else{
                cookieList.add(String.format("uid=%s;", uid));
            }
            // --------------------  2.规则，ticket总是加入 --------------------
            cookieList.add(String.format("ticket=%s;", ticket));
            // A missing ticket is formatted by String.format as the text null, so the ticket entry
            // is always sent.
            syncCookies(getApplicationContext(), url, cookieList);
        }

        // The dialog opens only when a load actually starts, so an empty URL leaves no dialog
        // open.
        if (url != null && url.length() > 0) {
            if(mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil){
                ((AbsBaseHelperUtil)mHelperUtil).showLoadingDialog();
            }
            webView.loadUrl(url);
        }
    }

    protected void notifyPageLoaded(){
        if(mHelperUtil != null && mHelperUtil instanceof AbsBaseHelperUtil){
            ((AbsBaseHelperUtil)mHelperUtil).dismissDialog();
        }
    }

    public class NormalWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismisses the dialog opened before loadUrl.
            notifyPageLoaded();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this WebView rather than an outside app. Returning true stops
            // the WebView's own handling.
            view.loadUrl(url);
            return true;
        }

        /**
         * 证书校验失败时取消加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Loading stops on any certificate error, so the page never shows.
            handler.cancel();
        }

    }

    /**
     * @param context
     * @param url
     * @param cookieList
     * @return  cookie 是否设置成功
     */
    public static boolean syncCookies(Context context, String url, List<String> cookieList) {

        // Below API 21, CookieSyncManager must exist before CookieManager is used and be synced
        // afterward to persist the change.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // All existing cookies are cleared, for every site, before the new ones are set. Only the
        // listed items remain.
        cookieManager.removeAllCookie();
        String oldCookie = cookieManager.getCookie(url);
        if (oldCookie != null) {
            PrintLog.d("oldCookie", "present");
        }

        for(String item : cookieList){
            cookieManager.setCookie(url, item);
        }
        if (android.os.Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        }
        String newCookie = cookieManager.getCookie(url);
        PrintLog.d("newCookie", TextUtils.isEmpty(newCookie) ? "empty" : "set");
        // Success means the CookieManager returns a non-empty cookie string for url after the
        // items are set.
        return !TextUtils.isEmpty(newCookie);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
