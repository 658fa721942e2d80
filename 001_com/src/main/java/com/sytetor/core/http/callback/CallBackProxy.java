/*
 * Wraps a SimpleCallBack together with the result types. getType reads the data type R, and
 * getResultClass the envelope class T, from the type arguments of the anonymous subclass through
 * ProxyTypes.
 */
package com.sytetor.core.http.callback;

import com.sytetor.core.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * 以匿名子类使用：new CallBackProxy&lt;CustomApiResult&lt;X&gt;, X&gt;(callBack) {}。
 * data 的类型从第二个泛型参数读出。
 */
public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final SimpleCallBack<R> callBack;

    public CallBackProxy(SimpleCallBack<R> callBack) {
        this.callBack = callBack;
    }

    public SimpleCallBack<R> getCallBack() {
        return callBack;
    }

    public Type getType() {
        // Index 1 is R, the type of data; it is null when the subclass has no type arguments.
        return ProxyTypes.typeArgument(getClass(), 1);
    }

    public Class<?> getResultClass() {
        return ProxyTypes.resultClass(getClass());
    }
}
