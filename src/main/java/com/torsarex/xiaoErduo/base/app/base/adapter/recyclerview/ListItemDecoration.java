/*
 * Reserves a strip after each child in getItemOffsets and paints it in onDraw beneath the
 * children, so the line sits in the gap and never covers a row.
 */
package com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp line of the given colour between the rows (VERTICAL) or columns (HORIZONTAL) of a list.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public ListItemDecoration(Context context, int orientation, int color) {
        this.orientation = orientation;
        // The width in pixels is the display density truncated, with a floor of 1: a density of
        // 2.75 gives 2px, and 0.75 gives 1px.
        this.size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Any orientation other than VERTICAL is treated as horizontal, and the last child
            // gets the strip too.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip spans the parent's width inside its padding, starting at the child's
                // bottom, for each child currently attached.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
