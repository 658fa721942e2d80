/*
 * Observer base that converts every error with ApiException.handleException and hands it to
 * onError(ApiException). Completion is a no-op, so subclasses need only handle items and API
 * errors.
 */
package com.sytetor.core.http.subsciber;

import com.sytetor.core.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * 错误统一转换为 ApiException
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    public abstract void onError(ApiException e);

    @Override
    public void onComplete() {
    }
}
