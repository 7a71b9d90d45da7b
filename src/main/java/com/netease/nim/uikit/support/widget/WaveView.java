/*
 * Draws two mirrored sine waves, each one full period across the view width, while started.
 * Pausing freezes the last drawn waves, and releasing draws nothing. Each started frame advances
 * the phase by one radian and posts the next redraw after 100 ms, so the animation runs only while
 * the state stays started.
 */
package com.netease.nim.uikit.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private final String TAG = WaveView.class.getSimpleName();
    //画笔及线条路径
    private Paint mPaint;
    private Path mPath,mPath2;

    /**
     * Phase offset in radians, kept within 0 to 2π by the wrap in drawWave.
     */
    private float mTheta = 0;//正弦函数的自变量θ

    private final int STATE_PAUSE = 0;
    private final int STATE_START = 1;
    private final int STATE_RELEASE = 2;
    /**
     * Starts released, so nothing is drawn until start is called.
     */
    private int WAVE_STATE = STATE_RELEASE;//查看状态的变量

    private int size = 3;
    private int color = Color.parseColor("#FF405D");

    public WaveView(Context context) {
        this(context,null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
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
            case STATE_RELEASE:
                break;
            // Paused: redraw the last started frame's paths without posting another frame.
            case STATE_PAUSE:
                canvas.drawPath(mPath, mPaint);
                canvas.drawPath(mPath2, mPaint);
                break;
            case STATE_START:
                drawWave(canvas);
                break;
            default:
                drawCenterLine(canvas);
                break;
        }
    }

    //绘制中轴线
    private void drawCenterLine(Canvas canvas) {
        mPath.reset();
        int height = getHeight();//控件高度
        mPath.moveTo(0,height/2);
        int width = getWidth();//控件宽度
        mPath.lineTo(width,height/2);
        canvas.drawPath(mPath, mPaint);
    }

    //绘制正弦波形
    private void drawWave(Canvas canvas) {
        mPath.reset();
        mPath2.reset();

        int height = getHeight();//控件高度
        int halfHeight = height/2;

        int width = getWidth();//控件宽度
        for (int i=0; i<width;i++){
            // The amplitude is half the height, and x covers one full period over the width.
            float y = (float) (((float)halfHeight) * Math.sin(i/(float)width * 2 * Math.PI + mTheta));
            // With height 100, halfHeight is 50 and y runs from 0 to 100, so the wave fills the
            // full height. At i = width/4 with phase 0 the sine is 1 and y is 100.
            y += height-halfHeight;
            if (i==0) {
                mPath.moveTo(0,y);
                mPath2.moveTo(0, height - y);
            }
            mPath.lineTo((float) i, y);
            // The second path mirrors the first about the horizontal midline, so the two waves
            // cross at the centre line.
            mPath2.lineTo((float) i, height - y);
        }
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath2, mPaint);
        double max = 2 * Math.PI;
        // At one radian per frame a cycle takes about 6.3 frames, roughly 0.63 s at 100 ms per
        // frame.
        mTheta += 1.0f;
        //初始化后,mTheta从0到2∏变化,全程设定为2∏

        if (mTheta >= max) {
            // Subtracting instead of zeroing keeps the phase continuous across the wrap.
            mTheta -= max;
        }
        postInvalidateDelayed(100);
    }

    /**
     * Invalidating draws an empty frame, which hides the waves.
     */
    public void release(){
        if (WAVE_STATE == STATE_RELEASE)
            return;
        WAVE_STATE = STATE_RELEASE;
        invalidate();
    }

    /**
     * This does not invalidate; the next posted frame sees the pause state, repaints the last
     * paths and ends the loop.
     */
    public void pause(){
        if (WAVE_STATE == STATE_PAUSE)
            return;
        WAVE_STATE = STATE_PAUSE;
    }

    public void start(){
        if (WAVE_STATE == STATE_START)
            return;
        WAVE_STATE = STATE_START;
        invalidate();
    }

    /**
     * Stroke width in pixels; it applies to both paths on the next draw.
     */
    public void setSize(int size) {
        this.size = size;
        mPaint.setStrokeWidth(size);
    }

    public void setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
    }
}
