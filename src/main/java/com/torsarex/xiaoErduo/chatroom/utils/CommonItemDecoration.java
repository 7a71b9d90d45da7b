package com.torsarex.xiaoErduo.chatroom.utils;

import com.torsarex.xiaoErduo.base.widghts.GridSpacingItemDecoration;

/**
 * The chat-room screens' name for the grid spacing of {@link GridSpacingItemDecoration}.
 */
public class CommonItemDecoration extends GridSpacingItemDecoration {

    public CommonItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
