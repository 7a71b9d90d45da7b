/*
 * Shows a chat room's members, each with profile, mic, manager and blacklist actions that the
 * presenter carries out. updateBundle supplies the viewer's own role and the room id; before it
 * runs, both are 0, so the manager toggle is hidden and actions use room 0. Which buttons appear
 * depends on the member's role and status and on the viewer's role.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.BaseRecyclerAdapter;
import com.torsarex.xiaoErduo.base.app.base.adapter.recyclerview.RecyclerViewHolder;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.MemberBean;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.MemberManagerFragmentPresenter;
import com.torsarex.xiaoErduo.chatroom.weight.CommonConfirmPopup;
import com.torsarex.xiaoErduo.user.service.IUserService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 房间成员
 */
public class ChatMemberFragmentAdapter extends BaseRecyclerAdapter<MemberBean> {
    /**
     * Performs every mic, manager and blacklist action, receiving the item's position so it can
     * update that row.
     */
    MemberManagerFragmentPresenter presenter;
    private int mRole; //0-普通成员， 1-管理员， 2-房主

    /**
     * Passed to every presenter call. It stays 0 until updateBundle sets it.
     */
    private int chatroom_id;
    private String easemob_chatroom_id;

    public ChatMemberFragmentAdapter(Context context, int layoutId, List<MemberBean> mDatas, MemberManagerFragmentPresenter presenter) {
        super(context, layoutId, mDatas);
        this.presenter = presenter;
    }

    @Override
    public void convert(RecyclerViewHolder myViewHolder, int position, MemberBean item) {
        CircleImageView avatar = (CircleImageView) myViewHolder.getView(R.id.avtorImg);
        TextView nameTv = (TextView) myViewHolder.getView(R.id.nickNameTv);
        TextView micTv = (TextView) myViewHolder.getView(R.id.micTv);
        TextView managerTv = (TextView) myViewHolder.getView(R.id.managerTv);
        TextView kickTv = (TextView) myViewHolder.getView(R.id.kickTv);
        ImageLoaderProxy.getInstance().display(context, item.getHead(), R.drawable.user_avatar_default, avatar);

        // Looks up the current user through the ARouter user service on each tap. Tapping your own
        // avatar does nothing, and any other avatar opens a web page with that member's uid.
        avatar.setOnClickListener(v -> {
            IUserService iUserService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
            UserInfo userInfo = iUserService.getUser();
            if (item.getUid() == userInfo.getUid()) {
            } else {
                ARouter.getInstance().build("/user/x5webactivity")
                        .withString("url", "http://h5.example//main/home/index.html?type=android&uid=" + item.getUid() )
                        .navigation();
            }
        });
        nameTv.setText(item.getNickname());

        // The owner (role 2) gets no mic label at all. For others, status 2 and status 3 each map
        // to a label, and any other status maps to an empty label.
        int role = item.getRole();
        String micRes = null;
        if (role != 2) {
            switch (item.getStatus()) {
                case 2:
                    micRes = "允许上麦";
                    break;
                case 3:
                    micRes = "下麦";
                    break;
                default:
                    micRes = "";
                    break;
            }
        }
        // isEmpty treats the owner's null label and the empty label alike, so the mic button is
        // hidden in both cases.
        micTv.setVisibility(TextUtils.isEmpty(micRes) ? View.INVISIBLE : View.VISIBLE);
        micTv.setText(micRes);
        // Status 2 asks for confirmation and then calls mic with 3. Every other status calls mic
        // with 1 directly, with no confirmation.
        micTv.setOnClickListener(v -> {
            if (item.getStatus() == 2) {
                CommonConfirmPopup popup = new CommonConfirmPopup(context, "允许 " + item.getNickname() + " 上麦?", () -> {
                    presenter.mic(position, chatroom_id, 3, item, this.context);
                });
                // The context must be an Activity, because the popup is anchored to its window's
                // decor view and the cast throws otherwise.
                popup.showAtLocation(((Activity) context).getWindow().getDecorView(), 0, 0, 0);
            } else {
                presenter.mic(position, chatroom_id, 1, item, this.context);
            }
        });

        // Only an owner viewer sees the manager toggle. It sends 0 to remove a manager (role 1)
        // and 1 to promote anyone else.
        if (mRole == 2) {
            managerTv.setVisibility(View.VISIBLE);
            managerTv.setText(role == 1 ? "取消管理" : "设为管理");
            managerTv.setOnClickListener(view -> presenter.manager(position, chatroom_id, role == 1 ? 0 : 1, item, this.context));
        } else {
            managerTv.setVisibility(View.GONE);
        }
        // Only ordinary members (role 0) can be blacklisted, so the button is hidden for managers
        // and the owner.
        if (role == 0) {
            kickTv.setText("拉黑");
            kickTv.setVisibility(View.VISIBLE);
        } else {
            kickTv.setText("");
            kickTv.setVisibility(View.GONE);
        }
        kickTv.setOnClickListener(view -> {
            CommonConfirmPopup popup = new CommonConfirmPopup(context,
                    "确定要将" + item.getNickname() + "加入黑名单?", () -> {
                        presenter.blackMember(chatroom_id, item.getUid(), position, item.getNickname());
                    });
            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), 0, 0, 0);
        });
    }

    public void updateBundle(Bundle bundle) {
        // A missing mRole defaults to 1, so the manager toggle stays hidden, and a missing room id
        // defaults to 0.
        mRole = bundle.getInt("mRole", 1);
        chatroom_id = bundle.getInt("chatroom_id", 0);
        easemob_chatroom_id = bundle.getString("easemob_chatroom_id", "");
    }
}
