/*
 * Reads the type arguments that an anonymous subclass gives to its direct proxy superclass; this
 * is how CallBackProxy and CallClazzProxy learn T and R.
 */
package com.sytetor.core.http.callback;

import com.google.gson.reflect.TypeToken;
import com.sytetor.core.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 读取代理匿名子类上的泛型参数
 */
final class ProxyTypes {

    private ProxyTypes() {
    }

    static Type typeArgument(Class<?> proxyClass, int index) {
        Type superType = proxyClass.getGenericSuperclass();
        // A subclass that extends the proxy without type arguments has a plain Class as its
        // superclass, so the result is null.
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[index];
        }
        return null;
    }

    /**
     * 外层数据的类，如 CustomApiResult；读不到时为 ApiResult
     */
    static Class<?> resultClass(Class<?> proxyClass) {
        Type type = typeArgument(proxyClass, 0);
        // The raw type drops the parameters, so CustomApiResult<X> gives CustomApiResult.class.
        return type == null ? ApiResult.class : TypeToken.get(type).getRawType();
    }
}
