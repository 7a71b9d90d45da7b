package com.torsarex.xiaoErduo.base.app.base.adapter.listview;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of BaseListAdapter that finds each child view once and keeps it.
 */
public class ListViewViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public ListViewViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
