/*
 * Replacement for utilcode (com.blankj.utilcode.util): the served utilcode 1.30.7 is built on
 * AndroidX, which this support-library app can't take. JSON through one Gson.
 */
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
