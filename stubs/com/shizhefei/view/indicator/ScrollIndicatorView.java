// Stand-in for the shizhefei ScrollIndicatorView (com.shizhefei.view.indicator): a horizontally scrolling row of tabs
// that keeps the selected tab in view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;

import java.util.List;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout row;
    private TextWidthColorBar bar;
    private int selected = -1;


    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ViewGroup getTabParent() {
        return row;
    }

    @Override
    public void setTabs(List<View> tabs) {
        row.removeAllViews();
        for (View tab : tabs) {
            row.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(selected);
    }

    @Override
    public void select(int position) {
        selected = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0 && position < row.getChildCount()) {
            View tab = row.getChildAt(position);
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        invalidate();
    }

    @Override
    public void setScrollBar(TextWidthColorBar bar) {
        this.bar = bar;
        invalidate();
    }

    /**
     * As in the fixed indicator here, the bar jumps to the selected tab rather than following the
     * pager's scroll offset as the library's does.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bar != null && selected >= 0 && selected < row.getChildCount()) {
            bar.draw(canvas, row.getChildAt(selected), row.getLeft(), getHeight());
        }
    }
}
