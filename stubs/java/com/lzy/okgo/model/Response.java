/* Replacement for OkGo's Response (see com.lzy.okgo.OkGo): the converted body, or the error, and the HTTP code. */
package com.lzy.okgo.model;

/**
 * Holds only the body, the error and the HTTP code; OkGo's Response also carries the raw reply and
 * its headers.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    private Response(T body, Throwable exception, okhttp3.Response raw) {
        this.body = body;
        this.exception = exception;
        this.code = raw == null ? -1 : raw.code();
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        return new Response<>(null, exception, raw);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
