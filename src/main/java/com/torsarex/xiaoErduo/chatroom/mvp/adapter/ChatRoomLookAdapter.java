/*
 * Shows look items, each with a title and an icon that is either a local resource or an animated
 * GIF loaded from a URL. Clicks are reported by position through the ItemClickListener set with
 * setOnItemClickListener. setData replaces the contents of the list the adapter was built with.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.chatroom.R;

import java.util.List;

public class ChatRoomLookAdapter extends RecyclerView.Adapter<ChatRoomLookAdapter.ChatRoomLookViewHolder> {
    private ItemClickListener mItemClickListener;

    /**
     * The same list object passed to the constructor; setData clears and refills it in place, so
     * the caller's list changes too.
     */
    private List<ChatRoomLookBean.LookTypeBean> mDatas;

    private Context context;

    public ChatRoomLookAdapter(Context context, List<ChatRoomLookBean.LookTypeBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public ChatRoomLookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chatroom_look_item, parent, false);
        return new ChatRoomLookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatRoomLookViewHolder holder, int position) {
        ChatRoomLookBean.LookTypeBean lookTypeBean = mDatas.get(position);
        holder.itemTv.setText(lookTypeBean.getTitle());
        String icon = lookTypeBean.getIcon();
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.chatroom_panel_look_enable);
        Glide.with(context).load(lookTypeBean.getLocalIcon()).apply(options).into(holder.iconIma);
        // An empty or null icon URL uses the local icon; otherwise the URL is loaded as a GIF,
        // with the same centre-crop and placeholder options.
        if (TextUtils.isEmpty(icon)) {
            Glide.with(context).load(lookTypeBean.getLocalIcon()).apply(options).into(holder.iconIma);
        } else {
            Glide.with(context).asGif().load(icon).apply(options).into(holder.iconIma);
        }

        // The listener is called without a null check, so it must be set before any row is
        // clicked. The position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            mItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    static class ChatRoomLookViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTv;
        private ImageView iconIma;

        public ChatRoomLookViewHolder(View itemView) {
            super(itemView);
            iconIma = itemView.findViewById(R.id.iconIma);
            itemTv = itemView.findViewById(R.id.titleTv);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * morePanelList must be a different list from mDatas, because mDatas is cleared before the
     * copy is made.
     */
    public void setData(List<ChatRoomLookBean.LookTypeBean> morePanelList) {
        mDatas.clear();
        mDatas.addAll(morePanelList);
        notifyDataSetChanged();
    }
}
