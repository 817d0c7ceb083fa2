/*
 * Static helper that returns its varargs as a new ArrayList, which, unlike Arrays.asList, can grow
 * and shrink.
 */
package com.brivitra.domain.applets.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 集合工具
 */
public class CollectionUtil {

    private CollectionUtil() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> createArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
