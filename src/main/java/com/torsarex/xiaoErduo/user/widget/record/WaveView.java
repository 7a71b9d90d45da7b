/*
 * Draws two sine curves mirrored about the horizontal centre, each spanning one full period across
 * the width, and animates them by shifting their phase every 100 ms. start begins the animation,
 * pause freezes the curves last drawn, and release leaves the view blank. Each of these returns
 * early if the state is already the one asked for. Only the STATE_START branch schedules further
 * frames, so the animation stops as soon as the state changes.
 */
package com.torsarex.xiaoErduo.user.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("unused")
public class WaveView extends View {
    private final String TAG = WaveView.class.getSimpleName();

    /**
     * Phase in radians added to every point; it advances by 1 each frame and is kept within [0,
     * 2π).
     */
    private float mTheta = 0;
    private Paint mPaint;
    private Path mPath, mPath2;

    /**
     * Stroke width in pixels.
     */
    private int size = 3;
    private int color = Color.parseColor("#FF405D");

    private final int STATE_PAUSE = 0;
    private final int STATE_RELEASE = 2;
    private final int STATE_START = 1;
    /**
     * Starts released, so nothing is drawn until start.
     */
    private int WAVE_STATE = STATE_RELEASE;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(size);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);

        mPath = new Path();

        mPath2 = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (WAVE_STATE){
            case STATE_PAUSE:
                // Redraws the curves from the last wave frame without advancing the phase or
                // scheduling another frame.
                canvas.drawPath(mPath, mPaint);
                canvas.drawPath(mPath2, mPaint);
                break;
            case STATE_START:
                drawWave(canvas);
                break;
            case STATE_RELEASE:
                break;
            default:
                drawCenterLine(canvas);
                break;
        }

    }

    /**
     * 画无频率的直线
     * @param canvas 画布
     */
    private void drawCenterLine(Canvas canvas) {
        mPath.reset();
        //获取控件的高度
        int height = getHeight();
        mPath.moveTo(0, height / 2);
        //控件的宽度
        int width = getWidth();
        mPath.lineTo(width, height / 2);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 描述：画正弦曲线
     */
    private void drawWave(Canvas canvas) {
        //每次绘制需要重置
        mPath.reset();
        mPath2.reset();
        //获取控件的高度
        int height = getHeight();
        int centerY = height / 2;
        //控件的宽度
        int currMeasuredWidth = getWidth();

        for (int i = 0; i < currMeasuredWidth; i++) {
            // The amplitude is centerY and the offset is height - centerY, so the curve fills the
            // full height. For example, with height 100 and width 300, i = 75 and phase 0 give
            // sin(π/2) = 1, so y = 50 + 50 = 100.
            float y = (float) (Math.sin((float) i / currMeasuredWidth * 2 * Math.PI + mTheta) * centerY + height - centerY);
            if (i == 0) {
                //设置那条正弦曲线的起点
                mPath.moveTo(0, y);

                //设置那条相反相位正弦曲线的起点
                mPath2.moveTo(0, height - y);
            }
            //绘制正弦曲线
            mPath.lineTo(i, y);

            //绘制相反相位正弦曲线
            mPath2.lineTo(i, height - y);
        }

        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath2, mPaint);

        // One radian per frame is about 57 degrees, so the wave repeats roughly every 6.3 frames.
        mTheta += 1;
        if (mTheta >= 2 * Math.PI) {
            mTheta -= 2 * Math.PI;
        }
        postInvalidateDelayed(100);
    }

    /**
     * 释放
     */
    public void release(){
        if(WAVE_STATE == STATE_RELEASE){
            return;
        }
        WAVE_STATE = STATE_RELEASE;
        invalidate();
    }

    /**
     * 暂停
     */
    public void pause(){
        if(WAVE_STATE == STATE_PAUSE){
            return;
        }
        // No invalidate: the frame already scheduled draws the frozen curves and ends the loop.
        WAVE_STATE = STATE_PAUSE;
    }

    public void start(){
        if(WAVE_STATE == STATE_START){
            return;
        }
        WAVE_STATE = STATE_START;
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        // Applies from the next draw, since no redraw is requested here.
        mPaint.setStrokeWidth(size);
    }

    public void setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
    }
}
