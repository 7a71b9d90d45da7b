package com.torsarex.xiaoErduo.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings file (e.g. the search history his1..his4). Values keep their type; get returns
 * the default when the key is not set.
 */
public class SPUtils {
    private static final String FILE = "sp_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        put(sp(context), key, value);
    }

    /** Stores value under key in its own type (int, long, float, boolean, else String); null removes the key. */
    static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defValue) {
        Object value = sp(context).getAll().get(key);
        return value == null ? defValue : value;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
