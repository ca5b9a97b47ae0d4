/*
 * Replacement for utilcode (com.blankj.utilcode.util): the served utilcode 1.30.7 is built on
 * AndroidX, which this support-library app can't take. One toast at a time: a new one replaces
 * the one showing.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private static Toast toast;

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getApp(), text, duration);
        toast.show();
    }
}
