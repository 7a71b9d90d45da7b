/*
 * Binds each blacklisted member into a recycler row, showing the avatar, nickname, age, VIP badge
 * image and a gender-coloured badge, and gives each row a remove action. Tapping remove opens a
 * NiceDialog confirmation through the FragmentManager given to the constructor. Confirming closes
 * the dialog and passes the chat room id, the entry's id and the row position to the presenter's
 * outBlack. Cancelling, or touching outside the dialog, only closes it.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.NewBlackBean11;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.BlacklistPresenter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BlacklisttAdapter extends BaseRecyclerAdapter<NewBlackBean11> {

    Context mContext;
    private int mRole;
    private Fragment fragment;
    int chatroom_id;
    BlacklistPresenter presenter;
    FragmentManager manager;

    /**
     * layoutId and datas go to the base adapter, which calls convert for each row; chatroom_id,
     * presenter and manager are kept only for the remove dialog.
     */
    public BlacklisttAdapter(Context context, int layoutId, List<NewBlackBean11> datas, int chatroom_id, int mRole, BlacklistPresenter presenter, FragmentManager manager) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mRole = mRole;
        this.chatroom_id = chatroom_id;
        this.presenter = presenter;
        this.manager = manager;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, NewBlackBean11 item) {
        CircleImageView avtorImg = holder.getView(R.id.avtorImg);
        TextView nickNameTv = holder.getView(R.id.nickNameTv);
        TextView ageTv = holder.getView(R.id.ageTv);
        TextView remove_item = holder.getView(R.id.remove_item);
        ImageView role = holder.getView(R.id.role);
        ImageView sex_user = holder.getView(R.id.sex_user);
        ImageView vipImg = holder.getView(R.id.vipImg);
        LinearLayout ll_sex_bg = holder.getView(R.id.ll_sex_bg);

        // Loads the head image into the circular avatar and passes user_avatar_default as the
        // fallback drawable.
        ImageLoaderProxy.getInstance().display(mContext, item.getHead(), R.drawable.user_avatar_default, avtorImg);
        nickNameTv.setText(item.getNickname());
        // The age is converted with String.valueOf, because an int passed to setText would be read
        // as a string resource id.
        ageTv.setText(String.valueOf(item.getAge()));

        //加载VIP
        GlideUtils.loadPic(mContext,item.getVip_cover(),vipImg);



        // Only sex == 1 gets the boy background and icon; every other value, including 0 or an
        // unset field, falls through to the girl styling.
        if (item.getSex() == 1) {
            ll_sex_bg.setBackgroundResource(R.drawable.boy_shape);
            sex_user.setBackgroundResource(R.drawable.ic_c_boy);
        } else {
            ll_sex_bg.setBackgroundResource(R.drawable.girl_shape);
            sex_user.setBackgroundResource(R.drawable.ic_c_girl);
        }


        // Each bind sets a new listener on the row's button, replacing the one left by the item
        // the row showed before, so a tap always refers to the item bound most recently.
        remove_item.setOnClickListener(v -> {
            NiceDialog.init()
                    .setLayoutId(R.layout.base_dialog_hint_layout)     // 设置dialog布局文件
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            TextView cancelTv = (TextView) holder.getView(R.id.cancel_dialog);
                            TextView ensureTv = (TextView) holder.getView(R.id.ensure_dialog);
                            TextView dialog_action_content = (TextView) holder.getView(R.id.dialog_action_content);
                            // Fills the shared hint layout with a prompt asking whether to remove
                            // the user from the blacklist, and relabels the confirm button as
                            // remove.
                            dialog_action_content.setText("确定将该用户移除黑名单?");
                            ensureTv.setText("移除");
                            cancelTv.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            ensureTv.setOnClickListener(v -> {
                                /*移除*/
                                dialog.dismiss();
                                // The dialog is dismissed first, then the removal is handed to the
                                // presenter with the room id, the member id and the position
                                // captured when this row was bound.
                                presenter.outBlack(chatroom_id, item.getId(), position);
                            });
                        }
                    })
                    .setMargin(20)
                    .setOutCancel(true)
                    .show(manager);
        });
    }
}
