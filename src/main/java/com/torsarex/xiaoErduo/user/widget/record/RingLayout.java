/*
 * Draws a circular progress ring around an optional centre image, filling clockwise from the top
 * as elapsed milliseconds approach value. The control flag picks the time source. When it is true,
 * the view times itself from each touch-down and every release pauses it. When it is false,
 * elapsed time is read from the listener's getSeek on every frame, and each release toggles
 * between running and paused. state moves between STATE_RING, STATE_PAUSE and STATE_END, plus -1
 * after start(true). onDraw keeps scheduling frames only while ringing. The listener is called
 * without null checks, so it must be set before any touch or any draw in external mode.
 */
package com.torsarex.xiaoErduo.user.widget.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torsarex.xiaoErduo.user.R;

/**
 * 描述：自定义动画控件
 */

@SuppressWarnings("unused")
public class RingLayout extends FrameLayout {
    private final String TAG = RingLayout.class.getSimpleName();
    /**
     * Elapsed milliseconds shown by the ring.
     */
    private long curDuration;        //时间
    /**
     * Reset on every press, so in self-control mode a press after a pause measures from zero again
     * rather than continuing.
     */
    private long startMillis;        //开始计时时间
    private float gap;//间隙
    private RectF arcRectf;
    private Paint mRingPaint, mRingbgPaint;
    private Path mPath;
    private Path ringBgPath, ringPath;

    private float ringWidth;//环宽度
    private int ringColor;//环颜色

    /**
     * Milliseconds for a full circle; setValue changes it.
     */
    private int value = 10 * 1000; //默认 10s
    /**
     * Delay in milliseconds between frames while ringing, about ten frames a second.
     */
    private int duration = 100;//绘制周期

    private final int STATE_RING = 1;
    private final int STATE_PAUSE = 2;
    private final int STATE_END = 3;

    /**
     * Starts at 0, which matches no constant, so nothing is drawn until a touch or start(false).
     */
    private int state;

    private RingStateChangeListener ringStateChangeListener;

