/*
 * Builds a solid-colour GradientDrawable whose four corners share one radius; the eight array
 * slots are the x/y radius pairs for top-left, top-right, bottom-right and bottom-left.
 */
package com.torsarex.xiaoErduo.chatroom.utils;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {
    public static GradientDrawable getRoundRectDrawable(int radius,int color) {
        float[] f = new float[8];
        f[0] = radius;
        f[1] = radius;
        f[2] = radius;
        f[3] = radius;
        f[4] = radius;
        f[5] = radius;
        f[6] = radius;
        f[7] = radius;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadii(f);
        bg.setColor(color);
        return bg;
    }
}
