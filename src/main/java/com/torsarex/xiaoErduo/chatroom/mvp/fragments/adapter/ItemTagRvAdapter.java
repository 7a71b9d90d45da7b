/*
 * Renders a row of four member seats for one chat room from a list of MembersBean. A seat whose
 * user_info is null shows an empty-seat image with its sex icon hidden. An occupied seat loads the
 * member's head as a circle-cropped bitmap and picks a sex icon. A tap passes the seat position to
 * an optional listener.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomListData;
import com.torsarex.xiaoErduo.chatroom.weight.roundedimageview.GlideCircleTransform;

import java.util.List;

public class ItemTagRvAdapter extends RecyclerView.Adapter<ItemTagRvAdapter.ItemTagRvHolder> {

    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Must hold at least four entries, because getItemCount always reports 4 and onBindViewHolder
     * reads mList.get(position) for positions 0 to 3. A shorter list throws
     * IndexOutOfBoundsException on bind.
     */
    private List<ChatRoomListData.MembersBean> mList;

    public ItemTagRvAdapter(Context context, List<ChatRoomListData.MembersBean> list) {
        this.context = context;
        mList = list;
    }

    @NonNull
    @Override
    public ItemTagRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chatroom_number,
                null, false);
        return new ItemTagRvHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTagRvHolder holder, final int position) {
        ChatRoomListData.MembersBean membersBean = mList.get(position);
        if (membersBean.getUser_info() == null) {
            // Cancels any Glide load still aimed at this recycled view, so a head requested for an
            // earlier member cannot finish later and replace the empty-seat image.
            Glide.with(context).clear(holder.number_head);
            holder.number_head.setImageResource(R.drawable.not_number_img);
            // INVISIBLE rather than GONE keeps the icon's space, so empty and occupied seats keep
            // the same layout.
            holder.number_sex.setVisibility(View.INVISIBLE);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .placeholder(R.drawable.user_avatar_default);
            Glide.with(context).asBitmap().load(membersBean.getUser_info().getHead()).apply(options).into(holder.number_head);
            // a recycled holder may still have the icon hidden from an empty seat
            holder.number_sex.setVisibility(View.VISIBLE);
            // Only sex value 1 gets the man icon; every other value, including 0 or any unknown
            // code, gets the woman icon.
            if (membersBean.getUser_info().getSex() == 1) {
                holder.number_sex.setImageResource(R.drawable.tag_sex_man);
            } else {
                holder.number_sex.setImageResource(R.drawable.tag_sex_woman);
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count stays at four seats whatever the size of mList, so the row always has four
        // cells.
        return 4;
    }

    class ItemTagRvHolder extends RecyclerView.ViewHolder {
        ImageView number_head, number_sex;

        public ItemTagRvHolder(View itemView) {
            super(itemView);
            number_head = (ImageView) itemView.findViewById(R.id.number_head);
            number_sex = (ImageView) itemView.findViewById(R.id.number_sex);
        }
    }
}
