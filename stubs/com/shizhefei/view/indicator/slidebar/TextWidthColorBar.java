// Stand-in for the shizhefei TextWidthColorBar (com.shizhefei.view.indicator.slidebar): a coloured line under the
// selected tab, as wide as the tab's text.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class TextWidthColorBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    public TextWidthColorBar(Context context, Indicator indicator, int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    private static TextView findText(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Draws the bar centred under the tab, whose parent starts at left; bottom is the indicator's height. */
    public void draw(Canvas canvas, View tab, int left, int bottom) {
        TextView text = findText(tab);
        float width = text != null ? text.getPaint().measureText(String.valueOf(text.getText())) : tab.getWidth();
        float centre = left + tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(centre - width / 2, bottom - height, centre + width / 2, bottom, paint);
    }
}
