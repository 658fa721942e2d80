/*
 * Application subclass that, when the process starts, keeps itself for static access, initialises
 * the app configuration, and then sets up the HTTP client with the REST base URL from that
 * configuration.
 */
package com.sytetor.financing.common.app;

import android.app.Application;
import android.content.Context;

import com.sytetor.core.http.EasyHttp;

/**
 * 应用入口：初始化网络请求
 */
public class JmApplicationLike extends Application {

    private static JmApplicationLike app;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // The configuration is initialised before getRestUrl is read on the next lines.
        JmAppConfig.init(this);
        EasyHttp.init(this);
        EasyHttp.setBaseUrl(JmAppConfig.getRestUrl());
    }
}
