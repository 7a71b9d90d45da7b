package com.torsarex.xiaoErduo.user.mvp.activities.adapter;

import com.torsarex.xiaoErduo.base.widghts.GridSpacingItemDecoration;

/**
 * The user screens' name for the grid spacing of {@link GridSpacingItemDecoration}.
 */
public class RecyclerItemDecoration extends GridSpacingItemDecoration {

    public RecyclerItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
