/*
 * Static-only helpers, and the private constructor stops anyone creating an instance. Both methods
 * accept null without throwing.
 */
package com.dalsalix.scan.common.vo;

import java.util.Locale;

/**
 * String helpers for the VO getters and setters.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "". Whitespace is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Upper-cases codes; null stays null.
     */
    public static String toUpper(String str) {
        // Locale.ROOT keeps the mapping fixed: for example, "i" becomes "I" even when the default
        // locale is Turkish.
        return str == null ? null : str.toUpperCase(Locale.ROOT);
    }
}
