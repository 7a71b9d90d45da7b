/*
 * Supplies the cells of one emoji page to a grid, building each cell as a centred image sized from
 * the layout dimensions. A page holds up to 21 cells starting at mStartIndex in EmojiManager's
 * display list. A full page ends with a delete key in its last cell, and the last page ends with
 * the delete key right after the final emoji.
 */
package com.netease.nim.uikit.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.R;

//表情页的网格适配器,每页3行7列,最后一格为删除键
public class EmojiAdapter extends BaseAdapter {

    private Context mContext;
    private int mStartIndex;
    private int mEmotionLayoutWidth;
    private int mEmotionLayoutHeight;
    //每个单元格的宽高
    private final float mPerWidth;
    private final float mPerHeight;
    //表情图标边长,取单元格宽高较小者的0.6倍
    private final float mIvSize;


    public EmojiAdapter(Context context, int emotionLayoutWidth, int emotionLayoutHeight, int startIndex) {
        mContext = context;
        mStartIndex = startIndex;

        //表情区高度需减去非表情区域占用的高度
        mEmotionLayoutWidth = emotionLayoutWidth;
        // With a 600px height at density 1, this leaves 489px, or 163px per row.
        mEmotionLayoutHeight = emotionLayoutHeight - LQREmotionKit.dip2px(111);

        mPerWidth = mEmotionLayoutWidth * 1.0f / 7;
        mPerHeight = mEmotionLayoutHeight * 1.0f / 3;

        // With a 700px width each column is 100px wide, so the icon is 60px unless rows are
        // shorter than 100px.
        mIvSize = Math.min(mPerWidth * 0.6f, mPerHeight * 0.6f);
    }

    //每一页最多21个
    @Override
    public int getCount() {
        int max = mStartIndex + 21 - 1;
        int displayCount = EmojiManager.getDisplayCount();
        // With displayCount 50 and start 42, max is 62, so the page has 9 cells: indices 42 to 49,
        // plus index 50 for the delete key.
        return max > displayCount ? displayCount - mStartIndex + 1 : 21;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are absolute indices, the same index getView uses.
        return mStartIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call builds a new cell.
        RelativeLayout emotionItemLayout = new RelativeLayout(mContext);

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mPerHeight);
        emotionItemLayout.setLayoutParams(layoutParams);

        ImageView ivEmotion = new ImageView(mContext);
        //获取可显示表情的最大个数
        int displayCount = EmojiManager.getDisplayCount();
        //当前表情在全部表情中的序号
        int index = mStartIndex + position;

        //每页最后一格或全部表情之后的一格显示删除键
        if (position == 20 || index == (displayCount)) {

            // Position 20 is the last cell of a full page, and index == displayCount is the extra
            // cell getCount adds on the last page.
            ivEmotion.setBackgroundResource(R.drawable.nim_emoji_del);
        } else if (index < displayCount) {

            Drawable mDrawable =  EmojiManager.getDisplayDrawable(mContext, index);
            ivEmotion.setBackground(mDrawable);
        }
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The icon is an mIvSize square, centred horizontally by the rule above and vertically by
        // the parent's gravity.
        rlp.width = (int) mIvSize;
        rlp.height = (int) mIvSize;
        ivEmotion.setLayoutParams(rlp);


        emotionItemLayout.setGravity(Gravity.CENTER);
        emotionItemLayout.addView(ivEmotion);
        return emotionItemLayout;
    }

}
