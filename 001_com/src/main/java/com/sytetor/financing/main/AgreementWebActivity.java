/*
 * Shows a single web page whose address comes from the "url_content" extra, with a close label
 * that finishes the screen. onCreate binds views, configures and loads the WebView, then attaches
 * the click listener. Links tapped inside the page load in the same WebView. With no address,
 * nothing is loaded and only setLoading(true) runs.
 */
package com.sytetor.financing.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.R;
import com.sytetor.financing.base.AppActivity;

public class AgreementWebActivity extends AppActivity implements View.OnClickListener{
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.tv_agreement_close)
    TextView tv_close;
    String urlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.inject(this);
        onPermissionAllowed();
        bindListeners();
    }

    void onPermissionAllowed() {
        // Null when the extra is missing, which sends setup to the setLoading-only branch below.
        urlContent = getIntent().getStringExtra("url_content");

        WebSettings setting = webView.getSettings();
        // JavaScript, DOM storage and databases are on, file access is off, and pages are always
        // fetched fresh rather than from the cache.
        setting.setJavaScriptEnabled(true);
        // Every request from this WebView carries the literal user agent "user".
        setting.setUserAgentString("user");
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setAllowFileAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // A null or empty address skips both the client and the load.
        if (urlContent != null && urlContent.length() > 0) {
            onError("", 0);
            // Set before loadUrl so the first page load already reports to this client.
            webView.setWebViewClient(new HXWebViewClient());
            webView.loadUrl(urlContent);
        } else {
            setLoading(true);
        }
    }

    private void bindListeners() {
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement_close:
               // Only the close label is registered, so this is the only case that fires.
               finish();
                break;
        }
    }

    private class HXWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each page, including every in-page link load, not just the first.
            setLoading(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing the URL to another app.
            view.loadUrl(url);
            return true;
        }

    }

}
