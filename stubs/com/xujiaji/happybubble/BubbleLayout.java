// Stand-in for happybubble's BubbleLayout (com.xujiaji.happybubble): a FrameLayout drawn as a rounded bubble with a
// triangle ("look") on the top or bottom side, the one that faces the anchor.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    /** Side the look points to. */
    public enum Look {TOP, BOTTOM}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.BOTTOM;
    private int lookLength, lookWidth, bubbleRadius;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(0xFFFFFFFF);
        lookLength = Util.dpToPx(context, 12);
        lookWidth = Util.dpToPx(context, 8);
        bubbleRadius = Util.dpToPx(context, 8);
        applyPadding();
    }

    private void applyPadding() {
        setPadding(0, look == Look.TOP ? lookLength : 0, 0, look == Look.BOTTOM ? lookLength : 0);
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        applyPadding();
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public void setShadowRadius(int shadowRadius) {
        paint.setShadowLayer(shadowRadius, 0, 0, 0x66000000);
        invalidate();
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    public void setLook(Look look) {
        this.look = look;
        applyPadding();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        RectF body = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        // The look is always centred on the bubble's width in this stub, while BubbleLayout lets
        // its place along the side be set.
        float cx = w / 2f, half = lookWidth / 2f, base = look == Look.TOP ? body.top : body.bottom;
        Path t = new Path();
        t.moveTo(cx - half, base);
        t.lineTo(cx, look == Look.TOP ? 0 : h);
        t.lineTo(cx + half, base);
        t.close();
        path.addPath(t);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
