// Stand-in for the UIKit's LQREmotionKit: where stickers are kept on this device and dp-to-px for the emoji panel.
package com.netease.nim.uikit.widget.emoji;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;

public final class LQREmotionKit {
    private static Context context;

    private LQREmotionKit() {
    }

    public static void init(Context context) {
        LQREmotionKit.context = context.getApplicationContext();
    }

    /** A folder in the app's private files; null before init. */
    public static String getStickerPath() {
        return context == null ? null : new File(context.getFilesDir(), "sticker").getAbsolutePath();
    }

    public static int dip2px(int dp) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
