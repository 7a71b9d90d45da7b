// Stand-in for OkGo (com.lzy.okgo.OkGo): builds GET and POST requests that run on okhttp.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

public class OkGo {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url, CLIENT);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url, CLIENT);
    }
}
