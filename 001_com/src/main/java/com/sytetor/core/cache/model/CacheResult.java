/*
 * Pairs a result with where it came from; data is public and can be replaced, while isCache is
 * fixed at construction.
 */
package com.sytetor.core.cache.model;

/**
 * 带缓存标记的结果：isCache() 为 true 时数据来自缓存
 */
public class CacheResult<T> {
    private final boolean isCache;
    public T data;

    public CacheResult(boolean isCache, T data) {
        this.isCache = isCache;
        this.data = data;
    }

    public boolean isCache() {
        return isCache;
    }
}
