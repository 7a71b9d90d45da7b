/*
 * A PopupWindow that spans the full width at content height and is shown at the bottom centre of a
 * parent's window. All constructors funnel into the four-argument one, which sets touch, focus and
 * soft-keyboard resize behaviour.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BottomPopupWindow extends PopupWindow {
    private View contentView;

    public BottomPopupWindow(Context context, int layout) {
        // Inflates the layout with no parent, so the layout root's own layout parameters are not
        // applied by the inflater.
        this(View.inflate(context, layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public BottomPopupWindow(Context context, View contentView) {
        this(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

    }

    public BottomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.contentView = contentView;
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Runs after super, so focus ends up on even when focusable was passed as false.
        this.setFocusable(true);

        // 设置键盘弹出方式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    public void showPopup(View view) {
        // The view only supplies the window to attach to; the popup sits on the bottom edge,
        // centred, with zero offsets.
        super.showAtLocation(view , Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
