package com.wa.sdk.common.utils;

public final class StringUtil {

    private StringUtil() { }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
