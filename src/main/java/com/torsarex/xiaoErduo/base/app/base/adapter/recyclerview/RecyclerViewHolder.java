/*
 * Caches child views by id for a RecyclerView row, so convert can fetch them on every bind without
 * repeating findViewById.
 */
package com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder that finds each child view once and keeps it.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The type is taken from the call site; a wrong one throws ClassCastException where the
        // result is assigned.
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }
}
