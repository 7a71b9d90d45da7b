/*
 * Handles a user leaving or taking a mic seat in a chat room through the server API. downMic asks
 * the server to release the seat, then announces the result to the room as a custom message.
 * freeMickUp asks for a given seat for a given uid and tells the view which seat the server
 * assigned. Errors from either request are shown as tips.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.MicBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomOperationPanelView;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatroomOperationPresenter extends MvpPresenter<ChatroomOperationPanelView.View> implements ChatroomOperationPanelView.Presenter {

    public ChatroomOperationPresenter(ChatroomOperationPanelView.View view) {
        super(view);
    }

    /**
     * The user is fetched before the request so the down-mic event can carry the current user's
     * uid and nickname. The nickname argument is used only for the cancel-master event. The
     * request passes 0 for both trailing arguments.
     */
    @SuppressLint("CheckResult")
    @Override
    public void downMic(String chatRoomId, String nickname) {
        IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = userService.getUser();
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).underMic(Long.parseLong(chatRoomId), 0, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MicBean> micBeanResponseBean) {
                        // The position is read from the response data, which must be present.
                        if (micBeanResponseBean.getData().getPosition() == 99) {
                            //下麦后麦位为99时发出取消管理的消息
                            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createCancleMasterEvent(nickname));
                        } else {
                            // For any other position, the event carries the current user's uid as
                            // a string, then "0", then the user's nickname.
                            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDownMicEvent(user.getUid() + "",
                                    "0", user.getNickname()));
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        viewProxy.showTip(false,errorMsg);
                    }
                });

    }

    /**
     * A room id of "0" is rejected locally with the params error tip and no request is sent. Any
     * other value must parse as a long.
     */
    @SuppressLint("CheckResult")
    @Override
    public void freeMickUp(String chatRoomId, long uid, int position) {
        if (chatRoomId.equals("0")) {
            viewProxy.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).onMic(Long.parseLong(chatRoomId), position, uid)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(viewProxy))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<MicBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MicBean> micBeanResponseBean) {
                        // A response without data is dropped silently, so the view gets neither a
                        // seat nor a tip.
                        MicBean data = micBeanResponseBean.getData();
                        if (data == null) return;
                        // The view receives the position from the response, not the requested one.
                        viewProxy.freeMickUp(data.getPosition());
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        viewProxy.showTip(false,errorMsg);
                    }
                });
    }


}
