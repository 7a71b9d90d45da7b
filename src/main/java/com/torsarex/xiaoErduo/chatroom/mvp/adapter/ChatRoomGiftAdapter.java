/*
 * Binds red-packet gift items into rows showing icon, title, price and, for one item id, a count.
 * One position at a time is marked selected; callers set it and choose whether to rebind all rows
 * at once.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;

import java.util.List;

public class ChatRoomGiftAdapter extends BaseRecyclerAdapter<ChatRoomGiftBean.RedpacketBean> {

    /**
     * -1 means no row is selected, since no position matches it.
     */
    private int seleted = -1;

    public ChatRoomGiftAdapter(Context context, int layoutId, List<ChatRoomGiftBean.RedpacketBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ChatRoomGiftBean.RedpacketBean item) {

        View checkedlayout = holder.getView(R.id.checkedlayout);
        ImageView iconIma = (ImageView) holder.getView(R.id.iconIma);
        TextView titleTv = (TextView) holder.getView(R.id.titleTv);
        TextView priceTv = (TextView) holder.getView(R.id.priceTv);
        TextView tv_gift_number = (TextView) holder.getView(R.id.tv_gift_number);

        // Set on every bind so recycled rows drop a stale highlight.
        checkedlayout.setSelected(seleted == position);

        titleTv.setText(item.getTitle());
        ImageLoaderProxy.getInstance().display(context, item.getLogo(), R.drawable.chatroom_panel_look_enable, iconIma);
        priceTv.setText(""+item.getGift_value());
        if (item.getRedpacketId() == 901) {
            tv_gift_number.setVisibility(View.VISIBLE);
        } else {
            tv_gift_number.setVisibility(View.GONE);
        }
        // The count text is set even when the label is hidden.
        tv_gift_number.setText(String.valueOf("x" + item.getNum()));
    }

    /**
     * Changes only the stored index; rows keep their old highlight until they are next bound.
     */
    public void setSeleted(int seleted) {
        this.seleted = seleted;
    }

    public void setSeletedAndNotify(int seleted) {
        setSeleted(seleted);
        // Rebinding every row clears the old selection and marks the new one.
        notifyDataSetChanged();
    }

    public int getSeleted() {
        return seleted;
    }
}
