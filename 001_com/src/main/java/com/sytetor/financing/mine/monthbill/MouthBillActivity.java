/*
 * Shows a month-bill web page inside StaticWebActivity under a title chosen by the caller. start
 * packs the page address and title into the Intent, and the title is read back and shown on a
 * DefaultTitleBar. Before the page loads, uid and ticket cookies from the preference cache are
 * synced for its URL. A custom WebChromeClient then replaces the title bar text with page titles,
 * ignoring the first title it receives.
 */
package com.sytetor.financing.mine.monthbill;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.financing.R;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.widget.title.DefaultTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 月账单
 */

public class MouthBillActivity extends StaticWebActivity {
    private DefaultTitleBar titleBar;
    /**
     * True until the first onReceivedTitle call and never set back, so only the first page title
     * this activity receives is ignored.
     */
    private boolean skipFirstTitle = true;
    private String mbTitle;

    @Override
    protected void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        // Filled from the "mb_title" extra that start sets; null if the activity is launched some
        // other way.
        mbTitle = getIntent().getStringExtra("mb_title");
    }

    @Override
    protected void initTitleBar() {
        titleBar = new DefaultTitleBar.DefaultBuilder(this).setTitle(mbTitle).setStatusBarIconType(1)
                .build();
    }

    @Override
    protected void showGestureEditIfNeeded() {
        super.showGestureEditIfNeeded();
        //设置titleBar标题
        webView.setWebChromeClient(new MbWebChromeClient());
    }

    @Override
    protected void loadUrlWithCookies() {
        // Both values come from the preference cache; if either is missing, String.format writes
        // the text "null", giving for example "uid=null;".
        String uid = CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "start_uid");
        String ticket = CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "ticket");

        List<String> cookies = new ArrayList<>();
        cookies.add(String.format("uid=%s;", uid));
        cookies.add(String.format("ticket=%s;", ticket));

        // A null or empty url skips both cookie syncing and loading, so nothing is requested.
        if (url != null && url.length() > 0) {
            // The cookies are handed over before loadUrl so they are in place for the page
            // request.
            syncCookies(getApplicationContext(), url, cookies);
            webView.loadUrl(url);
        }
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new MbWebViewClient();
    }

    /**
     * "url_content" is the same key MsgActivity uses when opening StaticWebActivity pages;
     * "mb_title" carries the title bar text.
     */
    public static void start(Activity baseActivity, String url, String title) {
        Intent intent = new Intent(baseActivity, MouthBillActivity.class);
        intent.putExtra("url_content", url);
        intent.putExtra("mb_title", title);
        baseActivity.startActivity(intent);
    }

    /**
     * Each override only calls the NormalWebViewClient version, so page loading, URL handling and
     * errors behave as in the parent's client.
     */
    private class MbWebViewClient extends NormalWebViewClient {

        private MbWebViewClient() {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    private class MbWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Example: if the page reports "A" and then "B", "A" is dropped so the bar keeps the
            // mb_title text, and then "B" replaces it; an empty later title leaves the current
            // text.
            if (skipFirstTitle) {
                skipFirstTitle = false;
            } else {
                if (!TextUtils.isEmpty(title)) {

                    TextView tv_title_title = (TextView) titleBar.getView(R.id.tv_title_title);
                    tv_title_title.setText(title);
                }
            }
        }
    }
}
