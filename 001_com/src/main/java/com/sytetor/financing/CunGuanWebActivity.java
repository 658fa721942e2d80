/*
 * Loads an HTML form passed in the launching intent into a WebView, submits it automatically when
 * the first page finishes, and reacts to the pages that follow. onPageFinished sets the title bar
 * from the URL path and records recharge or withdraw success in two flags. onBackPressed reads
 * those flags to decide where to send the user. Page scripts call h5CallApp through the JavaScript
 * bridge; the call moves to the UI thread, is remembered, and goes to handleH5Page, which may
 * start another screen and always finishes this one. launchFrom differs from launch only by the
 * fromAct extra that the back and button handling read.
 */
package com.sytetor.financing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.base.AppActivity;
import com.sytetor.financing.common.app.JmAppConfig;
import com.sytetor.financing.main.account.recharge.RechargeActivity;
import com.sytetor.financing.main.invest.investonce.InvestActivity;
import com.sytetor.financing.utils.AppManager;
import com.sytetor.financing.utils.LoggerUtils;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.common.util.UmengUtils;
import com.sytetor.financing.view.title.DefaultTitleBar;

public class CunGuanWebActivity extends AppActivity {

    /**
     * Filled by the generated injector during ButterKnife.inject in onCreate, so it is null before
     * that call.
     */
    @InjectView(R.id.web_view)
    WebView webView;

