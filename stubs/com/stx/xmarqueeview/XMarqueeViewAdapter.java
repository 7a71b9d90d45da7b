// Stand-in for XMarqueeView's adapter (com.stx.xmarqueeview): makes and fills one view per data item.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    private final List<T> mDatas;
    private XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View child, int position);

    void attach(XMarqueeView view) {
        marqueeView = view;
    }

    /** Rebuilds the marquee's items from the data. */
    public void notifyDataChanged() {
        if (marqueeView != null) {
            marqueeView.fill();
        }
    }
}