    private boolean control = true;//默认自己控制，点击事件由自己管理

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
     * 初始化操作
     *
     * @param context 上下文对象
     * @param attrs   控件属性
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        // FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingLayout);
        // -1 means no centre image is added.
        int center = typedArray.getResourceId(R.styleable.RingLayout_center, -1);
        gap = typedArray.getFloat(R.styleable.RingLayout_gap, 2);
        ringWidth = typedArray.getFloat(R.styleable.RingLayout_ringWidth, 5);
        ringColor = typedArray.getColor(R.styleable.RingLayout_ringColor, Color.BLACK);
        typedArray.recycle();
        // The XML values are read as dp floats and converted to pixels here.
        ringWidth = dp2px(ringWidth);
        gap = dp2px(gap);
        if (center != -1) {
            ImageView view = new ImageView(context);
            view.setImageResource(center);
            addView(view);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // addView has already given the child default layout params, which are edited to a
            // fixed 80dp square.
            layoutParams.height = (int) dp2px(80);
            layoutParams.width = (int) dp2px(80);
            view.setLayoutParams(layoutParams);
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

        mRingbgPaint = new Paint();
        mRingbgPaint.setStyle(Paint.Style.STROKE);
        mRingbgPaint.setAntiAlias(true);
        mRingbgPaint.setColor(ringColor);
        // Same colour at alpha 60 of 255 for the unfilled track.
        mRingbgPaint.setAlpha(60);
        mRingbgPaint.setStrokeWidth(ringWidth);

        // Pushes the centre image inward clear of the ring; for example, with gap 2dp and width
        // 5dp at density 2, this gives 4 + 10 * 1.5 = 19 px on each side.
        int padding = (int) (gap + ringWidth * 1.5f);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In external mode progress comes from getSeek, and the listener hears ringPause or
        // ringEnd on every redraw that happens in those states.
        if(!control){
            curDuration = ringStateChangeListener.getSeek();
            if (state == STATE_PAUSE) {
                ringStateChangeListener.ringPause(control);
            } else if (state == STATE_END) {
                ringStateChangeListener.ringEnd(control);
            }
        }

        // A pause redraws the paths built in the last running frame without rebuilding them,
        // freezing the ring; any state other than running draws nothing.
        if (state == STATE_PAUSE) {
            canvas.drawPath(ringBgPath, mRingbgPaint);
            canvas.drawPath(ringPath, mRingPaint);
            return;
        } else if (state != STATE_RING) {
            return;
        }

        // The limit is checked before drawing, so the view goes blank instead of showing a full
        // circle, and no further frame is scheduled.
        if (curDuration >= value) {
            state = STATE_END;
            ringStateChangeListener.ringEnd(control);
            return;
        }

        ringBgPath.reset();
        ringPath.reset();

        //获取控件的高度 ，宽度
        int height = getHeight();
        // The radius comes from the height only; for example, height 200 and ring width 10 give
        // 90. The arc rectangle below spans 200 - 2 * 10 = 180, matching that circle.
        int radius = (int) (height / 2 - ringWidth);
        int centerX = getWidth() / 2;

        //画背景
        ringBgPath.addCircle(centerX, height / 2, radius, Path.Direction.CW);
        canvas.drawPath(ringBgPath, mRingbgPaint);

        // The float cast avoids integer division; 2,500 of 10,000 ms gives 90 degrees.
        float angle = (float) curDuration / value * 360;

        arcRectf.left = centerX - radius;
        arcRectf.top = 0 + ringWidth;
        arcRectf.bottom = height - ringWidth;
        arcRectf.right = centerX + radius;

        //画弧形
        ringPath.addArc(arcRectf, 270, angle);
        canvas.drawPath(ringPath, mRingPaint);

        //不断画环
        postInvalidateDelayed(duration);

        //如果由自己控制
        if(control){
            // Updated after drawing, so each frame shows the time measured at the end of the frame
            // before.
            curDuration = System.currentTimeMillis() - startMillis;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In external mode a press changes nothing, but returning true keeps the following
                // ACTION_UP coming.
                if(!control){
                    return true;
                }
                startMillis = System.currentTimeMillis();
                // Pressing after the ring has completed starts it again from zero.
                if(state == STATE_END || curDuration >= value){
                    curDuration = 0;
                }
                ringStateChangeListener.ringStart(control);
                state = STATE_RING;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if(control){
                    state = STATE_PAUSE;
                    ringStateChangeListener.ringPause(control);
                    invalidate();
                }else{
                    // A tap while running pauses; no invalidate is needed, because the already
                    // scheduled frame draws the frozen paths and ends the loop.
                    if(state == STATE_RING){
                        state = STATE_PAUSE;
                        ringStateChangeListener.ringPause(control);
                        break;
                    }else if(state == STATE_PAUSE){
                        state = STATE_RING;
                    }else if(state == STATE_END){
                        curDuration = 0;
                        state = STATE_RING;
                    }
                    invalidate();
                    ringStateChangeListener.ringStart(control);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 在控制者为父亲的时候，外界通过此方法当录音播放完毕可以手动停止播放动画
     */
    public void stopRing(){
        // STATE_END draws nothing, so the ring disappears; in external mode that redraw also calls
        // ringEnd.
        state = STATE_END;
        invalidate();
    }

    /**
     * 在控制者为父亲的时候，外界通过此方法当录音播放暂停可以手动停止播放动画
     */
    public void pauseRing(){
        // No invalidate: the change shows on the next scheduled frame, which draws the frozen
        // paths and stops the loop.
        state = STATE_PAUSE;
    }

    /**
     * dp转換px
     *
     * @param dipValue dp值
     * @return 返回px值
     */
    private float dp2px(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getContext().getResources().getDisplayMetrics());
    }

    public void setRingStateChangeListener(RingStateChangeListener ringStateChangeListener) {
        this.ringStateChangeListener = ringStateChangeListener;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * 设置控制者，开始播放指令，由外调用
     * @param control 控制者
     */
    public void start(boolean control){
        // start(true) sets -1, which draws nothing and waits for a touch; start(false) begins
        // running at once, with progress taken from getSeek.
        this.control = control;
        curDuration = 0;
        if(!control){
            state = STATE_RING;
        }else{
            state = -1;//标识
        }

        invalidate();
    }

    /**
     * @param control 控制者
     */
    public void setControl(boolean control) {
        this.control = control;
    }

    /**
     * 设置控件中心图片
     * @param resId 图片
     */
    public void setCenter(int resId){
        // The centre image is assumed to be child 0; if that child is missing or is not an
        // ImageView, nothing changes.
        View childAt = getChildAt(0);
        if(childAt instanceof ImageView){
            ImageView imageView = (ImageView)childAt;
            imageView.setImageResource(resId);
        }
    }

    public interface RingStateChangeListener {
        /**
         * 开始
         * @param control 控制者
         */
        void ringStart(boolean control);

        /**
         * 结束
         * @param control 控制者
         */
        void ringEnd(boolean control);

        /**
         * 暂停
         * @param control 控制者
         */
        void ringPause(boolean control);

        /**
         * 获取录音播放时间
         */
        int getSeek();

        /**
         * 再次播放
         * @param control 控制者
         */
        void restart(boolean control);
    }
}
