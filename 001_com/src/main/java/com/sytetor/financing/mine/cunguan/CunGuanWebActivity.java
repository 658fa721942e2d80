/*
 * Hosts a depository flow in a WebView: it renders an HTML form passed in the intent, submits it
 * once, and follows the pages that come back. As each page finishes, its URL sets the title or
 * raises a done flag for a finished operation such as recharge or card binding. Any raised flag
 * switches the title bar to a blue style. Page scripts report results through h5CallApp, which
 * picks a main screen by action and value and then closes this screen. The optional fromAct extra
 * changes where rpage results and the back key lead.
 */
package com.sytetor.financing.mine.cunguan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sytetor.core.app.AtyManager;
import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.AbsBaseActivity;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.common.app.JmApplicationLike;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;
import com.sytetor.financing.invest.InvestActivity;
import com.sytetor.financing.mine.recharge.RechargeActivity;
import com.sytetor.financing.mine.recharge.RechargeChooseActivity;
import com.sytetor.financing.start.MainActivity;

public class CunGuanWebActivity
        extends AbsBaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    private String urlName;
    private String fromAct;
    private DefaultTitleBar.DefaultBuilder titleBuilder;
    /**
     * Each done flag turns true when a finished page's URL matches its redirect path, and it is
     * never reset while this activity lives.
     */
    private boolean modifyBankMobileDone;
    private boolean bindBankCardDone;
    private boolean unbindBankCardDone;
    private boolean updatePwdDone;
    private boolean registerDone;
    private boolean rechargeDone;
    private boolean withdrawDone;
    /**
     * Guards the single submit() call in onPageFinished.
     */
    private boolean submitted = false;
    /**
     * Last action and value received from the page.
     */
    String h5Action;
    String h5Value;

    @Override
    protected void extraInit() {
        // url_name is both the first title and the fallback title for unmatched pages.
        urlName = getIntent().getStringExtra("url_name");
        fromAct = getIntent().getStringExtra("fromAct");
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        titleBuilder = new DefaultTitleBar.DefaultBuilder(this)
                .setTitle(urlName)
                .setStatusBarEnabled(true)
                .setStatusBarIconType(1)
                .setTitleTextColor(R.color.sys_color_font_black)
                .setLeftIconRes(R.mipmap.ic_back_black)
                .setBackgroundColorRes(R.color.sys_color_font_white);

        WebSettings settings = webView.getSettings();
        // Every load goes to the network; nothing is served from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);

        // Scripts in the page reach h5CallApp through the global object named test.
        webView.addJavascriptInterface(this, "test");
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // reject pages whose certificate is not valid
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's server and the depository that the form went to load a site here,
                // where the page can call the app; other sites open in the browser.
                if (Uri.parse(url).getHost() == null || JmAppConfig.isTrustedUrl(url, getIntent().getStringExtra("REQ_FORM"))) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The first finished load is the form HTML itself, and calling its submit() sends
                // it on. Without the flag, every later page would call submit() again.
                if (!submitted) {
                    view.loadUrl("javascript:submit()");
                    submitted = true;
                }

                // The first matching substring wins, so order counts, for example the back path is
                // tested before reset. A redirect URL only sets its flag and leaves the title
                // alone, while an unmatched URL resets the title to urlName. For a page at
                // .../redirect/withdraw, withdrawDone becomes true and the check below restyles
                // the bar.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("/resetPassword/back")) {
                        titleBuilder.setTitle(urlName).build();
                    } else if (url.contains("resetPassword/reset")) {
                        titleBuilder.setTitle("找回密码").build();
                    } else if (url.contains("resetPassword/validateUserCard")) {
                        titleBuilder.setTitle("设置密码").build();
                    } else if (url.contains("mobile/personalRegisterExpand ")) {
                        titleBuilder.setTitle(urlName).build();
                    } else if (url.contains("redirect/modifyBankMobile")) {
                        modifyBankMobileDone = true;
                    } else if (url.contains("redirect/bindBankCard")) {
                        bindBankCardDone = true;
                    } else if (url.contains("redirect/unbindBankCard")) {
                        unbindBankCardDone = true;
                    } else if (url.contains("redirect/update/pwd")) {
                        updatePwdDone = true;
                    } else if (url.contains("redirect/recharge")) {
                        rechargeDone = true;
                    } else if (url.contains("redirect/withdraw")) {
                        withdrawDone = true;
                    } else if (url.contains("redirect/register")) {
                        registerDone = true;
                    } else {
                        titleBuilder.setTitle(urlName).build();
                    }
                }

                // Because the flags stay set, every page after a finished operation keeps the
                // empty, white-on-blue bar, even when the chain above has just reset the title.
                if (modifyBankMobileDone
                        || bindBankCardDone
                        || unbindBankCardDone
                        || updatePwdDone
                        || rechargeDone
                        || withdrawDone
                        || registerDone
                        ) {
                    titleBuilder.setTitle("")
                            .setStatusBarEnabled(true)
                            .setStatusBarIconType(2)
                            .setTitleTextColor(R.color.sys_color_font_white)
                            .setLeftIconRes(R.mipmap.ic_back_white)
                            .setBackgroundColorRes(R.color.color_14A0E6)
                            .build();
                }

            }
        });

        String reqForm = this.getIntent().getStringExtra("REQ_FORM");
        // The HTML comes straight from the REQ_FORM extra instead of being fetched from a URL.
        webView.loadDataWithBaseURL(null, reqForm, "text/html", "utf-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cun_guan_web;
    }


    @JavascriptInterface
    public void h5CallApp(final String action, final String value) {
        // JavaScript calls arrive on a WebView thread, so the handling is posted to the UI thread,
        // where starting and finishing activities takes place.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                h5Action = action;
                h5Value = value;
                handleH5Event(action, value);
            }
        });
    }

    void handleH5Event(String action, String value) {
        // rpage with btn1 records investZhiTou as the success type and opens MainActivity. Other
        // rpage values return to the invest flow when fromAct is investActivity; otherwise they
        // log event D041 and open MainActivity with accountHome. wpage opens MainActivity with
        // accountHome, and bcpage with btn2 opens RechargeActivity. cpage, ppage, mpage, ubpage
        // and unknown actions only reach finish().
        if ("rpage".equals(action)) {
            if ("btn1".equals(value)) {
                CacheCoreFactory
                        .getPreferenceCache(JmApplicationLike.getApp())
                        .save("successType", "investZhiTou");
                ((BaseHelperUtil) mHelperUtil).startAty(MainActivity.class);
            } else {
                if("investActivity".equals(fromAct)){
                    returnToInvest();
                } else {
                    UmengUtils.trackEvent(this, "D041");
                    CacheCoreFactory
                            .getPreferenceCache(JmApplicationLike.getApp())
                            .save("successType", "accountHome");
                    ((BaseHelperUtil) mHelperUtil).startAty(MainActivity.class);
                }
            }
        } else if ("wpage".equals(action)) {
            CacheCoreFactory
                    .getPreferenceCache(JmApplicationLike.getApp())
                    .save("successType", "accountHome");
            ((BaseHelperUtil) mHelperUtil).startAty(MainActivity.class);
        } else if ("cpage".equals(action)) {
        } else if ("ppage".equals(action)) {
        } else if ("mpage".equals(action)) {
        } else if ("ubpage".equals(action)) {
        } else if ("bcpage".equals(action)) {
            if ("btn2".equals(value)) {
                ((BaseHelperUtil) mHelperUtil).startAty(RechargeActivity.class);
            }
        }

        // Every action, handled or not, closes this screen.
        finish();
    }


    /**
     * Closes RechargeChooseActivity if it is in the stack. If RechargeActivity is present, it is
     * closed and nothing new starts; otherwise any InvestActivity is closed and a new one is
     * started.
     */
    private void returnToInvest() {
        if (AtyManager.getInstance().isContainActivity(RechargeChooseActivity.class)) {
            AtyManager.getInstance().finish(RechargeChooseActivity.class);
        }
        if(AtyManager.getInstance().isContainActivity(RechargeActivity.class)){
            AtyManager.getInstance().finish(RechargeActivity.class);
        } else{
            if (AtyManager.getInstance().isContainActivity(InvestActivity.class)) {
                AtyManager.getInstance().finish(InvestActivity.class);
            }
            ((BaseHelperUtil) mHelperUtil).startAty(InvestActivity.class);
        }
    }

    /**
     * Starts the screen without fromAct, so back and rpage results take the default paths.
     */
    public static void start(Context context, String reqStr, String urlName) {
        Intent intent = new Intent();
        intent.setClass(context, CunGuanWebActivity.class);
        intent.putExtra("REQ_FORM", reqStr);
        intent.putExtra("url_name", urlName);
        context.startActivity(intent);
    }


    /**
     * Same as start plus fromAct; account and investActivity are the values this class reacts to.
     */
    public static void startWithFrom(Context context, String reqStr, String urlName,String fromAct) {
        Intent intent = new Intent();
        intent.setClass(context, CunGuanWebActivity.class);
        intent.putExtra("REQ_FORM", reqStr);
        intent.putExtra("url_name", urlName);
        intent.putExtra("fromAct", fromAct);
        context.startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // From account, back after a recharge or withdraw opens MainActivity on the account home.
        // From investActivity, back after a recharge returns to the invest flow.
        // super.onBackPressed still runs in every case and closes this screen.
        if(!TextUtils.isEmpty(fromAct)){
            if(fromAct.equals("account")){
                if (rechargeDone || withdrawDone) {
                    showGestureEditIfNeeded();
                }
            } else if(fromAct.equals("investActivity")){
                if(rechargeDone){
                    returnToInvest();
                }
            }
        }
        super.onBackPressed();
    }
    private void showGestureEditIfNeeded() {
        // Only records accountHome as the success type and opens MainActivity.
        CacheCoreFactory
                .getPreferenceCache(JmApplicationLike.getApp())
                .save("successType", "accountHome");
        ((BaseHelperUtil) mHelperUtil).startAty(MainActivity.class);
    }

}
