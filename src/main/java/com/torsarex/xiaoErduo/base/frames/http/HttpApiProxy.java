/*
 * Builds one shared Retrofit client, lazily, from the api_base_url resource once init has stored
 * the application context; create then turns service interfaces into callable APIs on it. Every
 * request passes an interceptor that adds the stored auth_token, when present, and logs method and
 * URL. Responses are parsed through MyGsonConverterFactory, and service methods may return RxJava2
 * types. init must run before the first getInstance, or getInstance throws.
 */
package com.torsarex.xiaoErduo.base.frames.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.R;
import com.torsarex.xiaoErduo.base.frames.http.decode.MyGsonConverterFactory;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the app's API services. The server address is the string resource api_base_url; every
 * request carries the signed-in user's auth token in the "token" header.
 */
public final class HttpApiProxy {
    private static final String TOKEN_HEADER = "token";
    /**
     * Only the application context is kept, so this static field never holds on to an Activity.
     */
    private static Context appContext;
    private static HttpApiProxy instance;
    private final Retrofit retrofit;

    /** Called once by the Application before any service is built. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so threads racing on the first call build only one client. The base URL is
     * fixed at that first build; a later init call does not change it.
     */
    public static synchronized HttpApiProxy getInstance() {
        if (instance == null) {
            if (appContext == null) {
                throw new IllegalStateException("HttpApiProxy.init(Context) was not called");
            }
            instance = new HttpApiProxy(appContext.getString(R.string.api_base_url));
        }
        return instance;
    }

    private HttpApiProxy(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, not when the client is built, so a login
                    // or logout applies to the next call without rebuilding anything. A null or
                    // empty token sends the request unchanged.
                    Object token = SharedPreferenceUtils.getInstance().getConfig("auth_token", null);
                    if (token != null && !TextUtils.isEmpty(token.toString())) {
                        // header() replaces any token header the service method already set,
                        // rather than adding a second one.
                        request = request.newBuilder().header(TOKEN_HEADER, token.toString()).build();
                    }
                    LogUtil.getInstance().e(request.method() + " " + request.url());
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new MyGsonConverterFactory(new Gson()))
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
