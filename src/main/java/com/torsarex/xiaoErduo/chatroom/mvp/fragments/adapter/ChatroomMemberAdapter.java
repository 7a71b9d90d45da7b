/*
 * Fills chat room member rows from the position alone; no field of the item is read. For example,
 * position 2 shows rank 3, a name ending in 2 and a contribution of 2000. Every row gets the
 * default avatar and the same boy icon, and only the last row hides its divider.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatroomMemberAdapter extends BaseRecyclerAdapter<ChatroomMemberBean>  {

    public ChatroomMemberAdapter(Context mContext, int layoutId, List<ChatroomMemberBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, ChatroomMemberBean item) {
        TextView tvSort=(TextView) holder.getView(R.id.tv_chatroom_member_item_sort);
        TextView tvName=(TextView) holder.getView(R.id.tv_chatroom_member_item_name);
        TextView tvContribute=(TextView) holder.getView(R.id.tv_chatroom_member_item_contribute);
        CircleImageView ivAvatar=(CircleImageView) holder.getView(R.id.iv_chatroom_member_item_avatar);
        ImageView ivSex=(ImageView) holder.getView(R.id.iv_chatroom_member_item_sex);
        ImageView ivVip=(ImageView) holder.getView(R.id.iv_chatroom_member_item_vip);
        View diverView=holder.getView(R.id.view_chatroom_member_item_divider);

        tvName.setText("昵称"+position);
        tvContribute.setText("贡献"+position*1000);
        ImageLoaderProxy.getInstance().display(context, "", R.drawable.user_avatar_default, ivAvatar);
        // The divider is hidden only under the last row; with five items that is position 4.
        diverView.setVisibility(position==getItemCount()-1 ? View.GONE :View.VISIBLE);
        ivSex.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_c_boy));
        // Ranks are 1-based, so position 0 shows 1.
        tvSort.setText(String.valueOf(position+1));
    }
}
