/*
 * Binds each chat-room member (BlackBean.DataBean) to a row with avatar, nickname, age, VIP badge
 * and a sex-coloured badge, and wires two taps. Tapping the avatar opens the user-info route for
 * any member except the signed-in user. Tapping baoMaiLay passes the row position, room id, member
 * uid and nickname to the presenter's manager call, except on the user's own row. The member's
 * status decides whether ll_micStatus or baoMaiLay is shown. The room id and presenter are set
 * only by the six-argument constructor.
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
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.RoomUserlsitPresenter;
import com.torsarex.xiaoErduo.chatroom.utils.ToastUtil;
import com.torsarex.xiaoErduo.user.service.IUserService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RoomUserlistAdapter extends BaseRecyclerAdapter<BlackBean.DataBean> {

    /**
     * Both stay 0 when the three-argument constructor is used; mRole is stored but not read by
     * convert.
     */
    private int chatroom_id;
    private int mRole;


    /**
     * Leaves chatroom_id, mRole and presenter at their defaults (0, 0, null).
     */
    public RoomUserlistAdapter(Context mContext, int layoutId, List<BlackBean.DataBean> datas) {
        super(mContext, layoutId, datas);
    }


    RoomUserlsitPresenter presenter;

    /**
     * chatroom_id is later forwarded to presenter.manager, and presenter receives every baoMaiLay
     * tap that is not on the user's own row.
     */
    public RoomUserlistAdapter(Context mContext, int layoutId, List<BlackBean.DataBean> datas, int chatroom_id, int mRole, RoomUserlsitPresenter presenter) {
        super(mContext, layoutId, datas);
        this.mRole = mRole;
        this.chatroom_id = chatroom_id;
        this.presenter = presenter;
    }


    /**
     * Runs for each bound row. Both visibility branches set both mic layouts, and the listeners
     * are replaced on every call, so a recycled row does not keep the previous item's mic state or
     * click targets.
     */
    @Override
    public void convert(RecyclerViewHolder holder, int positions, BlackBean.DataBean item) {
        CircleImageView avatarImg = holder.getView(R.id.avtorImg);
        TextView nickNameTv = holder.getView(R.id.nickNameTv);
        TextView ageTv = holder.getView(R.id.ageTv);
        LinearLayout baoMaiLay = holder.getView(R.id.baoMaiLay);
        ImageView peopleImg = holder.getView(R.id.peopleImg);
        ImageView sexImg = holder.getView(R.id.sex_user);
        ImageView vipImg = holder.getView(R.id.vipImg);
        LinearLayout ll_sex_bg = holder.getView(R.id.ll_sex_bg);
        LinearLayout ll_micStatus = holder.getView(R.id.ll_micStatus);
        ImageLoaderProxy.getInstance().display(context, item.getHead(), R.drawable.user_avatar_default, avatarImg);
        avatarImg.setOnClickListener(view -> {

            // The user service is resolved at tap time, so the check compares against whoever is
            // signed in when the avatar is tapped.
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            // Tapping your own avatar does nothing. For example, if the signed-in uid is 42,
            // tapping row uid 42 returns here, while tapping row uid 57 opens /app/userinfo with
            // uid "57".
            if (item.getUid() == user.getUid()) {
                return;
            }
            ARouter.getInstance().build("/app/userinfo").withString("uid", String.valueOf(item.getUid())).navigation();

        });
        nickNameTv.setText(item.getNickname());
        ageTv.setText(String.valueOf(item.getAge()));
        GlideUtils.loadPic(context, item.getVip_cover(), vipImg);

        // Only sex 1 gets the boy styling; 0, 2 or any other value falls through to the girl
        // styling.
        if (item.getSex() == 1) {
            ll_sex_bg.setBackgroundResource(R.drawable.boy_shape);
            sexImg.setBackgroundResource(R.drawable.ic_c_boy);
        } else {
            ll_sex_bg.setBackgroundResource(R.drawable.girl_shape);
            sexImg.setBackgroundResource(R.drawable.ic_c_girl);
        }
        // Status 3 shows ll_micStatus and hides baoMaiLay, so those members offer no baoMaiLay
        // tap; every other status does the reverse.
        if (item.getStatus() == 3) {
            ll_micStatus.setVisibility(View.VISIBLE);
            baoMaiLay.setVisibility(View.GONE);

        } else {
            baoMaiLay.setVisibility(View.VISIBLE);
            ll_micStatus.setVisibility(View.GONE);


        }


        // Unlike the avatar listener, this user is read once at bind time and captured by the
        // click listener below.
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo userInfo = userService.getUser();
        baoMaiLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the uids as strings, so equal numbers match whatever numeric types the
                // two getters return. For the user's own row it only shows a toast and never calls
                // the presenter.
                if (String.valueOf(userInfo.getUid()).equals(String.valueOf(item.getUid()))) {
                    ToastUtil.showToast(context, "不能抱自己上麦！");
                } else {
                    // positions is the index captured at bind time, so if rows shift without a
                    // rebind, the presenter receives the old index.
                    presenter.manager(positions, chatroom_id, item.getUid(), item.getNickname(), context);
                }
            }
        });

    }

}
