/*
 * Resizes the tab views of a TabLayout. reflex queues its work on the layout's message queue,
 * finds each tab's title with the depth-first findText, and gives the tab a fixed width equal to
 * the measured text, with equal margins on both sides.
 */
package com.torsarex.xiaoErduo.base.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Makes each tab of a fixed TabLayout as wide as its title (with 10dp on each side), so the
 * selection indicator is as wide as the text.
 */
public class TabLayoutUtil {

    public static void reflex(final TabLayout tabLayout) {
        // Posted, so the work runs later on the UI thread rather than inside the caller.
        tabLayout.post(() -> {
            // Only a first child that is a LinearLayout is treated as the tab strip; any other
            // layout leaves the tabs untouched.
            if (!(tabLayout.getChildAt(0) instanceof LinearLayout)) {
                return;
            }
            LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
            int margin = DensityUtils.dp2px(tabLayout.getContext(), 10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                TextView title = findText(tabView);
                // A tab without a TextView keeps its current width, which is 0 if it has not been
                // laid out yet.
                int width = title == null ? tabView.getWidth()
                        : (int) title.getPaint().measureText(title.getText().toString());
                // Padding is cleared so the width set below holds only the text, and weight 0
                // stops the strip from stretching the tab into the free space.
                tabView.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = width;
                lp.weight = 0;
                lp.leftMargin = margin;
                lp.rightMargin = margin;
                tabView.setLayoutParams(lp);
            }
        });
    }

    /**
     * Depth-first search that returns the first TextView it meets, the view itself included, or
     * null when the subtree has none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
