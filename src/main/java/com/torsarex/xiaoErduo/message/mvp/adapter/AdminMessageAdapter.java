/*
 * Binds each admin message to a row with a full date and time and the message text. The base
 * adapter supplies the holder and the list, which AdminMessageActivity fills.
 */
package com.torsarex.xiaoErduo.message.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per system notice or order message: its time and text.
 */
public class AdminMessageAdapter extends BaseRecyclerAdapter<IMMessage> {

    public AdminMessageAdapter(Context context, int layoutId, List<IMMessage> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, IMMessage item) {
        TextView time = holder.getView(R.id.tv_admin_time);
        TextView content = holder.getView(R.id.tv_admin_content);
        // Shows the full date to the minute, e.g. 2 March 14:05 of a year shows as yyyy-03-02
        // 14:05 in the device zone, unlike the short form of the chat list.
        time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getTime())));
        content.setText(item.getContent());
    }
}
