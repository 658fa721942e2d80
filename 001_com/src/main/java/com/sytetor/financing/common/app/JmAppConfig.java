package com.sytetor.financing.common.app;

import android.content.Context;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sytetor.financing.R;

/**
 * 应用配置：接口地址和版本
 */
public class JmAppConfig {

    /**
     * 应用版本，接在版本更新接口之后
     */
    public static final String appVersion = "v1.1.0";

    /**
     * 接口版本，接在接口路径之后
     */
    public static final String h5Version = appVersion;
    public static final String URL_SUFFIX = appVersion;
    public static final String urlSuffix = appVersion;

    /**
     * System property that, when set before the app starts, replaces the base_url resource.
     */
    public static final String BASE_URL_PROPERTY = "financing.base_url";

    private static String restUrl;

    /**
     * Reads the server address once, at application start.
     */
    static void init(Context context) {
        restUrl = System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.base_url));
    }

    /**
     * 接口根地址，以"/"结尾
     */
    public static String getRestUrl() {
        return restUrl;
    }

    /**
     * Whether a web view may load the url: one of the app's own pages (on the server's host, or on
     * app.example or one of its subdomains), or a page on the host that the given form (may be
     * null) is sent to.
     */
    public static boolean isTrustedUrl(String url, String form) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        Matcher action = Pattern.compile("action=[\"']([^\"']+)").matcher(form == null ? "" : form);
        return host.equals(Uri.parse(restUrl).getHost()) || host.equals("app.example") || host.endsWith(".app.example")
                || (action.find() && host.equals(Uri.parse(action.group(1)).getHost()));
    }

    /**
     * 客服SDK初始化。No customer-service account (domain, app key, app id) is configured in this
     * build, so the SDK is used without registration.
     */
    public static void initUdesk(Context context) {
    }

    /**
     * 友盟统计开关。Off: the manifest carries no Umeng app key.
     */
    public static boolean isAnalyticsEnabled() {
        return false;
    }
}
