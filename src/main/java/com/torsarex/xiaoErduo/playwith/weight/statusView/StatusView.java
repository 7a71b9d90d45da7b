/*
 * Draws a horizontal step indicator: a grey line with one dot per label and the label text centred
 * under its dot, coloured up to the current step. onMeasure sets the layout fields (margins, line
 * width, step spacing), onDraw reads them, and setDatas replaces the labels and the current index,
 * then asks for both.
 */
package com.torsarex.xiaoErduo.playwith.weight.statusView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StatusView extends View {

    List<String> mDatas = new ArrayList<>();
    Paint paint;
    int w;
    int leftOffset;
    int rightOffset;
    int perWidth;//每一份刻度的宽度
    float scaledDensity;
    int progress = 0;

    int normalRadius = 4;
    int normalColor = Color.parseColor("#C5C5C5");
    int selectedRadius = 6;
    int selectedColor = Color.parseColor("#FF406D");
    int textSize=10;

    public StatusView(Context context) {
        this(context,null);
    }

    public StatusView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public StatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height ignores the height spec: one text line plus fixed pixel gaps, while width takes
        // the spec size.
        int height=getTextHeight()+10+6+10;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),height);
        if (mDatas.isEmpty()){
            return;
        }
        int measuredWidth = getMeasuredWidth();
        leftOffset = getTextWidth(mDatas.get(0))/2;
        rightOffset = getTextWidth(mDatas.get(mDatas.size() - 1))/2;
        w=measuredWidth-leftOffset-rightOffset;
        // Example: width 300 with first and last labels 40 and 60 px wide gives offsets 20 and 30
        // and w=250; three labels give perWidth 125, so dots sit at x 20, 145 and 270.
        perWidth=mDatas.size()>1?w/(mDatas.size()-1):0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDatas.isEmpty()){
            return;
        }
        // Shifts down 10px so the line at y=0 leaves room above it for dots up to radius 6.
        canvas.translate(0,10);
        paint.setColor(normalColor);
        paint.setStrokeWidth(2);
        canvas.drawLine(leftOffset,0,leftOffset+w,0,paint);
        paint.setColor(selectedColor);
        paint.setStrokeWidth(2);
        // The pink part runs from the first dot to the dot at index progress, so progress 1 with
        // perWidth 125 covers 125px.
        canvas.drawLine(leftOffset,0,leftOffset+progress*perWidth,0,paint);

        for (int i = 0; i < mDatas.size(); i++) {
            // Only the current label turns pink, while every dot up to and including it is pink
            // and larger.
            int textColor = i == progress ? selectedColor : normalColor;
            int circleColor = i <= progress ? selectedColor : normalColor;
            int circleRadius = i <= progress ? selectedRadius : normalRadius;
            int circleX = leftOffset + i * perWidth;
            drawCircle(canvas,circleX,0,circleRadius,circleColor);

            String text = mDatas.get(i);
            int textWidth = getTextWidth(text);
            int textHeight = getTextHeight();
            // Each label is centred under its dot, and its baseline sits textHeight below a 10px
            // gap under the line.
            drawText(canvas,text,textColor,circleX-textWidth/2,10+textHeight);
        }
    }

    private void drawCircle(Canvas canvas, int x, int y, int radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(x,y,radius,paint);
    }

    /**
     * 计算指定的 字符串 显示的宽度
     * */
    public int getTextWidth(String text) {
        // A separate TextPaint keeps measuring from changing the shared paint; textSize counts as
        // sp, scaled by scaledDensity.
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize * scaledDensity);
        return (int) paint.measureText(text);
    }

    /**
     * 计算文字显示的高度
     * */
    public int getTextHeight() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize * scaledDensity);
        // Ascent is negative, so descent minus ascent gives the full line height.
        return (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
    }

    public void  drawText(Canvas canvas,String text,int color, int x, int y){
        paint.setColor(color);
        paint.setTextSize(textSize * scaledDensity);
        canvas.drawText(text,x,y,paint);
    }

    public void setDatas(List<String> datas,int defaultState){
        this.mDatas.clear();
        mDatas.addAll(datas);
        // defaultState becomes the index of the current step used for all highlighting.
        progress=defaultState;
        // The offsets and step width come from onMeasure, so the new labels need a new measure.
        requestLayout();
        // Redraws with the new progress even when the layout size stays the same.
        invalidate();
    }
}
