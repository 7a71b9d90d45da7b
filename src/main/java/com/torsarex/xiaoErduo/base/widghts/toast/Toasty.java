package com.torsarex.xiaoErduo.base.widghts.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts for results. Each new tip replaces the one still on screen, so quick repeats do not queue up.
 */
public class Toasty {
    private static Toast toast;

    /**
     * isSuccess only says whether the tip reports a success; both kinds show the message text.
     */
    public static void showTip(Context context, boolean isSuccess, String msg) {
        showTip(context, msg);
    }

    public static void showTip(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
