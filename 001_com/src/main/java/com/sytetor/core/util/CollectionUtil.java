package com.sytetor.core.util;

import java.util.Collection;

public class CollectionUtil {

    private CollectionUtil() {
    }

    /** True for null and for an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
