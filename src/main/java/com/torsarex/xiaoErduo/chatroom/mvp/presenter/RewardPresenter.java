/*
 * Sends a reward for a chat-room user and reports the outcome. On success it shows the server's
 * message and posts OperaPanelEvent(2) on the EventBus for other listeners. The request flags are
 * derived from the target user's position and the gift's redpacket id.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomMiXuBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.RewardView;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RewardPresenter extends MvpPresenter<RewardView.View> implements RewardView.Presenter {
    public RewardPresenter(RewardView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void sendGift(String id, ChatRoomMiXuBean user,
                         ChatRoomGiftBean.RedpacketBean giftAwardBean, String word) {
        // Integer.parseInt(word) runs before any request is built, so a non-numeric word throws
        // NumberFormatException in the caller. The fifth argument is 1 only when the user's
        // position is -2, and the sixth is 1 only when the redpacket id is 901; otherwise both are
        // 0.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .rewards(id, user.getUid(), giftAwardBean.getId(),
                        Integer.parseInt(word), user.getPosition() == -2 ? 1 : 0,
                        giftAwardBean.getRedpacketId() == 901 ? 1 : 0)
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> v.showLoading())
                .subscribeWith(new BaseObservable<ResponseBean>() {

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        v.showTip2(responseBean.getInfo());
                        EventBus.getDefault().post(new OperaPanelEvent(2));
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip2(e);
                    }
                });
    }
}
