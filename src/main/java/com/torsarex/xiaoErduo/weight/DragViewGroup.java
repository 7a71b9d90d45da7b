/*
 * Touches pass to the children until the finger moves past the touch slop; from then on,
 * onInterceptTouchEvent claims the gesture and onTouchEvent moves the bar by the finger's raw
 * displacement, clamped to the parent. Both handlers share the down position, the start position
 * and the dragging flag, which down() resets on every new gesture.
 */
package com.torsarex.xiaoErduo.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Floating bar that the finger can drag around inside its parent. A touch that moves less than
 * the touch slop is a tap and goes to the DragListener; taps on clickable children stay theirs.
 */
public class DragViewGroup extends LinearLayout {

    private final int touchSlop;
    private float downRawX, downRawY;
    /**
     * The view's x and y at ACTION_DOWN; each move adds the finger's total offset to these.
     */
    private float startX, startY;
    private boolean dragging;
    private DragListener dragListener;

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && moved(ev)) {
                    dragging = true;
                }
                break;
        }
        // Returning true once moved takes the rest of the gesture from the child, which gets a
        // cancel; until then a clickable child keeps its tap.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                // Claiming DOWN is needed to get the MOVE and UP events when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && moved(event)) {
                    dragging = true;
                }
                if (dragging) {
                    // Raw screen coordinates are used because the view itself moves, which would
                    // shift view-relative ones.
                    moveTo(startX + event.getRawX() - downRawX, startY + event.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && dragListener != null) {
                    dragListener.onClick(this);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void down(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
    }

    private boolean moved(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    /**
     * Keeps the bar fully inside the parent.
     */
    private void moveTo(float x, float y) {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // E.g. with a parent 1080 wide and a bar 300 wide, x stays in 0-780; a bar wider than
            // its parent is pinned at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    public interface DragListener {
        void onClick(View view);
    }
}
