/*
 * Draws a row of dots, giving each dot the checked or unchecked drawable according to its bean's
 * selected flag.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.DotBean;

import java.util.List;

public class DotAdapter extends BaseRecyclerAdapter<DotBean> {

    public DotAdapter(Context context, int layoutId, List<DotBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, DotBean dotBean) {
        ImageView dot = holder.getView(R.id.iv_dot);
        // Both branches set a drawable, so a recycled dot never keeps the previous bean's state.
        if (dotBean.isSelected()) {
            dot.setBackgroundResource(R.drawable.dot_checked_icon);
        } else {
            dot.setBackgroundResource(R.drawable.dot_uncheck_icon);
        }
    }
}
