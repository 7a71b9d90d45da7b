/*
 * Adds spacing around RecyclerView items, choosing left and right gaps by the item's column, which
 * is its adapter position modulo the column count, and always adding a bottom gap.
 */
package com.torsarex.xiaoErduo.chatroom.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int count;

    public HomeSpaceItemDecoration(int space, int count) {
        this.space = space;
        this.count=count;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {

        // With space 20 and count 3, column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0. A count of zero throws ArithmeticException.
        if (parent.getChildAdapterPosition(view) % count == 0) {
            outRect.left = 0;
            outRect.right = space;
        } else if (parent.getChildAdapterPosition(view) % count == 1) {
            outRect.left = space/2;
            outRect.right = space/2;
        } else {
            outRect.right = 0;
            outRect.left = space;
        }

        // Integer division rounds an odd space down, so 21 gives a bottom gap of 20.
        outRect.bottom = space/2*2;

    }
}
