/*
 * Replacement for OkGo's request base (see com.lzy.okgo.OkGo): collects form fields and files,
 * posts them with OkHttp and hands the reply to the callback on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps only a URL, a tag and form fields; OkGo's request also takes headers, cache modes, retries
 * and converters, none of which exist here.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private final String url;
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    private R put(String key, Object value) {
        List<Object> values = new ArrayList<>();
        values.add(value);
        params.put(key, values);
        return (R) this;
    }

    public R params(String key, String value) {
        return put(key, value == null ? "" : value);
    }

    public R params(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return put(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        return put(key, file);
    }

    public R addFileParams(String key, List<File> files) {
        params.put(key, new ArrayList<Object>(files));
        return (R) this;
    }

    private RequestBody body() {
        boolean multipart = false;
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                multipart |= value instanceof File;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
                form.add(entry.getKey(), (String) entry.getValue().get(0));
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                if (value instanceof File) {
                    File file = (File) value;
                    // Every file is sent as application/octet-stream, where OkGo picks the type
                    // from the file name.
                    parts.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.get("application/octet-stream"), file));
                } else {
                    parts.addFormDataPart(entry.getKey(), (String) value);
                }
            }
        }
        return parts.build();
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url).tag(tag).post(body()).build();
        OkGo.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    response = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    response = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(call, callback, response);
            }
        });
    }

    /** Hands the reply to the callback on the main thread, unless the call was cancelled. */
    private void deliver(final Call call, final AbsCallback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!OkGo.getInstance().finished(call)) {
                    return;
                }
                try {
                    if (response.getException() == null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