    private String pageTitle;
    private DefaultTitleBar titleBar;
    /**
     * Set once the automatic submit has fired and never reset, so later page loads in the same
     * activity do not submit again.
     */
    private boolean pageSubmitted = false;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cun_guan_web);
        ButterKnife.inject(this);
        // This title from the url_name extra is also restored whenever a finished page is not one
        // of the specially titled paths.
        pageTitle = getIntent().getStringExtra("url_name");
        sourceActivity = getIntent().getStringExtra("fromAct");
        titleBar = new DefaultTitleBar.DefaultBuilder(this).setTitle(pageTitle).setStatusBarEnabled(super.statusBarEnabled).setStatusBarStyle(1).build();
        WebSettings settings = webView.getSettings();
        // Loads bypass the HTTP cache, while DOM storage and the database stay enabled for the
        // pages' own script state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setAllowFileAccess(true); // 设置允许访问文件数据
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        // Exposes this activity to page scripts under the name test; of its methods only those
        // marked @JavascriptInterface, here h5CallApp, can be called from the page.
        webView.addJavascriptInterface(this, "test");// 底层和js的交互，接收来自js的数据
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, with no prompt to the user.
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
                // Both branches return true, so the WebView never follows the navigation itself;
                // the in-app branch loads the URL explicitly.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 调用此方法相当于自动点击了提交按钮
                if (!pageSubmitted) {
                    // The first page to finish is the form HTML from the intent, so this fires
                    // right after that form renders.
                    view.loadUrl("javascript:submit()");
                    pageSubmitted = true;
                }
                // Paths are tested in this order by substring, and the first match wins. A URL
                // containing /notify/redirect/recharge sets the title and rechargeSucceeded. One
                // containing /notify/redirect/withdraw falls to the last branch, which sets
                // withdrawSucceeded and keeps the original title.
                if (!TextUtils.isEmpty(url) && url.contains("/resetPassword/back")) {
                    titleBar.getViewHelper().setText(R.id.tv_title_title, pageTitle);
                } else if (!TextUtils.isEmpty(url) && url.contains("/resetPassword/reset")) {
                    titleBar.getViewHelper().setText(R.id.tv_title_title, "找回密码");
                } else if (!TextUtils.isEmpty(url) && url.contains("/resetPassword/validateUserCard")) {
                    titleBar.getViewHelper().setText(R.id.tv_title_title, "设置密码");
                }


                else if (!TextUtils.isEmpty(url) && url.contains("/notify/redirect/recharge")) {
                    titleBar.getViewHelper().setText(R.id.tv_title_title, "充值成功");
                    rechargeSucceeded = true;
                } else {
                    if (!TextUtils.isEmpty(url) && url.contains("/notify/redirect/withdraw")) {
                        withdrawSucceeded = true;
                    }
                    titleBar.getViewHelper().setText(R.id.tv_title_title, pageTitle);
                }
            }
        });
        // The extra holds HTML text rather than a URL, and it is loaded as page content with no
        // base URL.
        String reqForm = getIntent().getStringExtra(REQ_FORM);
        webView.loadDataWithBaseURL(null, reqForm, "text/html", "utf-8", null);
    }

    /**
     * Page scripts call this on a WebView background thread, so the work is posted to the UI
     * thread before it touches views or starts activities.
     */
    @JavascriptInterface
    public void h5CallApp(final String action, final String actionParam) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The action and its parameter are stored in package-visible fields before
                // dispatch.
                lastAction = action;
                lastActionParam = actionParam;
                handleH5Page(action, actionParam);
            }
        });
    }

    String lastAction, lastActionParam;

    /**
     * Maps the page's action and button strings to navigation. For rpage, btn1 either reopens
     * investing when fromAct was investActivity or marks investHome for MainActivity. Any other
     * rpage button, and wpage, mark accountHome. bcpage with btn2 opens recharge, and the other
     * listed actions only log. MainActivity reads the successType preference in onResume to pick
     * its tab.
     */
    void handleH5Page(String action, String actionParam) {
        if ("rpage".equals(action)) {
            if ("btn1".equals(actionParam)) {
                if ("investActivity".equals(sourceActivity)) {
                    UmengUtils.trackEvent(CunGuanWebActivity.this, "D040");
                    onPermissionAllowed();
                } else {
                    intent.setClass(context, MainActivity.class);
                    Preference.getInstance().put("successType", "investHome");
                    startActivity(intent);
                }
            } else {
                UmengUtils.trackEvent(CunGuanWebActivity.this, "D041");
                intent.setClass(context, MainActivity.class);
                Preference.getInstance().put("successType", "accountHome");
                startActivity(intent);
            }
        } else if ("wpage".equals(action)) {
            intent.setClass(context, MainActivity.class);
            Preference.getInstance().put("successType", "accountHome");
            startActivity(intent);
        } else if ("cpage".equals(action)) {
            LoggerUtils.log("暂不处理");
        } else if ("ppage".equals(action)) {
            LoggerUtils.log("暂不处理");
        } else if ("mpage".equals(action)) {
            LoggerUtils.log("暂不处理");
        } else if ("ubpage".equals(action)) {
            LoggerUtils.log("暂不处理");
        } else if ("bcpage".equals(action)) {
            if ("btn2".equals(actionParam)) {
                intent.setClass(context, RechargeActivity.class);
                startActivity(intent);
            }
        }
        // Reached for every action, unknown ones included, so any call from the page closes this
        // screen.
        finish();
    }

    /**
     * If a recharge screen is running, only that screen is closed and no invest screen starts.
     * Otherwise any running invest screen is closed and a new one is started.
     */
    private void onPermissionAllowed() {
        if (AppManager.isActivityRunning(RechargeActivity.class)) {
            AppManager.finishActivity(RechargeActivity.class);
        } else {
            if (AppManager.isActivityRunning(InvestActivity.class)) {
                AppManager.finishActivity(InvestActivity.class);
            }
            intent.setClass(context, InvestActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Extra key under which launch and launchFrom store the form HTML that onCreate loads.
     */
    private static final String REQ_FORM = "REQ_FORM";

    public static void launch(Context context, String requetForm, String urlName) {
        Intent intent = new Intent();
        intent.setClass(context, CunGuanWebActivity.class);
        intent.putExtra(REQ_FORM, requetForm);
        intent.putExtra("url_name", urlName);
        context.startActivity(intent);
    }

    /**
     * The fromAct values this class checks are account and investActivity; any other value behaves
     * like launch.
     */
    public static void launchFrom(Context context, String requetForm, String urlName, String fromAct) {
        Intent intent = new Intent();
        intent.setClass(context, CunGuanWebActivity.class);
        intent.putExtra(REQ_FORM, requetForm);
        intent.putExtra("url_name", urlName);
        intent.putExtra("fromAct", fromAct);
        context.startActivity(intent);
    }

    private boolean rechargeSucceeded, withdrawSucceeded;
    private String sourceActivity;

    @Override
    public void onBackPressed() {
        // The redirects run before super.onBackPressed, so the normal back handling still follows
        // any screen started here; with no fromAct extra, back only does the normal handling.
        if (!TextUtils.isEmpty(sourceActivity)) {
            if (sourceActivity.equals("account")) {
                if (rechargeSucceeded || withdrawSucceeded) {
                    navigateToAccount();
                }

            } else if (sourceActivity.equals("investActivity")) {
                // From the invest flow only a completed recharge leads back to investing; the
                // withdraw flag is not read here.
                if (rechargeSucceeded) {
                    onPermissionAllowed();
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Same steps as the wpage branch: MainActivity picks the account tab from this preference when
     * it next resumes.
     */
    private void navigateToAccount() {
        intent.setClass(context, MainActivity.class);
        Preference.getInstance().put("successType", "accountHome");
        startActivity(intent);
    }

}
