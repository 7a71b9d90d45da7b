/*
 * Draws a circular progress ring around an optional centre image, driven by three states: ring,
 * pause and end. In controlled mode a press starts the ring and a release pauses it, and progress
 * is the milliseconds since the latest press. Otherwise each release toggles play and pause, and
 * every frame reads progress from the listener's getSeek. onDraw posts its next frame every
 * duration milliseconds only while in the ring state. It reports start, pause and end through
 * RingStateChangeListener, which it expects to be set before any touch or draw reaches it.
 */
package com.netease.nim.uikit.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nim.uikit.R;

/**
 * 按键环形进度
 */

public class RingLayout extends FrameLayout {
    private final String TAG = RingLayout.class.getSimpleName();

    //圈环进程完成总值
    private int value = 10000;
    //绘制的频率
    private int duration = 100;
    //当前模拟的进度进程
    private long curDuration;

    /**
     * Wall-clock time of the latest ACTION_DOWN in controlled mode; each frame sets curDuration to
     * the time elapsed since then.
     */
    private long startMillis;
    //圈环与控件的间隙
    private float gap;
    //圈环宽度
    private float ringWidth;
    //圈环进度条颜色值
    private int ringColor;
    //画笔实例与填充路径
    private Paint mRingPaint, mRingbgPaint;
    private Path mPath;
    /**
     * Both paths are rebuilt on each ring-state frame and redrawn unchanged while paused, so a
     * paused ring shows the last frame's arc.
     */
    private Path ringPath, ringBgPath;
    private RectF arcRectf;
    //圈环状态回调
    private RingStateChangeListener ringStateChangeListener;

    /**
     * Holds 1, 2 or 3, or -1 after start(true); onDraw treats -1 like end and draws nothing.
     */
    private int state;//当前进度状态
    private final int STATE_RING = 1;// 继续完成有效进度
    private final int STATE_PAUSE = 2;//进度条暂停
    private final int STATE_END = 3;// 进度条完成重置

    //是否由用户控制模拟进度条
    private boolean control = true;
    private OnRingTouchListener onRingTouchListener;

    public RingLayout(Context context) {
        this(context, null);
    }

    public RingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始换布局
     *
     * @param context
     * @param attrs   设置的属性值
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        // FrameLayout skips onDraw by default; clearing this flag lets the ring be painted.
        setWillNotDraw(false);
        // gap and ringWidth are read as plain floats in dp and converted below; ringColor defaults
        // to black.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingLayout);
        int center = typedArray.getResourceId(R.styleable.RingLayout_center, -1);
        gap = typedArray.getFloat(R.styleable.RingLayout_gap, 2);
        ringWidth = typedArray.getFloat(R.styleable.RingLayout_ringWidth, 5f);
        ringColor = typedArray.getColor(R.styleable.RingLayout_ringColor, Color.parseColor("#000000"));
        typedArray.recycle();

        ringWidth = dp2px(ringWidth);
        gap = dp2px(gap);

        // The image is added only when the center attribute names a resource, which makes it child
        // 0 for setCenter.
        if (center != -1) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(center);
            addView(imageView);

