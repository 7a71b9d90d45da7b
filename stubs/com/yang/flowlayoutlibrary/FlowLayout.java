// Stand-in for the yang FlowLayout (com.yang.flowlayoutlibrary): shows each string as a rounded tag, wrapped in rows
// (the row layout is the zhy FlowLayout stand-in's), and tells the listener which one was tapped.
package com.yang.flowlayoutlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<String> items, OnItemClickListener listener) {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (String item : items) {
            TextView tag = new TextView(getContext());
            tag.setText(item);
            tag.setTextColor(Color.DKGRAY);
            tag.setPadding((int) (12 * dp), (int) (4 * dp), (int) (12 * dp), (int) (4 * dp));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(14 * dp);
            background.setStroke((int) dp, Color.LTGRAY);
            tag.setBackground(background);
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (5 * dp), (int) (5 * dp), (int) (5 * dp), (int) (5 * dp));
            addView(tag, lp);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String content);
    }
}
