// Stand-in for happybubble's BubbleLayout (com.xujiaji.happybubble): a FrameLayout drawn as a rounded bubble with a
// triangle ("look") on the side that faces the anchor.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    /** Side the look points to. */
    public enum Look {LEFT, TOP, RIGHT, BOTTOM}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Look look = Look.BOTTOM;
    private int lookLength, lookWidth, bubbleRadius, shadowRadius;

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
        setPadding(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                look == Look.RIGHT ? lookLength : 0, look == Look.BOTTOM ? lookLength : 0);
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
        this.shadowRadius = shadowRadius;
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
        float cx = w / 2f, cy = h / 2f, half = lookWidth / 2f;
        switch (look) {
            case TOP: triangle(cx - half, body.top, cx + half, body.top, cx, 0); break;
            case BOTTOM: triangle(cx - half, body.bottom, cx + half, body.bottom, cx, h); break;
            case LEFT: triangle(body.left, cy - half, body.left, cy + half, 0, cy); break;
            case RIGHT: triangle(body.right, cy - half, body.right, cy + half, w, cy); break;
        }
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    private void triangle(float x1, float y1, float x2, float y2, float tipX, float tipY) {
        Path t = new Path();
        t.moveTo(x1, y1);
        t.lineTo(tipX, tipY);
        t.lineTo(x2, y2);
        t.close();
        path.addPath(t);
    }
}
