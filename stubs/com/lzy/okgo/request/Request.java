// Stand-in for OkGo's request builders (com.lzy.okgo.request): tag, headers and params, then an async okhttp call.
// GET puts the params in the query, POST sends them as a form. The callback runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Collects tag, headers and params, then execute enqueues one okhttp call and posts the result to
 * the main looper: a 2xx code reaches onSuccess with the body text, an unparsable URL or network
 * failure reaches onError with a null body, and any other code reaches onError with the body and
 * an "HTTP code" exception.
 */
public class Request<T> {
    private final String method;
    private final String url;
    private final OkHttpClient client;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public Request(String method, String url, OkHttpClient client) {
        this.method = method;
        this.url = url;
        this.client = client;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Request<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        try {
            HttpUrl httpUrl = HttpUrl.get(url);
            if ("GET".equals(method)) {
                HttpUrl.Builder u = httpUrl.newBuilder();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    u.addQueryParameter(p.getKey(), p.getValue());
                }
                builder.url(u.build()).get();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    form.add(p.getKey(), p.getValue() == null ? "" : p.getValue());
                }
                builder.url(httpUrl).post(form.build());
            }
        } catch (IllegalArgumentException e) {
            main.post(() -> callback.onError(new Response<String>(null, e)));
            return;
        }
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<String>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() == null ? null : response.body().string();
                response.close();
                main.post(() -> {
                    if (code >= 200 && code < 300) {
                        callback.onSuccess(new Response<>(body, null));
                    } else {
                        callback.onError(new Response<>(body, new IOException("HTTP " + code)));
                    }
                });
            }
        });
    }
}
