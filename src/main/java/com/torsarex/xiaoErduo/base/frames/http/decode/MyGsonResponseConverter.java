/*
 * Turns a Retrofit response body into a typed object: the whole body is read as text, passed
 * through DesUtil.encodeAll, and the result is parsed by the Gson TypeAdapter it was built with.
 */
package com.torsarex.xiaoErduo.base.frames.http.decode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.torsarex.xiaoErduo.base.utils.DesUtil;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @description GSON解档
 */

public class MyGsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The body is read fully into memory first, so the DesUtil step applies to the entire
        // payload before any parsing starts.
        String response = DesUtil.encodeAll(responseBody.string());
        StringReader stringReader = new StringReader(response);
        JsonReader jsonReader = gson.newJsonReader(stringReader);
        try {
            return adapter.read(jsonReader);
        } finally {
            responseBody.close();
        }
    }
}
