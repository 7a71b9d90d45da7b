/*
 * Lists the price tiers of a listing for editing, one row per DiffPriceData. A row's price is
 * highlighted when is_satisfied is 1. Otherwise it is grey and shows the required order count. A
 * check mark appears when selected is true, and row taps are forwarded to the inherited
 * mOnItemClickListener with the row position.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.utils.DrawableUtils;

public class MyPlayEditAdapter extends BaseAdapter<MyPlayData.DiffPriceData, MyPlayEditAdapter.MyPlayEditHolder> {


    public MyPlayEditAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(MyPlayEditHolder viewHolder, MyPlayData.DiffPriceData data, int position) {
        if (viewHolder == null || data == null) return;
        viewHolder.mContainer.setSelected(data.is_satisfied == 1);
        // The price is divided by 100 in float, so 1500 becomes 15.0 and the text reads "¥ 15.0元",
        // keeping a trailing .0 for whole amounts.
        String priceStr = "¥ " + data.price * 1.0f / 100 + "元";
        SpannableString spannableString = new SpannableString(priceStr);
        // Sizes are in dp. The ¥ sign is 10, and the characters from index 1 up to 元 are 16. The
        // range after 元 gets 12 but is empty here, since 元 comes last. 元 itself falls in no span
        // and keeps the view's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 1, priceStr.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), priceStr.indexOf("元") + 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (data.is_satisfied == 1) {
            viewHolder.mContainer.setSelected(true);
            viewHolder.mPrice.setTextColor(DrawableUtils.getColor(mContext, R.color.color_ff405d));
            viewHolder.mPrice.setText(spannableString);
            viewHolder.mLimit.setVisibility(View.GONE);
        } else {
            viewHolder.mContainer.setSelected(false);
            viewHolder.mPrice.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            viewHolder.mPrice.setText(spannableString);
            viewHolder.mLimit.setText("接单" + data.limit_count + "次");
            viewHolder.mLimit.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each bind and checks for null, so taps do nothing until an
        // item listener is registered.
        viewHolder.mRoot.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        viewHolder.mSelect.setVisibility(data.selected ? View.VISIBLE : View.GONE);
    }

    static class MyPlayEditHolder extends BaseViewHolder {
        @BindView(R.id.item_limit)
        TextView mLimit;
        @BindView(R.id.item_price)
        TextView mPrice;
        @BindView(R.id.item_select)
        ImageView mSelect;
        @BindView(R.id.item_container)
        FrameLayout mContainer;

        public MyPlayEditHolder(View itemView) {
            super(itemView);
        }
    }
}
