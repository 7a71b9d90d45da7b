/*
 * Draws group header bars over a RecyclerView, so the header of the topmost visible group stays
 * pinned at the top until the next group's header pushes it up. getItemOffsets reserves
 * sectionHeight pixels above each item whose group name differs from the previous position's.
 * onDrawOver paints a filled bar with the name for the first visible child of each group. Group
 * names come only from the StickyListener; while none is set, both methods leave the list
 * unchanged. The setters change the shared Paint objects, so new colors and sizes apply from the
 * next draw.
 */
package com.torsarex.xiaoErduo.user.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    /**
     * Bar height and text size are used as raw pixels; nothing converts them from dp or sp.
     */
    private int sectionHeight = 40;
    private float textSize = 16f;
    private float textLeftMargin = 10f;
    private int sectionColor = Color.parseColor("#F4F4F4");
    private int textColor = Color.parseColor("#212121");
    private Paint sectionPaint;
    private TextPaint textPaint;

    private StickyListener stickyListener;

    public StickyDecoration() {

        sectionPaint = new Paint();
        sectionPaint.setAntiAlias(true);
        sectionPaint.setStyle(Paint.Style.FILL);
        sectionPaint.setColor(sectionColor);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (stickyListener == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        //如果item是第一个或者当前item跟前一个item分组名称不一样，那么这个item则属于新组的第一个
        if (isFirstInGroup(position)) {
            outRect.top = sectionHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (stickyListener == null) {
            return;
        }

        // Adapter item count, used below to bound the look-ahead to the next position.
        int itemCount = state.getItemCount();
        String preGroupName;
        String groupName = null;
        int childCount = parent.getChildCount();
        int left = parent.getLeft() + parent.getPaddingLeft();
        int right = parent.getRight() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {

            View childView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(childView);

            // groupName starts null, so the first visible child gets a bar whenever its name is
            // non-null, even if it sits mid-group; that bar is the pinned header.
            preGroupName = groupName;
            groupName = stickyListener.groupName(position);

            //只有是同一组的第一个才显示悬浮栏
            if (groupName != null && !TextUtils.equals(groupName, preGroupName)) {
                int viewBottom = childView.getBottom();
                //获取起始线Y坐标
                int top = Math.max(sectionHeight, childView.getTop());

                //下一个的position
                position++;

                // Worked case with sectionHeight 40: a child with top -20 and bottom 30 gives top
                // = max(40, -20) = 40. If the next item starts a new group, 30 < 40 sets top to
                // 30, so the bar spans -10 to 30 and slides up with the child instead of
                // overlapping the next header.
                if (position < itemCount) {
                    //下个item的组名
                    String nextGroupName = stickyListener.groupName(position);
                    //当前组的最后一个child的底部 小于 吸顶高度,说明它要被顶出去了
                    if (!TextUtils.equals(groupName, nextGroupName) && viewBottom < top) {
                        top = viewBottom;
                    }
                }

                c.drawRect(left, top - sectionHeight, right, top, sectionPaint);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Centers the text in the bar: for metrics top -15 and bottom 4 the glyph height
                // is 19, leaving (40 - 19) / 2 = 10.5 above and below. Subtracting the descent of
                // 4 puts the baseline at top - 14.5.
                float baseline = top - (sectionHeight - (metrics.bottom - metrics.top)) / 2 - metrics.bottom;
                c.drawText(groupName, left + textLeftMargin, baseline, textPaint);

            }


        }

    }


    /**
     * TextUtils.equals treats two nulls as equal, so consecutive null names form one group;
     * position 0 always starts a group.
     */
    private boolean isFirstInGroup(int position) {
        if (stickyListener == null) {
            return false;
        }
        if (position == 0) {
            return true;
        } else {
            String prevGroupName = stickyListener.groupName(position - 1);
            String groupName = stickyListener.groupName(position);
            //当前分组与前一个分组名称不一样则说明当前的组内的第一个
            return !TextUtils.equals(prevGroupName, groupName);
        }


    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    public void setSectionColor(int sectionColor) {
        this.sectionColor = sectionColor;
        sectionPaint.setColor(sectionColor);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public void setTextLeftMargin(float textLeftMargin) {
        this.textLeftMargin = textLeftMargin;
    }

    public void setStickyListener(StickyListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    public interface StickyListener {
        String groupName(int position);
    }
}