            // addView has already given the child default FrameLayout params, so this is non-null;
            // the image is fixed at 80dp square.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = (int) dp2px(80);
            params.width = (int) dp2px(80);
            imageView.setLayoutParams(params);
        }

        mPath = new Path();
        arcRectf = new RectF();
        ringBgPath = new Path();
        ringPath = new Path();

        mRingPaint = new Paint();
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(ringColor);
        mRingPaint.setStrokeWidth(ringWidth);

        // The track uses the same colour at alpha 60 of 255, so the unfilled circle shows faintly
        // under the arc.
        mRingbgPaint = new Paint();
        mRingbgPaint.setStyle(Paint.Style.STROKE);
        mRingbgPaint.setAntiAlias(true);
        mRingbgPaint.setColor(ringColor);
        mRingbgPaint.setAlpha(60);
        mRingbgPaint.setStrokeWidth(ringWidth);

        // Padding keeps children clear of the ring: gap plus one and a half stroke widths. With
        // the defaults at density 2, gap is 4px and ringWidth 10px, giving 19px.
        int outgap = (int) (gap + ringWidth * 1.5f);
        setPadding(outgap, outgap, outgap, outgap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In listener mode progress comes from getSeek on every frame, and pause or end is
        // reported to the listener again on each draw in those states.
        if (!control) {
            curDuration = ringStateChangeListener.getSeek();
            if (state == STATE_PAUSE) {
                ringStateChangeListener.ringPause(control);
            } else if (state == STATE_END) {
                ringStateChangeListener.ringEnd(control);
            }
        }
        //暂停动态绘制
        if (state == STATE_PAUSE) {
            // Paused: repaint the last ring frame's paths without rebuilding them or posting
            // another frame.
            canvas.drawPath(ringBgPath, mRingbgPaint);
            canvas.drawPath(ringPath, mRingPaint);
            return;
        } else if (state != STATE_RING) {
            // End or the initial -1 state draws nothing, which clears the ring.
            return;
        }
        //控件恢复,判断是否已进完成
        if (curDuration >= value) {
            // Completion is checked before drawing: the state becomes end and no further frame is
            // posted.
            state = STATE_END;
            ringStateChangeListener.ringEnd(control);
            return;
        }

        ringBgPath.reset();
        ringPath.reset();
        //类似偏移量,gap为空白,rinrgWidth为环的宽度
        //绘制圆环背景

        final int height = getHeight();
        // The radius comes from the height alone and the circle is centred horizontally.
        // Subtracting ringWidth keeps the half-width stroke inside the top and bottom edges.
        final float centerY = height / 2;
        final float offset = this.ringWidth;
        int radius = (int) (centerY - offset);
        int centerX = getWidth() / 2;
        ringBgPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.drawPath(ringBgPath, mRingbgPaint);

        //绘制环形路径,根据进度比例换算角度
        float angle = curDuration / (float) value * 360;
        // The sweep scales progress to 360 degrees: with value 10000 and curDuration 2500 the arc
        // spans 90 degrees. The bounds form a square 2 * radius wide around the circle.
        arcRectf.left = centerX - radius;
        arcRectf.top = offset;
        arcRectf.bottom = height - offset;
        arcRectf.right = centerX + radius;
        // 270 degrees is the top of the circle, so the arc grows clockwise from twelve o'clock.
        ringPath.addArc(arcRectf, 270f, angle);
        canvas.drawPath(ringPath, mRingPaint);

        // Only the ring state reaches this line, so the redraw loop stops by itself after pause or
        // end.
        postInvalidateDelayed(duration);

        if (control) {
            // This is updated after drawing, so each frame shows progress measured one frame
            // earlier. In controlled mode value is a duration in milliseconds, 10 seconds by
            // default.
            curDuration = System.currentTimeMillis() - startMillis;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRingTouchListener != null) {
            onRingTouchListener.onTouch(event);
        }
        // In controlled mode a press starts the ring and a release pauses it. Otherwise presses do
        // nothing and each release toggles between ring and pause, restarting from zero after end.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (control) {
                    startMillis = System.currentTimeMillis();
                    //已结束,则每次重置0
                    if (state == STATE_END || curDuration >= value) {
                        // A finished ring restarts from zero. Otherwise curDuration stays until
                        // the next frame replaces it with the time since this press.
                        curDuration = 0;
                    }
                    ringStateChangeListener.ringStart(control);
                    state = STATE_RING;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (control) {
                    state = STATE_PAUSE;
                    ringStateChangeListener.ringPause(control);
                    invalidate();
                } else {
                    // Pausing breaks out before invalidate and ringStart; the already posted frame
                    // then paints the paused ring.
                    if (state == STATE_RING) {
                        state = STATE_PAUSE;
                        ringStateChangeListener.ringPause(control);
                        break;
                    } else if (state == STATE_PAUSE) {
                        state = STATE_RING;
                    } else if (state == STATE_END) {
                        curDuration = 0;
                        state = STATE_RING;
                    }
                    invalidate();
                    ringStateChangeListener.ringStart(control);
                }
                break;
        }
        // Consuming every event, including the down, is what lets the later ACTION_UP reach this
        // view.
        return true;
    }

    /**
     * The next draw clears the ring and, in listener mode, reports ringEnd.
     */
    public void stopRing() {
        state = STATE_END;
        invalidate();
    }

    /**
     * This does not invalidate: the pending delayed frame sees the pause state, draws the last
     * paths and stops the loop.
     */
    public void pauseRing() {
        // 避免状态翻转
        if (state == STATE_PAUSE) return;
        state = STATE_PAUSE;
    }

    private float dp2px(float dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public void setRingStateChangeListener(RingStateChangeListener ringStateChangeListener) {
        this.ringStateChangeListener = ringStateChangeListener;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Resets progress. Listener mode starts drawing at once, while controlled mode waits in the -1
     * state for the first press.
     */
    public void start(boolean control) {
        this.control = control;
        curDuration = 0;

        if (!control) {
            state = STATE_RING;
        } else {
            //默认时暂停状态,只有用户按下时才开启
            state = -1;
        }
        invalidate();
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    /**
     * The image changes only when child 0 is an ImageView, as it is when the center attribute was
     * set.
     */
    public void setCenter(int drawableId) {
        View childAt = getChildAt(0);
        if (childAt instanceof ImageView) {
            ((ImageView) childAt).setImageResource(drawableId);
        }
    }

    public void setOnTouchListener(OnRingTouchListener onTouchListener) {
        this.onRingTouchListener = onTouchListener;
    }

    public interface OnRingTouchListener {
        void onTouch(MotionEvent event);
    }

    /**
     * Each callback receives the current control flag; when control is false, getSeek supplies
     * progress in the same units as value.
     */
    public interface RingStateChangeListener {
        // 圆环开始
        void ringStart(boolean control);

        // 圆环结束
        void ringEnd(boolean control);

        // 圆环重置
        void restart(boolean control);

        //圆环暂停
        void ringPause(boolean control);

        //获取当前进度
        int getSeek();
    }
}
