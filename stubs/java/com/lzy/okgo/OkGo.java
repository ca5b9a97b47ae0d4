/*
 * Replacement for OkGo (com.lzy.okgo), which no registry serves: the members this app calls,
 * built on the served OkHttp. Requests are real HTTP POSTs of form fields (multipart when a file
 * is given); callbacks arrive on the main thread.
 *
 * Setting: the system property "shop.server" (for example http://127.0.0.1:8080), when set, sends
 * every request of the client to that base, keeping the request's path; Glide loads pictures
 * through the same client. The app's URLs name several hosts that are all one backend under /api/.
 *
 * A request given a tag can be cancelled by it, cancelTag(tag): its callback then gets nothing.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(resolve(chain.request().url().toString())).build()))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final OkGo INSTANCE = new OkGo();
    /** Calls whose callback has not run yet; touched on the main thread only. */
    private final List<Call> calls = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Starts tracking a call until its reply is handed on, see {@link #finished}. */
    public Call newCall(okhttp3.Request request) {
        Call call = CLIENT.newCall(request);
        calls.add(call);
        return call;
    }

    /** Stops tracking the call, on the main thread; true if its reply is still to be handed on. */
    public boolean finished(Call call) {
        calls.remove(call);
        return !call.isCanceled();
    }

    /** Cancels the calls tagged with tag, whether in flight or with a reply on its way. */
    public void cancelTag(Object tag) {
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    /** The URL after the "shop.server" setting has been applied. */
    public static HttpUrl resolve(String url) {
        HttpUrl given = HttpUrl.get(url);
        String server = System.getProperty("shop.server");
        if (server == null || server.isEmpty()) {
            return given;
        }
        HttpUrl base = HttpUrl.get(server);
        return given.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
