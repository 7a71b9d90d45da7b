/*
 * Joins a chat room with a password, first leaving the user's current room when it differs from
 * the target. It fetches the current room, and on a mismatch exits the NIM chat room and leaves
 * the voice channel through AgoreManager. It then chains the join request. The combined chain runs
 * with the scheduler and dialog transformers and the lifecycle binding. It reports either
 * joinSuccess or joinFailed with the error message. Both requests use one API service created in
 * the constructor.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomMine;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPwdView;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.utils.RxUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;

public class ChatroomPwdPresenter extends MvpPresenter<ChatroomPwdView.View> implements ChatroomPwdView.Presenter{
    /**
     * Created once per presenter and shared by the mine and join calls.
     */
    private final IChatrooomInterface apiService;

    public ChatroomPwdPresenter(ChatroomPwdView.View view) {
        super(view);
        apiService = HttpApiProxy.getInstance().create(IChatrooomInterface.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void join(String id, String pwd) {
        apiService.mine().flatMap(chatroomMineResponseBean -> {
            ChatroomMine chatroomMine = chatroomMineResponseBean.getData();
            // The ids are compared as strings, so target "12" matches room 12, but "012" does not
            // and would trigger leaving.
            if (!String.valueOf(chatroomMine.getChatroom_id()).equals(id)){
                //退出环信房间
                String easemob_chatroom_id = chatroomMine.getEasemob_chatroom_id();
                // The chat-room service is exited only when the current room reports a non-empty
                // chat-room id.
                if (!TextUtils.isEmpty(easemob_chatroom_id)){
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(easemob_chatroom_id);
                }
                //退出声网
                AgoreManager.getInstance(mContext).leaveChanel();
            }
            // Join is always issued, whether or not the leave steps ran, so rejoining the current
            // room still calls join.
            return apiService.join(id,pwd);
        })
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        v.joinSuccess();
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        // The server's error text is passed straight to the view for display.
                        v.joinFailed(errorMsg);
                    }
                });
    }

}
