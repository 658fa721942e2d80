/*
 * Hands out PreferenceCache wrappers over two separate preference files, one for settings such as
 * the login ticket and one for cached response text. Each call builds a new wrapper.
 */
package com.sytetor.core.cache.core;

import android.content.Context;

/**
 * 缓存入口
 */
public final class CacheCoreFactory {
    private static final String PREFERENCE_NAME = "core_preference";
    private static final String HTTP_CACHE_NAME = "core_http_cache";

    private CacheCoreFactory() {
    }

    /**
     * 键值缓存（登录票据、开关状态等）
     */
    public static PreferenceCache getPreferenceCache(Context context) {
        return new PreferenceCache(context, PREFERENCE_NAME);
    }

    /**
     * 接口数据缓存：cacheKey 对应服务器返回的原文
     */
    public static PreferenceCache getHttpCache(Context context) {
        return new PreferenceCache(context, HTTP_CACHE_NAME);
    }
}
