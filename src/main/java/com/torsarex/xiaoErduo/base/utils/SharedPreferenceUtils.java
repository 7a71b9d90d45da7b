package com.torsarex.xiaoErduo.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings in one SharedPreferences file. Values keep their type
 * (int, long, float, boolean, String); adding null removes the key.
 */
public class SharedPreferenceUtils {
    private static final String FILE = "app_config";
    private static Context appContext;
    private static SharedPreferenceUtils instance;
    private final SharedPreferences sp;

    /** Called once by the Application before any setting is read. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized SharedPreferenceUtils getInstance() {
        if (instance == null) {
            if (appContext == null) {
                throw new IllegalStateException("SharedPreferenceUtils.init(Context) was not called");
            }
            instance = new SharedPreferenceUtils(appContext);
        }
        return instance;
    }

    private SharedPreferenceUtils(Context context) {
        sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void addConfig(String key, Object value) {
        SPUtils.put(sp, key, value);
    }

    /** The stored value, or defValue when the key is not set. */
    public Object getConfig(String key, Object defValue) {
        Object value = sp.getAll().get(key);
        return value == null ? defValue : value;
    }
}
