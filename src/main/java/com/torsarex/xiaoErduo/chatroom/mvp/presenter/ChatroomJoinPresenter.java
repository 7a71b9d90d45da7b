/*
 * Asks the server through joinBefor whether the user may enter a chat room, then routes the answer
 * to the view. The response code is mapped through ChatRoomStatus.parse to one of four outcomes: a
 * failure message, a password prompt carrying the room's Easemob chatroom id, a real-name request,
 * or a banned notice. The set_admin value is saved through SpManagement before the status is acted
 * on. The request runs on an io thread, delivers on the main thread, and is bound to
 * lifecycleProvider.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.SpManagement;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomCheck;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomStatus;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomJoinView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 根据聊天室状态码取实现
 */
public class ChatroomJoinPresenter extends MvpPresenter<ChatroomJoinView.View> implements ChatroomJoinView.Presenter {

    public ChatroomJoinPresenter(ChatroomJoinView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The disposable returned by subscribeWith is discarded; the subscription's lifetime is left
     * to lifecycleProvider.
     */
    @SuppressLint("CheckResult")
    @Override
    public void check(String roomId) {
        // subscribeOn(io) runs the network call off the UI thread, and observeOn(mainThread) makes
        // every view callback below run on the UI thread.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .joinBefor(roomId)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<ChatRoomCheck>>() {
                    @Override
                    public void onSuccess(ResponseBean<ChatRoomCheck> data) {
                        // Code 106 is reported with the server's info text before the payload is
                        // read, so it needs no data object.
                        if (data.getCode() == 106) {
                            v.joinFailed(data.getInfo());
                        } else {
                            ChatRoomCheck ret = data.getData();
                            // A missing payload is shown as a generic data-error message, and
                            // nothing is saved.
                            if (data == null || ret == null) {
                                v.joinFailed("数据错误");
                                return;
                            }

                            int code = data.getCode();
                            String message = data.getInfo();
                            ChatRoomStatus status = ChatRoomStatus.parse(code);
                            // The set_admin value is stored as a string before the status check,
                            // so it is saved even when the code maps to no known status.
                            SpManagement.setSuperManage(mContext, String.valueOf(data.getData().getSet_admin()));
                            // For a code that ChatRoomStatus.parse does not recognise, the method
                            // returns with no view callback at all.
                            if (status == null) {
                                return;
                            }
                            switch (status) {
                                case DISABLE:
                                case CLOSED:
                                case FULL:
                                case KICKOUT_FORBIDDEN:
                                    v.joinFailed(message);
                                    break;
                                case KICKOUT_ENABLE:
                                case OTHER_MEMBER:
                                case OTHER_MASTER:
                                case NORMAL:
                                    // The password prompt is requested only when is_password
                                    // equals 1; any other value opens the room without one.
                                    v.showPwd(ret.getIs_password() == 1, ret.getEasemob_chatroom_id());
                                    break;
                                case MEMBER:
                                    // MEMBER always skips the password regardless of is_password.
                                    v.showPwd(false, ret.getEasemob_chatroom_id());
                                    break;
                                case REAL_NAME:
                                    v.getRealName();
                                    break;
                                case BANNED:
                                    v.getBanned(message);
                            }
                        }
                    }

                    @Override
                    public void onErrors(String error) {
                        // Network or response errors reach the view through the same joinFailed
                        // path as refused joins.
                        v.joinFailed(error);
                    }
                });

    }
}
