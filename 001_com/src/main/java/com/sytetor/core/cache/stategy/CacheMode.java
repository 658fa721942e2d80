package com.sytetor.core.cache.stategy;

/**
 * 请求的缓存方式，未设置时不缓存
 */
public enum CacheMode {
    /**
     * 先请求网络，成功后写入缓存；网络失败（不含服务器返回的业务错误）时读取缓存
     */
    FIRSTREMOTE
}
