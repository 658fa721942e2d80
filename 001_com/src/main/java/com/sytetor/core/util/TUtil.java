package com.sytetor.core.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Instantiates the type arguments of generic base classes.
 */
public class TUtil {

    private TUtil() {
    }

    /**
     * A new instance of type argument i of o's nearest generic superclass that names a class there:
     * for {@code class A extends Base<P, M>}, getT(a, 0) is a new P. Null when no superclass names
     * one, or when it cannot be instantiated by its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> cls = o.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                if (i < arguments.length && arguments[i] instanceof Class) {
                    try {
                        return (T) ((Class<?>) arguments[i]).newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        return null;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
