package com.torsarex.xiaoErduo.utils;

import com.torsarex.xiaoErduo.base.widghts.GridSpacingItemDecoration;

/**
 * Even gaps between the cells of a grid; see GridSpacingItemDecoration.
 */
public class CommonItemDecoration extends GridSpacingItemDecoration {

    public CommonItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
