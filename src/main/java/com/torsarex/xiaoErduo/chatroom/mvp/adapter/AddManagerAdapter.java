/*
 * Binds each chat-room member row: avatar, nickname, age, VIP badge, gender styling and a
 * mic-status marker, plus two click actions. Tapping the avatar opens that user's profile through
 * ARouter unless the row is the signed-in user, and tapping the remove item hands the row to
 * AddManagerPresenter.manager with the room id. The adapter itself never changes its list.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.AddManagerPresenter;
import com.torsarex.xiaoErduo.user.service.IUserService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddManagerAdapter extends BaseRecyclerAdapter<BlackBean.DataBean> {


    AddManagerPresenter presenter;
    private int mRole;
    private int chatroom_id;

    /**
     * chatroom_id and presenter are captured for the remove action; the presenter must be non-null
     * before any remove tap.
     */
    public AddManagerAdapter(Context context, int layoutId, List<BlackBean.DataBean> datas, int chatroom_id, int mRole, AddManagerPresenter presenter) {
        super(context, layoutId, datas);
        this.mRole = mRole;
        this.chatroom_id = chatroom_id;
        this.presenter = presenter;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, BlackBean.DataBean item) {

        CircleImageView avtorImg = (CircleImageView) holder.getView(R.id.avtorImg);
        TextView nickNameTv = (TextView) holder.getView(R.id.nickNameTv);
        TextView ageTv = (TextView) holder.getView(R.id.ageTv);
        TextView remove_item = (TextView) holder.getView(R.id.remove_item);
        ImageView role = (ImageView) holder.getView(R.id.role);
        ImageView sexImg = (ImageView) holder.getView(R.id.sex_user);
        ImageView vipImg = (ImageView) holder.getView(R.id.vipImg);
        LinearLayout llSexBg = (LinearLayout) holder.getView(R.id.ll_sex_bg);
        LinearLayout ll_micStatus = (LinearLayout) holder.getView(R.id.ll_micStatus);

        ImageLoaderProxy.getInstance().display(context, item.getHead(), R.drawable.user_avatar_default, avtorImg);
        avtorImg.setOnClickListener(v -> {
            // The current user is looked up on each tap through the user service route, so it
            // reflects whoever is signed in at that moment; matching uids skip opening one's own
            // profile.
            UserInfo user = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
            if (item.getUid() == user.getUid()) {
                return;
            }
            // The uid is sent as a string extra named uid.
            ARouter.getInstance().build("/app/userinfo").withString("uid", String.valueOf(item.getUid())).navigation();
        });
        nickNameTv.setText(item.getNickname());
        ageTv.setText(String.valueOf(item.getAge()));
        GlideUtils.loadPic(context, item.getVip_cover(), vipImg);
        // Only sex 1 gets the boy styling; every other value, including 0, gets the girl styling.
        if (item.getSex() == 1) {
            llSexBg.setBackgroundResource(R.drawable.boy_shape);
            sexImg.setBackgroundResource(R.drawable.ic_c_boy);
        } else {
            llSexBg.setBackgroundResource(R.drawable.girl_shape);
            sexImg.setBackgroundResource(R.drawable.ic_c_girl);
        }
        // The mic-status marker shows only for status 3 and is hidden otherwise, which also clears
        // it when a recycled row is rebound.
        if (item.getStatus() == 3) {
            ll_micStatus.setVisibility(View.VISIBLE);
        } else {
            ll_micStatus.setVisibility(View.GONE);
        }
        remove_item.setOnClickListener(v -> {
            // position is the one captured when this row was bound.
            presenter.manager(position, chatroom_id, item.getUid(), item.getNickname(), context);
        });
    }
}
