package com.torsarex.xiaoErduo.playwith.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

/**
 * Rounded-rectangle backgrounds made in code, and colour lookup.
 */
public class DrawableUtils {

    /** A rectangle filled with color, corners rounded by radius pixels. */
    public static GradientDrawable getCorner(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /** Like getCorner, with a border of strokeWidth pixels in strokeColor. */
    public static GradientDrawable getCornerWithStroke(int radius, int strokeWidth, int color, int strokeColor) {
        GradientDrawable drawable = getCorner(radius, color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
