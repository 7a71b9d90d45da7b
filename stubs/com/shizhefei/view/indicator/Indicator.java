// Stand-in for the shizhefei indicator's Indicator interface (com.shizhefei.view.indicator): a row of tab views with
// one selected, under which a scroll bar may be drawn.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;

import java.util.List;

public interface Indicator {
    /** The parent the tab views are made for. */
    ViewGroup getTabParent();

    void setTabs(List<View> tabs);

    void select(int position);

    void setScrollBar(TextWidthColorBar bar);
}
