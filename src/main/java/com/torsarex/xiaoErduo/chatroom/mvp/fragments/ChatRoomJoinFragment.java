/*
 * Runs the entry check for one chat room and reacts to its outcome. The room id comes from the
 * fragment arguments, or from saved state after recreation. Once the view is lazily created, the
 * presenter checks that id and calls back one of four view methods. A password result is handed to
 * the host activity. A failure, a banned notice or a real-name requirement is shown as a tip or
 * dialog, and the host activity is finished on each of those paths.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomJoinBeforeActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatroomJoinPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomJoinView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

public class ChatRoomJoinFragment extends MvpFragment<ChatroomJoinPresenter> implements ChatroomJoinView.View{

    /**
     * Room id read under the key "chatRoomId"; it is written back to saved state so a recreated
     * fragment checks the same room.
     */
    String chatRoomId;
    @BindView(R2.id.img)
    ImageView img;

    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_join;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so after recreation the id comes from the copy stored
        // by onSaveInstanceState; whichever bundle is chosen must be non-null.
        Bundle bundle = savedInstanceState==null? getArguments():savedInstanceState;
        chatRoomId= bundle.getString("chatRoomId");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("chatRoomId",chatRoomId);
    }



    @Override
    public ChatroomJoinPresenter createPresenter() {
        return new ChatroomJoinPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // p is the presenter built by createPresenter; the check starts here rather than in
        // onCreate so the view exists when its callbacks arrive.
        p.check(chatRoomId);


    }

    @Override
    public void joinFailed(String msg) {
        showTip2(msg);
        // The tip is shown before the host closes, so a failed check ends the join screen.
        getActivity().finish();
    }

    /**
     * The cast requires the host to be a ChatRoomJoinBeforeActivity, which owns the password
     * prompt.
     */
    @Override
    public void showPwd(boolean isLocked, String pwd) {
        ((ChatRoomJoinBeforeActivity)getActivity()).showPwd(isLocked,pwd);
    }

    @Override
    public void getRealName() {
        // Both buttons dismiss the dialog first and then finish the host; only the confirm button
        // also opens the real-name screen.
        NiceDialog.init()
                .setLayoutId(R.layout.base_dialog_hint_layout)
                .setConvertListener(new ViewConvertListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView content = holder.getView(R.id.dialog_action_content);
                        TextView cancel = holder.getView(R.id.cancel_dialog);
                        TextView ensure = holder.getView(R.id.ensure_dialog);
                        content.setText("根据国家有关规定，开厅需要实名认证");
                        cancel.setOnClickListener(v -> {
                            dialog.dismiss();
                            getActivity().finish();
                        });
                        ensure.setOnClickListener(v -> {
                            dialog.dismiss();
                            // The user service is resolved by its route path at click time, and
                            // getUser must return a user for getMobile to work.
                            IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
                            UserInfo userInfo=userService.getUser();
                            // The current user's mobile number goes to the real-name route as the
                            // "phone" extra.
                            ARouter.getInstance().build("/app/realname").withString("phone",userInfo.getMobile()).navigation();
                            getActivity().finish();
                        });
                    }
                })
                .setOutCancel(true)
                .show(getFragmentManager());
    }

    @Override
    public void getBanned(String tip) {
        // Shows the presenter's tip text with a single button that closes both the dialog and the
        // host activity.
        NiceDialog.init()
                .setLayoutId(R.layout.base_dialog_ensure_layout)
                .setConvertListener(new ViewConvertListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView content = holder.getView(R.id.dialog_action_content);
                        TextView get = holder.getView(R.id.tv_get);
                        content.setText(tip);
                        get.setOnClickListener(v -> {
                            dialog.dismiss();
                            getActivity().finish();
                        });
                    }
                })
                .setOutCancel(true)
                .show(getFragmentManager());
    }
}
