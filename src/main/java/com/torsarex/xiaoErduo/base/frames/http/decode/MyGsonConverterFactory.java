/*
 * Gives Retrofit a response converter for each service return type, pairing the shared Gson with
 * Gson's adapter for that type. Only response bodies are handled here.
 */
package com.torsarex.xiaoErduo.base.frames.http.decode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses every API response body with MyGsonResponseConverter (DES decode, then Gson).
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is chosen from the declared return type of the service method.
        return new MyGsonResponseConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
