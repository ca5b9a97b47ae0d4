/*
 * Wraps one shared Gson instance behind static helpers. Every fromJson and toJson overload
 * delegates straight to it. The two formatJson methods parse text into a JsonElement and
 * re-serialize it through Chuck's JsonConvertor. On failure, the String variant returns its input
 * and the Object variant returns the exception message.
 */
package com.pelvator.pelvator.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * Returns the holder's Gson. The holder class is initialized only on first access, so the
     * instance is built lazily and once, and class initialization makes that creation thread-safe.
     */
    private static Gson create() {
        return GsonHolder.gson;
    }

    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * 格式化Json字符串，使其更加友好
     */
    public static String formatJson(String json) {
        try {
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(json);
            return JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
            return json;
        }
    }

    public static String formatJson(Object object) {
        try {
            JsonParser jp = new JsonParser();
            JsonElement je = jp.parse(toJson(object));
            return JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
            // Unlike the String variant, a failure here yields the exception's message, which may
            // be null.
            return e.getMessage();
        }
    }
}
