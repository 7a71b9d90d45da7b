/*
 * Draws RINGS white circles centred in the view that grow and fade, timed by the clock since
 * start() rather than by an animator. start() records the start time and asks for a frame. Each
 * onDraw derives every ring's radius and alpha from the elapsed time and asks for the next frame,
 * so the loop keeps itself going while running is true. stop() and detaching clear the flag, so
 * the next onDraw draws nothing and schedules nothing.
 */
package com.torsarex.xiaoErduo.chatroom.widghts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread from the middle of the view and fade out, shown around a seat while its
 * user speaks. start() and stop() may be called again and again.
 */
public class WaterRippleView extends View {
    private static final long PERIOD = 1500;
    private static final int RINGS = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        // A repeated start() keeps the current timing instead of restarting the rings.
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void stop() {
        running = false;
        // Forces one more draw, which sees running false and leaves the view blank.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the self-scheduling frame loop.
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        float min = max * 0.6f;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // Rings are offset by PERIOD / RINGS. At 300 ms elapsed, ring 0 has phase 0.2 and ring
            // 1 has (300 + 750) / 1500 = 0.7.
            float phase = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            // Alpha falls from 120 at phase 0 to 0 at phase 1, while the radius grows from 60% of
            // the half-size to the full half-size.
            paint.setAlpha((int) (120 * (1 - phase)));
            canvas.drawCircle(cx, cy, min + (max - min) * phase, paint);
        }
        postInvalidateOnAnimation();
    }
}
