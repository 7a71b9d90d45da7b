/*
 * Shows the room's online members, one BlackBean.DataBean per row, with the same avatar,
 * profile-tap, age, VIP and sex handling as the manager list. Each row's role badge and its block
 * and kick-out buttons depend on both the member's role and the viewer's own role, mRole. Each
 * button opens a NiceDialog on the stored FragmentManager, and only confirming sends the request
 * through OnlinePresenter, either kickOut or blackMember. The room id, viewer role, presenter and
 * FragmentManager are set once in the constructor and shared by every row.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.OnlinePresenter;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OnlineNumAdapter extends BaseRecyclerAdapter<BlackBean.DataBean> {
    Context mContext;
    int chatroom_id;
    OnlinePresenter presenter;
    FragmentManager manager;
    /**
     * The viewer's own role, using the same codes as the member role below; only the value 2 lets
     * the viewer act on administrators.
     */
    private int mRole;

    public OnlineNumAdapter(Context mContext, int layoutId, List<BlackBean.DataBean> list,  int chatroom_id ,int role, OnlinePresenter presenter, FragmentManager manager) {
        super(mContext, layoutId, list);
        this.mContext = mContext;
        this.mRole = role;
        this.chatroom_id = chatroom_id;
        this.presenter = presenter;
        this.manager=manager;
    }


    @Override
    public void convert(RecyclerViewHolder holder, int position, BlackBean.DataBean dataBean) {
        CircleImageView avatarImg = holder.getView(R.id.avtorImg);
        TextView nickNameView = holder.getView(R.id.nickNameTv);
        TextView ageView = holder.getView(R.id.ageTv);
        TextView tvBlack = holder.getView(R.id.black);
        TextView tvkickOut = holder.getView(R.id.kickOut);
        ImageView roleImage = holder.getView(R.id.role);
        ImageView sexImage = holder.getView(R.id.sex_user);
        ImageView vipImage=holder.getView(R.id.vipImg);
        LinearLayout sexBgLayout=holder.getView(R.id.ll_sex_bg);

        ImageLoaderProxy.getInstance().display(mContext, dataBean.getHead(), R.drawable.user_avatar_default, avatarImg);

        avatarImg.setOnClickListener(view1 -> {
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            int uid = user.getUid();
            // Your own avatar is ignored; another member's uid opens "/app/userinfo" with the uid
            // passed as a string.
            if(dataBean.getUid()==uid){
              return;
            }
            ARouter.getInstance().build("/app/userinfo").withString("uid",String.valueOf(dataBean.getUid())).navigation();
        });

        nickNameView.setText(dataBean.getNickname());
        ageView.setText(String.valueOf(dataBean.getAge()));
        GlideUtils.loadPic(mContext,dataBean.getVip_cover(),vipImage);
        // Any sex code other than 1 gets the girl styling.
        if (dataBean.getSex() == 1) {
            sexBgLayout.setBackgroundResource(R.drawable.boy_shape);
            sexImage.setBackgroundResource(R.drawable.ic_c_boy);

        } else {
            sexBgLayout.setBackgroundResource(R.drawable.girl_shape);
            sexImage.setBackgroundResource(R.drawable.ic_c_girl);
        }


        //普通成员0，管理员1，房主2
        if (dataBean.getRole() == 0) {
            roleImage.setVisibility(View.GONE);
            tvBlack.setVisibility(View.VISIBLE);
            tvkickOut.setVisibility(View.VISIBLE);
        } else if (dataBean.getRole() == 1) {
            roleImage.setVisibility(View.VISIBLE);
            roleImage.setImageResource(R.drawable.manage_icon);
            if (mRole == 2) {
                //只有房主可拉黑、踢出管理员
                tvBlack.setVisibility(View.VISIBLE);
                tvkickOut.setVisibility(View.VISIBLE);
            } else {
                tvBlack.setVisibility(View.GONE);
                tvkickOut.setVisibility(View.GONE);
            }
        } else if (dataBean.getRole() == 2) {
            roleImage.setVisibility(View.VISIBLE);
            roleImage.setImageResource(R.drawable.house_owner_icon);
            tvBlack.setVisibility(View.GONE);
            tvkickOut.setVisibility(View.GONE);
        }
        // Both listeners are set on every bind, even while the button is hidden, and each captures
        // this row's position and member.
        tvkickOut.setOnClickListener(v -> {
            NiceDialog.init()
                    .setLayoutId(R.layout.base_dialog_hint_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            TextView cancel = holder.getView(R.id.cancel_dialog);
                            TextView ensure = holder.getView(R.id.ensure_dialog);
                            TextView tvContent=holder.getView(R.id.dialog_action_content);
                            tvContent.setText("确定将该用户踢出房间?");
                            ensure.setText("确定");
                            cancel.setOnClickListener(v -> dialog.dismiss());
                            ensure.setOnClickListener(v -> {
                                dialog.dismiss();
                                // kickOut takes position first, then the room id, uid, nickname
                                // and the base adapter's context.
                                presenter.kickOut(position, chatroom_id, dataBean.getUid(), dataBean.getNickname(), context);
                            });
                        }
                    })
                    .setMargin(20)
                    .setOutCancel(true)
                    .show(OnlineNumAdapter.this.manager);
        });
        tvBlack.setOnClickListener(v -> {
            NiceDialog.init()
                    .setLayoutId(R.layout.base_dialog_hint_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            TextView cancel = holder.getView(R.id.cancel_dialog);
                            TextView ensure = holder.getView(R.id.ensure_dialog);
                            TextView tvContent=holder.getView(R.id.dialog_action_content);
                            tvContent.setText("确定拉黑该用户?");
                            ensure.setText("确定");
                            cancel.setOnClickListener(v -> dialog.dismiss());
                            ensure.setOnClickListener(v -> {
                                dialog.dismiss();
                                // blackMember takes the room id and uid before position and
                                // nickname, an order unlike kickOut's, and it takes no context.
                                presenter.blackMember(chatroom_id, dataBean.getUid(),
                                        position, dataBean.getNickname());
                            });
                        }
                    })
                    .setMargin(20)
                    .setOutCancel(true)
                    .show(OnlineNumAdapter.this.manager);
        });


    }
}
