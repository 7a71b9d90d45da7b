/*
 * Draws a fixed bitmap with a circular progress arc around it, the arc growing clockwise from the
 * top. The view sizes itself from the bitmap, and refresh sets how much of the circle is drawn.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torsarex.xiaoErduo.chatroom.R;

public class ProgressImageView extends View {

    private int progress;

    private Bitmap bitmap;

    private RectF out = new RectF();

    private Paint paint = new Paint();

    private int radius;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The img attribute must hold a bitmap drawable; its width becomes radius, so a 40px image
     * gives an 80x80 view with the arc inset 2px to keep the 2px stroke inside.
     */
    public ProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressImageView, defStyleAttr, 0);
        bitmap = ((BitmapDrawable) a.getDrawable(R.styleable.ProgressImageView_img)).getBitmap();
        a.recycle();
        paint.setAntiAlias(true);
        radius = bitmap.getWidth();
        out.set(2, 2, radius * 2 - 2, radius * 2 - 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size the parent measured with a square twice the bitmap width.
        setMeasuredDimension(radius * 2, radius * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, 0);
        // Offsetting by radius/2 centres a bitmap of width radius horizontally in the 2·radius
        // square.
        canvas.drawBitmap(bitmap, radius / 2, radius / 2, paint);
        paint.setColor(Color.parseColor("#7300ae"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // Start angle 270 is the top of the circle; progress is the sweep in degrees.
        canvas.drawArc(out, 270, progress, false, paint);
    }

    /**
     * Takes progress as a fraction of a turn: 0.25 gives 90 degrees and 1 a full circle, truncated
     * to whole degrees.
     */
    public void refresh(float milliseconds) {
        /**
         * 360*进度
         */
        float angel = 360 * milliseconds;
        progress = (int) angel;
        invalidate();
    }

    public void reset() {
        refresh(0);
    }
}
