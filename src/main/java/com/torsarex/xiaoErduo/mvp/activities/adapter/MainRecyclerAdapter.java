/*
 * Binds a list of plain strings into rows of a BaseRecyclerAdapter, putting each string into the
 * row's text view.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

public class MainRecyclerAdapter extends BaseRecyclerAdapter<String> {


    public MainRecyclerAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, String item) {
        TextView itemTv = (TextView) holder.getView(R.id.itemTv);
        itemTv.setText(item);
    }
}
