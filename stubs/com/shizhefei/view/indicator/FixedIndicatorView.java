// Stand-in for the shizhefei FixedIndicatorView (com.shizhefei.view.indicator): tabs sharing the width equally.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;

import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private TextWidthColorBar bar;
    private int selected = -1;


    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public ViewGroup getTabParent() {
        return this;
    }

    @Override
    public void setTabs(List<View> tabs) {
        removeAllViews();
        for (View tab : tabs) {
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(selected);
    }

    @Override
    public void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    public void setScrollBar(TextWidthColorBar bar) {
        this.bar = bar;
        invalidate();
    }

    /**
     * The bar is drawn only under the selected tab and jumps on selection; in the library it
     * slides with the pager's scroll offset.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bar != null && selected >= 0 && selected < getChildCount()) {
            bar.draw(canvas, getChildAt(selected), 0, getHeight());
        }
    }
}
