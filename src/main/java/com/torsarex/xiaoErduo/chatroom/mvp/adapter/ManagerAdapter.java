/*
 * Shows the room's administrator list, one BlackBean.DataBean per row, with avatar, nickname, age,
 * VIP badge and sex styling. Tapping an avatar opens that user's profile through ARouter, unless
 * it is the signed-in user. Tapping remove opens a NiceDialog on the stored FragmentManager. Only
 * the dialog's confirm button forwards the row position, the room id and the user's uid and
 * nickname to ManagerPresenter.manager.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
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
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ManagerPresenter;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ManagerAdapter extends BaseRecyclerAdapter<BlackBean.DataBean> {


    /**
     * The room id, presenter and fragment manager are set once in the constructor and are read by
     * every row's confirm callback.
     */
    int chatroom_id;
    ManagerPresenter presenter;
    FragmentManager manager;

    public ManagerAdapter(Context mContext, int layoutId, List<BlackBean.DataBean> list, int chatroom_id, ManagerPresenter presenter,FragmentManager manager) {
        super(mContext, layoutId, list);
        this.chatroom_id = chatroom_id;
        this.presenter = presenter;
        this.manager=manager;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, BlackBean.DataBean dataBean) {
        CircleImageView avatarImg = holder.getView(R.id.avtorImg);
        TextView nickNameView = holder.getView(R.id.nickNameTv);
        TextView ageView = holder.getView(R.id.ageTv);
        TextView remove = holder.getView(R.id.remove_item);
        ImageView roleImage = holder.getView(R.id.role);
        ImageView sexImage = holder.getView(R.id.sex_user);
        ImageView vipImage=holder.getView(R.id.vipImg);
        LinearLayout sexBgLayout=holder.getView(R.id.ll_sex_bg);

        // user_avatar_default is passed as the placeholder resource for the head image.
        ImageLoaderProxy.getInstance().display(context, dataBean.getHead(), R.drawable.user_avatar_default, avatarImg);
        avatarImg.setOnClickListener(view1 -> {
            // The current user is looked up on each tap rather than cached at bind time, so the
            // self-check follows whoever is signed in at that moment.
            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo user = userService.getUser();
            int uid = user.getUid();
            // Tapping your own avatar does nothing; any other uid is sent as a string, e.g. uid
            // 1024 becomes "1024" in the uid extra.
            if(dataBean.getUid()==uid){
                return;
            }
            ARouter.getInstance().build("/app/userinfo").withString("uid",String.valueOf(dataBean.getUid())).navigation();
        });

        nickNameView.setText(dataBean.getNickname());
        ageView.setText(String.valueOf(dataBean.getAge()));
        GlideUtils.loadPic(context,dataBean.getVip_cover(),vipImage);
        // Sex code 1 gets the boy styling, and every other value, including 0, gets the girl
        // styling. Both drawables are set in each branch so a reused row doesn't keep the previous
        // look.
        if (dataBean.getSex() == 1) {
            sexBgLayout.setBackgroundResource(R.drawable.boy_shape);
            sexImage.setBackgroundResource(R.drawable.ic_c_boy);
        } else {
            sexBgLayout.setBackgroundResource(R.drawable.girl_shape);
            sexImage.setBackgroundResource(R.drawable.ic_c_girl);
        }
        // The listener is set again on every bind, so it captures the current row's dataBean and
        // position.
        remove.setOnClickListener(v -> {
            NiceDialog.init()
                    .setLayoutId(R.layout.base_dialog_hint_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            TextView cancel = holder.getView(R.id.cancel_dialog);
                            TextView ensure = holder.getView(R.id.ensure_dialog);
                            TextView actionContent=holder.getView(R.id.dialog_action_content);
                            actionContent.setText("您确定要移除该用户的管理员权限?");
                            ensure.setText("移除");
                            cancel.setOnClickListener(v -> dialog.dismiss());
                            ensure.setOnClickListener(v -> {
                                // The dialog is dismissed first, so it is gone before the
                                // presenter request starts.
                                dialog.dismiss();
                                // position is the index captured when the row was bound; if the
                                // list changes without a rebind, the presenter receives the old
                                // index.
                                presenter.manager(position, chatroom_id, dataBean.getUid(), dataBean.getNickname(), context);
                            });
                        }
                    })
                    .setMargin(20)
                    .setOutCancel(true)
                    .show(ManagerAdapter.this.manager);
        });
    }
}
