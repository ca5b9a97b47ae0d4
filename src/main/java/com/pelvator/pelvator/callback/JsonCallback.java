package com.pelvator.pelvator.callback;

import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Converts the reply with Convert into the callback's generic type (LzyResponse&lt;T&gt;,
 * LzyResponse&lt;List&lt;T&gt;&gt;, Object, ...). A reply whose data doesn't fit that type ends in
 * onError, carrying the server's msg, which is shown.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String body = response.body().string();
        try {
            return Convert.fromJson(body, type);
        } catch (RuntimeException e) {
            String msg = null;
            try {
                JsonObject reply = Convert.fromJson(body, JsonObject.class);
                msg = reply.has("msg") ? reply.get("msg").getAsString() : null;
            } catch (RuntimeException notJson) {
                // not the server's envelope: the conversion error is reported
            }
            throw msg == null ? e : new ServerMessageException(msg, e);
        }
    }

    @Override
    public void onError(Response<T> response) {
        if (response.getException() instanceof ServerMessageException) {
            ToastUtils.show(response.getException().getMessage());
        }
    }

    /** A reply that the callback's type doesn't fit, with the message the server gave. */
    public static class ServerMessageException extends IllegalStateException {
        ServerMessageException(String msg, Throwable cause) {
            super(msg, cause);
        }
    }
}
