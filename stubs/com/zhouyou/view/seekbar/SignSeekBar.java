// Stand-in for zhouyou SignSeekBar (com.zhouyou.view.seekbar): a SeekBar set up through a config builder (range and
// progress), with the current value drawn as a sign above the thumb in the section text colour.
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SignSeekBar extends SeekBar {
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ConfigBuilder configBuilder = new ConfigBuilder();
    private int min;


    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        signPaint.setTextAlign(Paint.Align.CENTER);
        signPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        signPaint.setColor(0xff666666);
    }

    public ConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getMax() <= 0 || getPaddingTop() < signPaint.getTextSize()) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) getMax();
        // Only the number is drawn, with no shape behind it; the library's SignSeekBar draws the
        // value inside a sign above the thumb.
        canvas.drawText(String.valueOf(getProgress() + min), x, getPaddingTop() - signPaint.descent(), signPaint);
    }

    public class ConfigBuilder {
        private int min, max = 100, progress;

        public ConfigBuilder min(int min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(int max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(int progress) {
            this.progress = progress;
            return this;
        }

        public ConfigBuilder sectionTextColor(int color) {
            signPaint.setColor(color);
            return this;
        }

        /** Applies the range and progress to the SeekBar. */
        public void build() {
            SignSeekBar.this.min = min;
            setMax(Math.max(max - min, 0));
            setProgress(Math.max(0, Math.min(progress, max) - min));
            invalidate();
        }
    }
}
