/*
 * Shows the first three avatar URLs of one ranking row as circular images. The first avatar gets a
 * gold border and a visible rank background; the rest get a white border with that background
 * hidden. Every avatar click reports the parent row position given at construction, not the
 * avatar's own index, so the listener handles it like a click on the row.
 */
package com.torsarex.xiaoErduo.mvp.fragments.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.CircleImageView;

import java.util.List;

public class MyIconAdapter extends RecyclerView.Adapter<MyIconAdapter.ItemViewHolder> {

    private Context context;
    private List<String> icons;
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;
    private final int parentPosition;

    public MyIconAdapter(Context context, List<String> icons, BaseRecyclerAdapter.OnItemClickListener onItemClickListener, int position) {
        this.context = context;
        this.icons = icons;
        this.onItemClickListener = onItemClickListener;
        this.parentPosition = position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paihangbang_icon, null, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String icon = icons.get(position);
        // Both branches set the border and the background visibility, so a recycled holder never
        // keeps the first-place styling.
        if (position == 0) {
            holder.rankAvtor.setBorderColor(Color.parseColor("#F8C300"));
            holder.rank_bg.setVisibility(View.VISIBLE);
        } else {
            holder.rankAvtor.setBorderColor(Color.parseColor("#FFFFFF"));
            holder.rank_bg.setVisibility(View.GONE);
        }
        // Center-crops each image and shows the default avatar drawable until it loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.user_avatar_default);

        Glide.with(context).load(icon).apply(options).into(holder.rankAvtor);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Shows at most three avatars, e.g. a list of five shows only positions 0 to 2.
        if (icons.size() > 3) {
            return 3;
        } else {
            return icons.size();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView rankAvtor;
        ImageView rank_bg;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rank_bg = itemView.findViewById(R.id.rank_bg);
            rankAvtor = itemView.findViewById(R.id.rankAvtor);
        }
    }
}
