package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.message.AdminMessages;
import com.torsarex.xiaoErduo.mvp.view.AppMainView;
import com.torsarex.xiaoErduo.sdks.agore.AgoreManager;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.service.IUserService;

/**
 * Main screen: the unread badge of the message tab and leaving the voice room the user is still
 * in when the app is closed.
 */
public class AppMainPresenter extends MvpPresenter<AppMainView.View> implements AppMainView.Presenter {

    public AppMainPresenter(AppMainView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Unread chats with users plus unread system notices and order messages, shown like the
     * message tab does: "" for none, "99+" from 100 on.
     */
    @Override
    public void getUnreadCount() {
        int count = Util.getAllConversionUnReadCount() + AdminMessages.unread(false) + AdminMessages.unread(true);
        v.notifyUnreadCountTv(count >= 100 ? "99+" : (count == 0 ? "" : String.valueOf(count)));
    }

    /**
     * Quits the last joined room on the server, then leaves its IM room and voice channel. The
     * call is not bound to the screen's lifecycle: it is also made from onDestroy and must reach
     * the server after the screen is gone.
     */
    @SuppressLint("CheckResult")
    @Override
    public void quitChatroom() {
        final Context app = mContext.getApplicationContext();
        final String roomId = AgoreManager.getInstance(app).getLastChatRoomId();
        if (TextUtils.isEmpty(roomId)) {
            v.quitSuccess();
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .quitChatRoom(roomId)
                .compose(RxUtils.<ResponseBean>scheduler())
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        UserInfo user = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
                        if (user != null) {
                            ChatRoomUtil.sendCustomMessage(app, EventUtil.createMemberLeaveEvent("" + user.getUid()));
                        }
                        String easeId = ChatRoomMsgConstant.currentChatRoomEaseId;
                        if (!TextUtils.isEmpty(easeId)) {
                            NIMClient.getService(ChatRoomService.class).exitChatRoom(easeId);
                        }
                        AgoreManager.getInstance(app).leaveChanel();
                        ChatRoomUtil.currentRoom(null, null);
                        ChatRoomMsgConstant.isInChatRoom = false;
                        ChatRoomMsgConstant.currentChatRoomId = "";
                        ChatRoomMsgConstant.currentChatRoomEaseId = "";
                        v.quitSuccess();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
