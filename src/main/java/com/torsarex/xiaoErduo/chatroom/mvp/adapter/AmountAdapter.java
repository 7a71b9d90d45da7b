/*
 * Shows each AmountBean as a row with its amount and name.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.AmountBean;

import java.util.List;

public class AmountAdapter extends BaseRecyclerAdapter<AmountBean> {


    public AmountAdapter(Context context, int layoutId, List<AmountBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, AmountBean item) {

        TextView amountTv = (TextView) holder.getView(R.id.amountTv);
        TextView nameTv = (TextView) holder.getView(R.id.textTv);
        // Concatenation turns the amount into text; if the amount is an int, passing it straight
        // to setText would be read as a string resource id.
        amountTv.setText(""+item.getAmount());
        nameTv.setText(item.getName());

    }
}
