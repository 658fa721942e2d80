/*
 * Carries the data type that the caller passes in, plus the envelope class read from the anonymous
 * subclass's type arguments, which falls back to ApiResult when there are none.
 */
package com.sytetor.core.http.callback;

import com.sytetor.core.http.model.ApiResult;

import java.lang.reflect.Type;

/**
 * 以匿名子类使用：new CallClazzProxy&lt;CustomApiResult&lt;X&gt;, X&gt;(X.class) {}。
 * T 是外层数据的类，type 是 data 的类型。
 */
public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public Class<?> getResultClass() {
        return ProxyTypes.resultClass(getClass());
    }
}
