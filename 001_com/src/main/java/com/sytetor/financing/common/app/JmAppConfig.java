package com.sytetor.financing.common.app;

import android.content.Context;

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
