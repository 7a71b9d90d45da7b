/*
 * Feeds a RecyclerView with one row per chatroom tag, showing each tag's cover image through Glide
 * and its title in the row's circular icon and text view. One position is turned into a fixed "all
 * categories" style entry with a local drawable and a fixed label. When there are more than four
 * tags that is position 4; otherwise it is the last row. Taps are forwarded to a listener set
 * through setOnItemClickListener, which receives the adapter position. The listener may be set at
 * any time, because each click reads the field only when it happens.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.CircleImageView;
import com.torsarex.xiaoErduo.http.beans.PiazzaChatroomTag;

import java.util.List;

public class MainExtensionAdapter extends RecyclerView.Adapter<MainExtensionAdapter.MainExtensionViewHolder> {

    private Context context;
    private List<PiazzaChatroomTag.HomeBean> mDatas;
    /**
     * Stays null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    public MainExtensionAdapter(Context context, List<PiazzaChatroomTag.HomeBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public MainExtensionAdapter.MainExtensionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_item_main_chatroom_type, null, false);
        return new MainExtensionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainExtensionAdapter.MainExtensionViewHolder holder, final int position) {
        PiazzaChatroomTag.HomeBean bean = mDatas.get(position);
        // The border width is reset on every bind so a recycled view never keeps an earlier
        // border.
        holder.icon.setBorderWidth(0);
        int count = this.getItemCount();
        // With 7 tags, position 4 gets the fixed entry and positions 5 and 6 still show their own
        // data. With 3 tags, position 2 gets it. With exactly 4 tags, both conditions point at
        // position 3. The bean for that position is read but not displayed.
        if (count > 4 && position == 4 ||
                count <= 4 && position == count - 1) {
            holder.icon.setImageResource(R.drawable.all_tag_img);
            holder.title.setText("全部分类");
        } else {
            Glide.with(context).load(bean.getCover()).into(holder.icon);
            holder.title.setText(bean.getTitle());
        }

        // The position captured here is the one from this bind. The listener receives that value
        // even if the list changes before the row is rebound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MainExtensionViewHolder extends RecyclerView.ViewHolder {

        CircleImageView icon;
        TextView title;

        public MainExtensionViewHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.iv_refresh_type_icon);
            title = (TextView) itemView.findViewById(R.id.tv_refresh_type_title);
        }
    }

}
