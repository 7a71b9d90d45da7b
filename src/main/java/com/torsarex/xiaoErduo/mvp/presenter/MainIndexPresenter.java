/*
 * Handles two network actions for the main screen: leaving the current chatroom and fetching the
 * account's safety state. On a successful leave, it notifies the room, clears the static chatroom
 * fields in `ChatRoomMsgConstant` that other code reads, and switches the view to the mine page.
 * Server errors from either call are shown as a tip.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.mvp.constant.ChatRoomMsgConstant;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.mvp.view.MainIndexView;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainIndexPresenter extends MvpPresenter<MainIndexView.View> implements MainIndexView.Presenter {
    private final ApiInterface apiInterface = HttpApiProxy.getInstance().create(ApiInterface.class);

    public MainIndexPresenter(MainIndexView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The local state is reset only after the server confirms the leave. On error the static
     * chatroom fields keep their values and only a tip is shown.
     */
    @Override
    @SuppressLint( "CheckResult" )
    public void quitChatroom(String chatroomId, String easemobChatroomId) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .quitChatRoom(chatroomId)
                .compose(RxUtil.<ResponseBean>scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // Looks up the user service through its ARouter path to get the current
                        // user's uid for the leave event.
                        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
                        UserInfo user = userService.getUser();
                        // Concatenating with an empty string turns the uid into the text the leave
                        // event carries.
                        String userInfo = "" + user.getUid();
                        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createMemberLeaveEvent(userInfo));
                        // Clears the shared static chatroom state, so other code no longer treats
                        // the user as inside a room.
                        ChatRoomMsgConstant.isInChatRoom = false;
                        ChatRoomMsgConstant.currentChatRoomId = "";
                        ChatRoomMsgConstant.currentChatRoomEaseId = "";
                        v.showMine(null);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    /**
     * Requests the server's safety state and shows a progress dialog while the request runs. The
     * request is made on the io scheduler, the result is handled on the main thread, and the whole
     * response bean goes to the view unchanged.
     */
    @SuppressLint("CheckResult")
    public void getSafetyState() {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getSafetyState()
                .compose(
                        lifecycleProvider
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribeOn(
                        Schedulers.io()
                )
                .compose(
                        RxUtils.<ResponseBean<SafetyBean>>withDialog(v)
                )
                .subscribeWith(
                        new BaseObservable<ResponseBean<SafetyBean>>() {

                            @Override
                            public void onSuccess(ResponseBean<SafetyBean> bean) {
                                v.getSafetyBack(bean);
                            }

                            @Override
                            public void onErrors(String message) {
                                v.showTip(false, message);
                            }
                        }
                );

    }
}
