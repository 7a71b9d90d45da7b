/*
 * Binds the prize entries of a play result into RecyclerView rows, one row per PrizeListBean,
 * while BaseRecyclerAdapter handles the item list and the layout.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean2;

import java.util.List;

public class PlayResultAdapter extends BaseRecyclerAdapter<PlayResultBean2.PrizeListBean> {

    public PlayResultAdapter(Context context, int layoutId, List<PlayResultBean2.PrizeListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, PlayResultBean2.PrizeListBean item) {
        // An entry whose title is exactly "谢谢惠顾" stays in the data, but its row is collapsed with
        // GONE.
        if (item.getTitle().equals("谢谢惠顾")){
            holder.getItemView().setVisibility(View.GONE);
        }else{
            // Rows are recycled, so a row hidden for an earlier entry must be made visible again
            // here before it is filled.
            holder.getItemView().setVisibility(View.VISIBLE);
            ImageView iv = holder.getView(R.id.result_item_iv);
            TextView tv =holder.getView(R.id.result_item_tv);
            Glide.with(context).load(item.getImg()).into(iv);
            // The quantity is shown with an x prefix, so a num of 3 displays as x3.
            tv.setText("x"+item.getNum());
        }
    }
}
