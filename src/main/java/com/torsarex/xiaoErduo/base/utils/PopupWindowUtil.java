package com.torsarex.xiaoErduo.base.utils;

import android.view.View;

/**
 * Places a popup next to its anchor view.
 */
public class PopupWindowUtil {

    /**
     * Screen position {x, y} for contentView shown against anchorView: right-aligned with the
     * anchor, below it when there is room on the screen, else above it.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchor = new int[2];
        anchorView.getLocationOnScreen(anchor);
        int anchorHeight = anchorView.getHeight();
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        boolean showUp = screenHeight - anchor[1] - anchorHeight < height;
        int x = Math.max(0, Math.min(anchor[0] + anchorView.getWidth() - width, screenWidth - width));
        int y = showUp ? anchor[1] - height : anchor[1] + anchorHeight;
        return new int[]{x, y};
    }
}
