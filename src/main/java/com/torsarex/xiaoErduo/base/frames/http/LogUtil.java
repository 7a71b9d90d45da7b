package com.torsarex.xiaoErduo.base.frames.http;

import android.util.Log;

/**
 * Debug log of the network layer, under one tag.
 */
public class LogUtil {
    private static final String TAG = "HttpApi";
    private static final LogUtil instance = new LogUtil();

    public static LogUtil getInstance() {
        return instance;
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
