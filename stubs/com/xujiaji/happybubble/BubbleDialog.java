// Stand-in for happybubble's BubbleDialog (com.xujiaji.happybubble): a plain Dialog whose content sits in a BubbleLayout
// and whose window is placed above (the default) or below the clicked view, with the bubble's look pointing at it.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    /**
     * Only TOP and BOTTOM exist in this stub; BubbleDialog also offers LEFT and RIGHT.
     */
    public enum Position {TOP, BOTTOM}

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position position = Position.TOP;
    private int relativeOffset;
    private boolean calBar = true;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubbleLayout = new BubbleLayout(context);
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    /** Whether the status bar height is taken off the anchor's screen position. */
    public BubbleDialog calBar(boolean cal) {
        calBar = cal;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    /** Extra distance between the bubble and the clicked view, in px. */
    public BubbleDialog setRelativeOffset(int offset) {
        relativeOffset = offset;
        return this;
    }

    @Override
    public void show() {
        if (contentView != null && contentView.getParent() != bubbleLayout) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            bubbleLayout.removeAllViews();
            bubbleLayout.addView(contentView);
        }
        if (bubbleLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) bubbleLayout.getParent()).removeView(bubbleLayout);
        }
        bubbleLayout.setLook(position == Position.TOP ? BubbleLayout.Look.BOTTOM : BubbleLayout.Look.TOP);
        setContentView(bubbleLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (clickedView != null) {
                place(window);
            }
        }
        super.show();
    }

    private void place(Window window) {
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        if (calBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                loc[1] -= getContext().getResources().getDimensionPixelSize(id);
            }
        }
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int bw = bubbleLayout.getMeasuredWidth(), bh = bubbleLayout.getMeasuredHeight();
        int vw = clickedView.getWidth(), vh = clickedView.getHeight();
        int x = loc[0] + (vw - bw) / 2;
        int y = position == Position.BOTTOM ? loc[1] + vh + relativeOffset : loc[1] - bh - relativeOffset;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = Math.max(0, x);
        lp.y = Math.max(0, y);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
