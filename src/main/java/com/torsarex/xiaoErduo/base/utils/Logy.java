package com.torsarex.xiaoErduo.base.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Debug log. e(msg) logs under the "Logy" tag; with more than one argument the first is the tag
 * and the rest are joined into the message.
 */
public class Logy {
    private static final String TAG = "Logy";

    public static void e(String... msgs) {
        if (msgs == null || msgs.length == 0) {
            return;
        }
        if (msgs.length == 1) {
            Log.e(TAG, String.valueOf(msgs[0]));
        } else {
            Log.e(String.valueOf(msgs[0]), TextUtils.join("", java.util.Arrays.copyOfRange(msgs, 1, msgs.length)));
        }
    }

    /** Extra-visible log line for events worth spotting in a busy log. */
    public static void ex(String msg) {
        Log.e(TAG, "==> " + msg);
    }
}
