/*
 * Shows mic-queue members in a row and marks which ones are selected through a single selected
 * index. convert works out each row's look from that index, and setSelection changes it and
 * re-binds every row.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomMiXuBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatRoomMicHorizAdapter extends BaseRecyclerAdapter<ChatRoomMiXuBean> {


    /**
     * -1 selects nothing, 0 selects every row rather than only the first, and any other value
     * selects just that position. With selected 3, row 3 gets border #6D5FF5 and the check icon,
     * while the other rows get #F73C5F and no icon.
     */
    private int selected = -1;

    public ChatRoomMicHorizAdapter(Context context, int layoutId, List<ChatRoomMiXuBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ChatRoomMiXuBean bean) {
        CircleImageView imageView = holder.getView(R.id.avtorImg);
        ImageView imgSlt = holder.getView(R.id.img_slt);
        CheckedTextView tvTitle = holder.getView(R.id.maixuTv);
        boolean ok = selected == 0 || selected == position;
        imageView.setBorderColor(Color.parseColor(ok ? "#6D5FF5" : "#F73C5F"));
        ImageLoaderProxy.getInstance().display(context, bean.getHead(), R.drawable.user_avatar_default, imageView);
        // Only an exactly empty name hides the title; a null name leaves it visible.
        tvTitle.setVisibility("".equals(bean.getName()) ? View.GONE : View.VISIBLE);
        tvTitle.setSelected(ok);
        tvTitle.setText(bean.getName());
        // Resource 0 clears the check image on rows that are not selected, which recycled rows
        // need.
        imgSlt.setImageResource(ok ? R.drawable.chatroom_is_selec : 0);
    }

    public void setSelection(int p) {
        selected = p;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }
}
