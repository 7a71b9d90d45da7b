/*
 * Fills the cards of a recommended user list with an avatar, nickname, age, tags, a sex badge and
 * an optional VIP image. The chatroom status picks the tap action. Status 1 shows rl_item and
 * routes through ARouter to the chatroom pre-join page with the chatroom id. Status 2 hides
 * rl_item and routes to the user info page with the uid.
 */
package com.torsarex.xiaoErduo.mvp.activities.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.weight.roundedimageview.RoundedImageView;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;

import java.util.List;

public class GuessAdapter extends BaseRecyclerAdapter<GuessLikeBean> {

    /**
     * Context passed to GlideUtils when loading the VIP image.
     */
    private Context mContext;

    public GuessAdapter(Context context, int layoutId, List<GuessLikeBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, GuessLikeBean item) {
        RoundedImageView civHead = holder.getView(R.id.civ_head);
        TextView name = holder.getView(R.id.name);
        LinearLayout llSexBg = holder.getView(R.id.ll_sex_bg);
        ImageView sexUser = holder.getView(R.id.sex_user);
        TextView ageTv = holder.getView(R.id.ageTv);
        TextView liveItem = holder.getView(R.id.live_item);
        TextView tagItem = holder.getView(R.id.tag_item);
        ImageView vipImg = holder.getView(R.id.vipImg);
        RelativeLayout rlItem = holder.getView(R.id.rl_item);

        // Loads the avatar through ImageLoaderProxy, with the default avatar drawable as the
        // placeholder.
        ImageLoaderProxy.getInstance().display(context, item.getHead(), R.drawable.user_avatar_default, civHead);
        name.setText(item.getNickname());
        // String.valueOf makes the age text, so a numeric age is not read as a string resource id
        // by setText.
        ageTv.setText(String.valueOf(item.getAge()));
        tagItem.setText(item.getTags());

        // Status 1 means the user is in a chatroom: rl_item is shown and a tap joins that room.
        if (item.getChatroom_status() == 1) {
            rlItem.setVisibility(View.VISIBLE);
            holder.getItemView().setOnClickListener(v -> {
                // The id is concatenated with an empty string because withString needs a String
                // value.
                ARouter.getInstance().build("/chatroom/beforejoin")
                        .withString("chatRoomId", "" + item.getChatroom_id())
                        .navigation();
            });
        } else if (item.getChatroom_status() == 2) {
            // Status 2 hides rl_item, and a tap opens the user's profile instead.
            rlItem.setVisibility(View.GONE);
            holder.getItemView().setOnClickListener(v -> {
                ARouter.getInstance().build("/app/userinfo")
                        .withString("uid", "" + item.getUid())
                        .navigation();
            });
        }


        // Sex 1 gets the boy background and icon; any other value gets the girl ones.
        if (item.getSex() == 1) {
            llSexBg.setBackgroundResource(R.drawable.boy_shape);
            sexUser.setBackgroundResource(R.drawable.ic_c_boy);
        } else {
            llSexBg.setBackgroundResource(R.drawable.girl_shape);
            sexUser.setBackgroundResource(R.drawable.ic_c_girl);
        }

        // The VIP image is shown only when StringUtils.isSpace reports the cover as not blank.
        // Otherwise it is hidden, so a recycled card does not keep another user's badge.
        if (!StringUtils.isSpace(item.getVip_cover())) {
            vipImg.setVisibility(View.VISIBLE);
            GlideUtils.loadPic(mContext, item.getVip_cover(), vipImg);
        }else{
            vipImg.setVisibility(View.GONE);
        }

    }

}
