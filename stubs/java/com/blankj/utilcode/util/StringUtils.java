/*
 * Replacement for utilcode (com.blankj.utilcode.util): the served utilcode 1.30.7 is built on
 * AndroidX, which this support-library app can't take.
 */
package com.blankj.utilcode.util;

public final class StringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
