/*
 * Binds chat room ranking entries into rows: the first three positions get a medal badge drawable,
 * and Glide loads each entry's head image into a circular avatar, centre-cropped, with the default
 * avatar as placeholder.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatRoomRankAdapter extends BaseRecyclerAdapter<ChatRoomInfoBean.RankBean> {

    public ChatRoomRankAdapter(Context context, int layoutId, List<ChatRoomInfoBean.RankBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ChatRoomInfoBean.RankBean item) {
        ImageView typeImg = holder.getView(R.id.iv_type);
        CircleImageView avatarImg = holder.getView(R.id.rankAvtor);

        // Position 0 maps to rank_one, 1 to rank_two and 2 to rank_three; at position 3 or later
        // the badge background is left unchanged.
        if (position == 0) {
            typeImg.setBackgroundResource(R.drawable.rank_one);
        } else if (position == 1) {
            typeImg.setBackgroundResource(R.drawable.rank_two);
        } else if (position == 2) {
            typeImg.setBackgroundResource(R.drawable.rank_three);
        }
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.user_avatar_default);
        // context is not declared in this class, so it is the one the base adapter holds from the
        // constructor.
        Glide.with(context).load(item.getHead()).apply(options).into(avatarImg);
    }
}
