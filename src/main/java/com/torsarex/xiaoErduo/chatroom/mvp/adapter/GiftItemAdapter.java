/*
 * Binds each exclusive-gift ListBean to a row: GlideUtils loads the cover image, the title goes
 * into name_goods and the numeric value goes into price_goods.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ExclusiveGiftBean;

import java.util.List;

public class GiftItemAdapter extends BaseRecyclerAdapter<ExclusiveGiftBean.ListBean> {

    public GiftItemAdapter(Context mContext, int layoutId, List<ExclusiveGiftBean.ListBean> list) {
        super(mContext, layoutId, list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ExclusiveGiftBean.ListBean datasBean) {
        ImageView ivGoods = holder.getView(R.id.iv_goods);
        TextView tvgoods = holder.getView(R.id.name_goods);
        TextView tvPrice = holder.getView(R.id.price_goods);
       GlideUtils.loadPic(context,datasBean.getCover(),ivGoods);
        tvgoods.setText(datasBean.getTitle());
        // getValue is turned into text with String.valueOf, e.g. 99 shows as "99", with no unit or
        // formatting added.
        tvPrice.setText(String.valueOf(datasBean.getValue()));
    }
}
