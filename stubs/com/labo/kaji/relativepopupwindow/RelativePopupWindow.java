// Stand-in for RelativePopupWindow (com.labo.kaji.relativepopupwindow): a PopupWindow shown at a position relative to an anchor.
// vertPos: 0 center, 1 above, 2 below, 3 align top, 4 align bottom; horizPos: 0 center, 1 left of, 2 right of, 3 align left, 4 align right.
package com.labo.kaji.relativepopupwindow;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(spec(getWidth()), spec(getHeight()));
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        // showAsDropDown puts the popup's top-left at the anchor's bottom-left; offsets are from there
        switch (vertPos) {
            case 1: y -= ah + h; break;
            case 3: y -= ah; break;
            case 4: y -= h; break;
            case 0: y -= (ah + h) / 2; break;
            default: break; // 2: below
        }
        switch (horizPos) {
            case 1: x -= w; break;
            case 2: x += aw; break;
            case 4: x += aw - w; break;
            case 0: x += (aw - w) / 2; break;
            default: break; // 3: align left
        }
        showAsDropDown(anchor, x, y);
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
