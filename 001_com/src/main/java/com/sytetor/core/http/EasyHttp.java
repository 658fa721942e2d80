/*
 * Holds the process-wide HTTP setup: the application context, the base URL and one lazily built
 * OkHttpClient that all requests share. init must run before the first request, because the
 * client's interceptor reads the ticket and device id through the preference cache with the stored
 * context on every call. post and downLoad start the request builders, and DownloadRequest sends
 * its request through getOkHttpClient after turning its url into a full address with resolve.
 */
package com.sytetor.core.http;

import android.content.Context;
import android.text.TextUtils;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.cache.core.PreferenceCache;
import com.sytetor.core.http.request.DownloadRequest;
import com.sytetor.core.http.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求入口。Application 启动时调用 init(context) 和 setBaseUrl(url)；
 * 每个请求都带上缓存中的登录票据（header "ticket"）和设备号（header "cid"）。
 */
public final class EasyHttp {
    /** 默认连接、读、写超时：60秒 */
    public static final long DEFAULT_MILLISECONDS = 60 * 1000L;

    private static Context sContext;
    private static String sBaseUrl;
    private static OkHttpClient sOkHttpClient;

    private EasyHttp() {
    }

    public static void init(Context context) {
        // Keeping the application context means the static field holds no activity.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    /**
     * 相对地址接在 baseUrl 后，完整地址原样使用
     */
    public static HttpUrl resolve(String url) {
        // A full http or https URL parses and is used as is. A relative one such as user/login
        // fails to parse and is resolved against the base URL: with a base path of /v1/ it becomes
        // /v1/user/login, while /user/login, with a leading slash, replaces the whole base path.
        // setBaseUrl must have run first.
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        return HttpUrl.get(sBaseUrl).resolve(url);
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Reading the cache on each request lets a ticket saved after login
                            // apply to the next call without rebuilding the client.
                            PreferenceCache cache = CacheCoreFactory.getPreferenceCache(sContext);
                            String ticket = cache.load(String.class, "ticket");
                            String cid = cache.load(String.class, "start_cid");
                            Request.Builder builder = chain.request().newBuilder();
                            // A missing or empty value leaves the header out instead of sending it
                            // empty.
                            if (!TextUtils.isEmpty(ticket)) {
                                builder.header("ticket", ticket);
                            }
                            if (!TextUtils.isEmpty(cid)) {
                                builder.header("cid", cid);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
        }
        return sOkHttpClient;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
