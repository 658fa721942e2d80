package com.sytetor.financing.host;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's WebView: Robolectric's ShadowWebView, plus a record of every page the app asks for
 * (loadUrl, postUrl with its form, loadData, goBack) so that {@link Phone} can fetch it as a browser
 * would, and the URL and title of the page the browser shows. Used with
 * {@code @Config(shadows = HostWebView.class)}.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

    /** A page the app asked for: a URL (with a posted form, or extra headers), or HTML given directly. */
    static final class Load {
        final String url;
        final byte[] post;
        final Map<String, String> headers;
        final String html;
        /** A step back through the history (not added to it again). */
        final boolean back;

        Load(String url, byte[] post, Map<String, String> headers, String html, boolean back) {
            this.url = url;
            this.post = post;
            this.headers = headers;
            this.html = html;
            this.back = back;
        }
    }

    final List<Load> pending = new ArrayList<>();
    String url;
    String title;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        pending.add(new Load(url, null, headers, null, false));
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        pending.add(new Load(url, postData, null, null, false));
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        pending.add(new Load(baseUrl == null ? "about:blank" : baseUrl, null, null, data, false));
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        pending.add(new Load("about:blank", null, null, data, false));
    }

    @Implementation
    @Override
    protected void goBack() {
        if (canGoBack()) {
            super.goBack();
            pending.add(new Load(getOriginalUrl(), null, null, null, true));
        }
    }

    @Implementation
    @Override
    protected String getUrl() {
        return url != null ? url : super.getUrl();
    }

    @Implementation
    @Override
    protected String getTitle() {
        return title != null ? title : super.getTitle();
    }
}
