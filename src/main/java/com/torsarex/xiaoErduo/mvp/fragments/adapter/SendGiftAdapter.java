/*
 * Binds sent-gift entries into rows of the layout passed to the constructor, using the base
 * adapter's convert hook. Each row shows the gift title, its count prefixed with "x", and the logo
 * loaded by Glide.
 */
package com.torsarex.xiaoErduo.mvp.fragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.http.beans.SendGiftBean;

import java.util.List;

public class SendGiftAdapter extends BaseRecyclerAdapter<SendGiftBean.ListBean> {
    public SendGiftAdapter(Context context, int layoutResId, List<SendGiftBean.ListBean> datas) {
        super(context, layoutResId, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerViewHolder holder, int position, SendGiftBean.ListBean bean) {
        ImageView iv_gift = (ImageView) holder.getView(R.id.iv_gift);
        TextView tv_giftName = (TextView) holder.getView(R.id.tv_giftName);
        TextView tv_giftNum = (TextView) holder.getView(R.id.tv_giftNum);
        tv_giftName.setText(bean.getTitle());
        // The count comes from getMedal, e.g. a value of 3 shows as "x3".
        tv_giftNum.setText("x" + bean.getMedal());
        Glide.with(context).load(bean.getLogo()).into(iv_gift);
    }
}
