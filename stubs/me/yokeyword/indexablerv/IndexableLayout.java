// Stand-in for indexablerv's IndexableLayout (me.yokeyword.indexablerv): a RecyclerView of the adapter's title and
// content rows with a bar of the index letters at the side; touching a letter scrolls to its title and, with the
// centre overlay style, shows the letter large in the middle.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView list;
    private final LinearLayout bar;
    private final TextView overlay;
    private boolean centerOverlay;
    private IndexableAdapter<?> adapter;


    public IndexableLayout(Context context, AttributeSet attrs) {
        // Here attrs only reach FrameLayout and the bar's look is fixed in code. indexablerv
        // itself reads its own XML attributes, such as the index bar's text size and colour.
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        list = new RecyclerView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setPadding((int) (6 * dp), 0, (int) (6 * dp), 0);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));
        bar.setOnTouchListener((v, e) -> {
            int count = bar.getChildCount();
            if (count == 0 || adapter == null) {
                return false;
            }
            int index = Math.max(0, Math.min(count - 1, (int) (e.getY() / bar.getHeight() * count)));
            String title = adapter.titles.get(index);
            boolean down = e.getActionMasked() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_MOVE;
            overlay.setText(title);
            overlay.setVisibility(down && centerOverlay ? VISIBLE : GONE);
            int row = adapter.rowOfTitle(title);
            if (list.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
            } else {
                list.scrollToPosition(row);
            }
            return true;
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        list.setLayoutManager(layoutManager);
    }

    public void setOverlayStyle_Center() {
        centerOverlay = true;
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onChanged = this::updateBar;
        list.setAdapter(adapter.rowAdapter);
        updateBar();
    }

    private void updateBar() {
        bar.removeAllViews();
        for (String title : adapter.titles) {
            TextView letter = new TextView(getContext());
            letter.setText(title);
            letter.setTextSize(12);
            letter.setGravity(Gravity.CENTER);
            bar.addView(letter);
        }
    }
}
