/*
 * Static helpers built on the application context from App.mContext(): view inflation, dp/px
 * conversion, resource lookup, and one private SharedPreferences file named by PREFS_NAME. Each
 * preference method opens that file on first use and stores it in the shared static field, so any
 * of them may be called first and later calls reuse it. Writes use commit, which finishes before
 * the method returns. The key constants name the stored login fields.
 */
package com.pelvator.pelvator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

public class SPUtils {

    /**
     * Opened lazily by whichever preference method runs first, then shared by all of them.
     */
    private static SharedPreferences sharedPreferences;

    public static View inflate(int layoutId) {
        return View.inflate(App.mContext(), layoutId, null);
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, so the result rounds to
     * nearest: 10 dip at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
     */
    public static int dip2px(int dip) {
        // 获取屏幕的分辨率设置，密度
        DisplayMetrics metrics = App.mContext().getResources().getDisplayMetrics();
        // metrics.density 可以获取屏幕的密度
        return (int) (dip * metrics.density + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, which
     * truncates to 10 dip.
     */
    public static int px2dip(int px) {
        // 获取屏幕的分辨率设置，密度
        DisplayMetrics metrics = App.mContext().getResources().getDisplayMetrics();
        // metrics.density 可以获取屏幕的密度
        return (int) (px / metrics.density + 0.5f);
    }


    public static String getString(int id) {
        return App.mContext().getResources().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return App.mContext().getResources().getDrawable(id);
    }

    public static int getDimens(int id) {
        return App.mContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * Name of the private preferences file that every read and write method below uses.
     */
    public static final String PREFS_NAME = "logins";

    public static final String ID = "id";

    public static final String SEX = "sex";

    public static final String AVATARURL = "avatarUrl";

    public static final String TOKEN = "token";

    public static final String NICKNAME = "nickName";

    public static final String IS_WX_BINDING = "isWxBinding";

    public static final String PHONE = "phone";

    public static final String BIRTHDAY = "birthday";

    //写值
    public static void saveString(String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = App.mContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        // commit writes synchronously before returning, unlike apply.
        edit.commit();
    }

    //读值
    public static String getString(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = App.mContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A missing key yields an empty string rather than null.
        return sharedPreferences.getString(key, "");
    }


    public static boolean getBoolean(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = App.mContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A missing key yields false.
        return sharedPreferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = App.mContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }


    /**
     * 按照key清除SP
     *
     * @param key key值
     */
    public static void clearSp(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = App.mContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void clearAll() {
        if (sharedPreferences == null) {
            sharedPreferences = App.mContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in this preferences file.
        editor.clear();
        editor.commit();
    }
}
