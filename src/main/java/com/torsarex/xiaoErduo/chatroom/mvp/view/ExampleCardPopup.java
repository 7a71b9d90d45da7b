package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

/**
 * Popup anchored to a view. On Lollipop and later it opens with a circular reveal from the
 * anchor's centre instead of a window animation.
 */
public class ExampleCardPopup extends RelativePopupWindow {

    public ExampleCardPopup(Context context) {
        // the popup is always as large as its contents
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        // close the popup when touched outside
        setOutsideTouchable(true);

        // transparent background
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // no window animation where the circular reveal is used instead
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAnimationStyle(0);
        }
    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean transform) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, transform);
        // The reveal starts only after super has shown the window, because it needs the content
        // view on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    /**
     * This is only called behind the SDK check in showOnAnchor, which is what makes the target API
     * annotation hold.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(@NonNull View anchor) {
        final View contentView = getContentView();

        // posted so the content view is attached before the reveal starts
        contentView.post(new Runnable() {
            @Override
            public void run() {
                final int center[] = new int[2];
                int offset[] = new int[2];
                contentView.getLocationOnScreen(center);
                anchor.getLocationOnScreen(offset);

                // reveal starts from the anchor's center, relative to the content view
                final int cx = offset[0] - center[0] + anchor.getWidth() / 2;
                final int cy = offset[1] - center[1] + anchor.getHeight() / 2;

                // make sure the contentView is ready for the calculation
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // The radius reaches the farthest corner. For example, cx=60 and cy=10 in a 200x80
                // view give hypot(140, 70), about 156.5.
                final float endRadius = (float) Math.hypot(
                        Math.max(cx, contentView.getMeasuredWidth() - cx),
                        Math.max(cy, contentView.getMeasuredHeight() - cy));

                Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                        contentView, cx, cy, 0f, endRadius);
                circularReveal.setDuration(500L);

                circularReveal.start();
            }
        });
    }
}
