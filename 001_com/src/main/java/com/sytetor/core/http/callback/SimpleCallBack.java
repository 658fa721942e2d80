/*
 * Receives one request's data or its error; onCompleted is an optional hook that does nothing by
 * default.
 */
package com.sytetor.core.http.callback;

import com.sytetor.core.http.exception.ApiException;

/**
 * 请求结果回调，在主线程调用
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    public void onCompleted() {
    }
}
