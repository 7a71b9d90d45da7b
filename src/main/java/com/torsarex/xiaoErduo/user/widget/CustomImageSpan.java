/*
 * Both overrides centre the drawable on the middle of the font's ascent-to-descent span rather
 * than on the baseline: getSize widens the line metrics just enough to fit the image, and draw
 * shifts the canvas to that centre.
 */
package com.torsarex.xiaoErduo.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An inline image centred on the text line instead of sitting on the baseline.
 */
public class CustomImageSpan extends ImageSpan {

    public CustomImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        android.graphics.Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int center = pfm.ascent + fontHeight / 2;
            // E.g. ascent -28, descent 7 and an image 40 px high: the centre is -11, so ascent
            // becomes -31 and descent 9; a shorter image leaves the font's values.
            fm.ascent = fm.top = Math.min(pfm.ascent, center - rect.height() / 2);
            fm.descent = fm.bottom = Math.max(pfm.descent, center + rect.height() / 2);
        }
        // The advance width is the drawable's right bound.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
