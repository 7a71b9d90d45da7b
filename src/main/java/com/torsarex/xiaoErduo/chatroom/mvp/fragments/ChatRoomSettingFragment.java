/*
 * Room settings panel. A BottomChatRoomPanelMsg on EventBus fills in the gag, mic, public-screen
 * and role fields, then sets the visibility and labels of the rows. Most row clicks first post
 * ShowFragmentEvent(-1, 0L) and then close the room, open settings, open admin management, or
 * report the room. The public-screen row instead calls the setScreen HTTP API and, on success,
 * sends a lock or unlock custom message to the room. The room ids are read from static fields of
 * ChatRoomOperationPanelFragment.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.message.BottomChatRoomPanelMsg;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.ChatRoomManagerActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomSettingPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomSettingView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.MemberExtCache;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomSettingFragment extends MvpFragment<ChatRoomSettingPresenter> implements ChatRoomSettingView.View {
    @BindView(R2.id.tv_publicScreen)
    TextView tvPublicScreen;
    @BindView(R2.id.close_publicScreen)
    LinearLayout closePublicScreen;
    @BindView(R2.id.close_chatRoom)
    LinearLayout closeChatRoom;
    @BindView(R2.id.ll_chatRoom_manage)
    LinearLayout llChatRoomManage;
    @BindView(R2.id.ll_report)
    LinearLayout ll_report;
    @BindView(R2.id.ll_admin)
    LinearLayout ll_admin;
    @BindView(R2.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R2.id.cancelView)
    View cancelView;
    // 是否被禁言
    private boolean is_gag;
    // 是否上麦
    private boolean isUpMic;
    // 是否禁公屏
    private boolean is_jingongp;
    /**
     * A role of 0 hides the management rows. Any other role shows them, and only role 2 also shows
     * the admin row.
     */
    private int role;

    @Override
    public int applyContent() {
        return R.layout.chatroom_setting_fragment_layout;
    }

    @Override
    public ChatRoomSettingPresenter createPresenter() {
        return new ChatRoomSettingPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Paired with unregister in onDestroy. The fields stay at their defaults until the first
        // BottomChatRoomPanelMsg arrives.
        EventBus.getDefault().register(this);
    }

    @OnClick({R2.id.tv_publicScreen, R2.id.close_publicScreen, R2.id.close_chatRoom, R2.id.ll_chatRoom_manage,
            R2.id.ll_setting, R2.id.cancelView,R2.id.ll_admin,R2.id.ll_report})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_publicScreen) {
            // 无操作
        } else if (id == R.id.close_publicScreen) {
            // Sends 0 (open) when the screen is currently closed and 1 (close) otherwise.
            // is_jingongp is not changed here; it changes only when the next panel message
            // arrives.
            jingongp(is_jingongp ? 0 :1 );
        } else if (id == R.id.close_chatRoom) {
            hide();
            // A bare String event is posted, so only subscribers taking a String receive it.
            EventBus.getDefault().post("close");
        } else if (id == R.id.ll_chatRoom_manage) {
            hide();
            setting();
        } else if (id == R.id.ll_setting) {
            // 无操作
        } else if (id == R.id.cancelView) {
            hide();
        } else if (id == R.id.ll_admin) {
            hide();
            Intent intent=new Intent(mContext,ChatRoomManagerActivity.class);
            // Integer.parseInt throws if the static room id is null or not numeric. The same
            // applies to the report and settings routes.
            intent.putExtra("chatroom_id",Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId));
            intent.putExtra("easemob_chatroom_id",ChatRoomOperationPanelFragment.chatRoomEaseId);
            intent.putExtra("role",role);
            startActivity(intent);
        } else if (id == R.id.ll_report) {
            hide();
            // The report route passes the room id as "uid", with type "chatRoom" to tell it apart.
            ARouter.getInstance().build("/user/report_user")
                    .withInt("uid", Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId))
                    .withString("type","chatRoom")
                    .withString("easemob_chatroom_id",ChatRoomOperationPanelFragment.chatRoomEaseId)
                    .navigation();
        }
    }

    private void setting() {
        ARouter.getInstance().build("/chatroom/set")
                .withInt("chatroom_id",Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId))
                .withString("easemob_chatroom_id",ChatRoomOperationPanelFragment.chatRoomEaseId)
                .withInt("role", role)
                .navigation();
    }

    private void hide() {
        // Each navigating branch posts this event before acting. The two no-op rows and the
        // public-screen toggle do not.
        EventBus.getDefault().post(new ShowFragmentEvent(-1, 0L));
    }


    public void jingongp(int status) {
        setScreen(status);
    }

    /**
     * 公屏
     * @param status 0开启  1 关闭
     */
    @SuppressLint("CheckResult")
    private void setScreen(int status) {
        // The request runs on the io scheduler and the callbacks on the main thread, so onSuccess
        // and onErrors can touch the UI. The disposable from subscribeWith is not kept.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).setScreen(ChatRoomOperationPanelFragment.chatRoomId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean>() {

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        BaseEvent event;
                        // status is captured from the call, so the message matches what was
                        // requested. 1 builds a lock event and 0 a release event, both carrying
                        // the cached sender nickname.
                        if (status == 1) {
                            event = EventUtil.createLockPublicEvent(MemberExtCache.from_nickname);

                        } else {
                            event = EventUtil.createReleaseLockPublicEvent(MemberExtCache.from_nickname);
                        }
                        ChatRoomUtil.sendCustomMessage(mContext, event);


                    }

                    @Override
                    public void onErrors(String e) {
                        // On failure no message is sent and the error text is shown as a tip.
                        showTip2(e);
                    }
                });
    }

    @Subscribe
    public void onRecivedBottomChatRoomPanelMsg(BottomChatRoomPanelMsg bottomChatRoomPanelMsg) {
        is_gag = bottomChatRoomPanelMsg.isIs_gag();
        isUpMic = bottomChatRoomPanelMsg.isUpMic();
        is_jingongp = bottomChatRoomPanelMsg.isIs_jingongp();
        role = bottomChatRoomPanelMsg.getRole();
        // The report row is hidden when the room's emcee is the current user, comparing uids after
        // an int cast of the user's uid.
        if (bottomChatRoomPanelMsg.getEmcee().getUid() == (int) ((IUserService) ARouter.getInstance().build("/user/userService")
                .navigation()).getUser().getUid()){
            ll_report.setVisibility(View.GONE);
        }else{
            ll_report.setVisibility(View.VISIBLE);
        }
        // The label names the opposite action: when the screen is closed, the label offers to open
        // it.
        if (is_jingongp) {
            tvPublicScreen.setText("开启公屏");
        } else {
            tvPublicScreen.setText("关闭公屏");
        }
        // Example: role 1 shows the public-screen and manage rows but hides admin; role 2 shows
        // all three.
        if (role == 0) {
            closePublicScreen.setVisibility(View.GONE);
            llChatRoomManage.setVisibility(View.GONE);
            ll_admin.setVisibility(View.GONE);
        } else {
            closePublicScreen.setVisibility(View.VISIBLE);
            llChatRoomManage.setVisibility(View.VISIBLE);
            if (role==2)
                ll_admin.setVisibility(View.VISIBLE);
            else
                ll_admin.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }
}
