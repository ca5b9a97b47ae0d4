/*
 * Replacement for utilcode (com.blankj.utilcode.util): the served utilcode 1.30.7 is built on
 * AndroidX, which this support-library app can't take.
 */
package com.blankj.utilcode.util;

public final class ScreenUtils {

    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
