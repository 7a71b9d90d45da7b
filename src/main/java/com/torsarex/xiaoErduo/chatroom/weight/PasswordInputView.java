package com.torsarex.xiaoErduo.chatroom.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Entry of a room password: six digits drawn as boxes with a dot per typed digit. The listener
 * gets the digits as soon as the sixth is typed.
 */
public class PasswordInputView extends AppCompatEditText {
    public static final int LENGTH = 6;

    public interface OnFinishListener {
        void onFinish(String value);
    }

    private OnFinishListener onFinishListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#D9D9D9"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Also called from the super constructor, before the listener can be set.
        if (onFinishListener != null && text != null && text.length() == LENGTH && lengthAfter > 0) {
            onFinishListener.onFinish(text.toString());
        }
    }

    /**
     * Draws the boxes instead of the text: LENGTH equal cells across the width, a dot in each
     * filled one.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        float cell = (getWidth() - stroke) / LENGTH;
        float height = getHeight() - stroke;
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = stroke / 2 + i * cell;
            box.set(left, stroke / 2, left + cell, stroke / 2 + height);
            canvas.drawRect(box, borderPaint);
            if (i < filled) {
                canvas.drawCircle(box.centerX(), box.centerY(), Math.min(cell, height) / 8, dotPaint);
            }
        }
    }
}
