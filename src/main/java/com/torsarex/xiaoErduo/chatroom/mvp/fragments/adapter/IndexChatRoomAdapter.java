/*
 * Shows a list of chat rooms as cards, one per ChatRoomListData entry in the list handed to the
 * constructor. Each bind fills a holder's cover, host head, people count, first type tag, title
 * and nickname, and resets every field, so a recycled card never keeps the previous room's values.
 * A tap is passed to an optional listener as the card's bound position. setData swaps the contents
 * of that same list in place and asks for a full redraw.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomListData;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IndexChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;
    /**
     * Held by reference, not copied: setData and getItemCount both work on this list object, so
     * the caller's list changes when setData is called.
     */
    private List<ChatRoomListData> chatroomList;

    public IndexChatRoomAdapter(Context context, List<ChatRoomListData> chatroomList) {
        this.context = context;
        this.chatroomList = chatroomList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_chatroom, parent, false);
        return new IndexChatRoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IndexChatRoomViewHolder holder1 = (IndexChatRoomViewHolder) holder;
        ChatRoomListData chatRoomListData = chatroomList.get(position);
        GlideUtils.loadRoundImg(holder1.room_cover, chatRoomListData.getCover(), R.drawable.list_placeholder, 8f);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.user_avatar_default);
        Glide.with(context).load(chatRoomListData.getHead()).apply(options).into(holder1.civ_head_home);

        holder1.room_number.setText(String.valueOf(chatRoomListData.getPeople()));
        // The tag shows only when type_tag is non-null and non-empty and its first entry has a
        // non-empty title. For example, a list whose first title is empty hides the tag even if
        // later entries have titles. The GONE branch is needed because a recycled holder may still
        // be visible from an earlier room.
        if (chatRoomListData.getType_tag() != null && chatRoomListData.getType_tag().size() > 0 &&
                !TextUtils.isEmpty(chatRoomListData.getType_tag().get(0).getTitle())) {
            holder1.room_tag.setVisibility(View.VISIBLE);
            holder1.room_tag.setText(chatRoomListData.getType_tag().get(0).getTitle());
        } else {
            holder1.room_tag.setVisibility(View.GONE);
        }
        // A blank title sets empty text rather than being skipped, so a recycled card does not
        // keep the old title. Non-blank titles go through cutString with 10, and nicknames below
        // go through it with 8.
        if (!StringUtils.isSpace(chatRoomListData.getTitle())) {
            holder1.room_title.setText(StringUtils.cutString(chatRoomListData.getTitle(),10));
        } else {
            holder1.room_title.setText("");
        }
        if (!StringUtils.isSpace(chatRoomListData.getNickname())) {
            holder1.home_nickname.setText(StringUtils.cutString(chatRoomListData.getNickname(), 8));
        } else {
            holder1.home_nickname.setText("");
        }

        // The lambda captures the position at bind time. The listener is read only when the tap
        // happens, so it can be set before or after binding, and a tap does nothing until one is
        // set.
        holder1.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Refills the constructor's list in place instead of replacing the reference, then
     * notifyDataSetChanged rebinds every visible card.
     */
    public void setData(List<ChatRoomListData> chatRooms) {
        chatroomList.clear();
        chatroomList.addAll(chatRooms);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chatroomList.size();
    }

    class IndexChatRoomViewHolder extends RecyclerView.ViewHolder {
        TextView room_title, room_tag, room_number, home_nickname;
        ImageView room_cover; // 房间背景
        CircleImageView civ_head_home;

        public IndexChatRoomViewHolder(View itemView) {
            super(itemView);
            room_title = (TextView) itemView.findViewById(R.id.room_title);
            room_tag = (TextView) itemView.findViewById(R.id.tag_tv);
            room_number = (TextView) itemView.findViewById(R.id.hot_num);
            room_cover = (ImageView) itemView.findViewById(R.id.bg_img);
            home_nickname = (TextView) itemView.findViewById(R.id.nickname_home);
            civ_head_home = (CircleImageView) itemView.findViewById(R.id.civ_head_home);
        }
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
