/*
 * Renders chatroom label chips: each row shows the bean's title and picks its background drawable
 * and text colour from the bean's selected flag, so changing the selection means updating the
 * beans and then notifying the adapter.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.LableBean;

import java.util.List;

public class ChatRoomLableAdapter extends BaseRecyclerAdapter<LableBean> {

    public ChatRoomLableAdapter(Context context, int layoutId, List<LableBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, LableBean bean) {
        TextView title = holder.getView(R.id.tv_title);
        RelativeLayout layout = holder.getView(R.id.rl_background);
        title.setText(bean.getTitle());
        // Both branches set the background and the colour, because a recycled row otherwise keeps
        // whatever the previous bean set.
        if (bean.isSelected()) {
            layout.setBackgroundResource(R.drawable.type_chatroom_checked);
            title.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            layout.setBackgroundResource(R.drawable.type_chatroom_unchecked);
            title.setTextColor(Color.parseColor("#C269FF"));
        }
    }
}
