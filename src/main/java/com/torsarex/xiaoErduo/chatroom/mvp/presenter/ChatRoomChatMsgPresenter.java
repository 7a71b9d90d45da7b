/*
 * Feeds a chat-room screen with activity banners and the play list. One IChatrooomInterface
 * service is created in the constructor and shared by both requests. Each request runs through the
 * scheduler and lifecycle transformers, then either hands its data to the view or shows the error
 * message as a tip.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.BannerBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayListBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomChatMsgContract;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import java.util.List;

public class ChatRoomChatMsgPresenter extends MvpPresenter<ChatRoomChatMsgContract.View> implements ChatRoomChatMsgContract.Presenter {

    /**
     * Created once per presenter, so every call reuses the same API instance.
     */
    private IChatrooomInterface apiService;

    public ChatRoomChatMsgPresenter(ChatRoomChatMsgContract.View viewProxy) {
        super(viewProxy);
        apiService = HttpApiProxy.getInstance().create(IChatrooomInterface.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void activities(int page, int size){
        // A loading dialog is shown through withDialog while the banner request runs; getPlayList
        // runs without one.
        apiService.banner(page, size)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<BannerBean>> response) {
                        // Reads the stored openchestsState, which defaults to -1 when the setting
                        // is absent.
                        Integer integer = (Integer) SharedPreferenceUtils.getInstance().getConfig("openchestsState", -1);
                        // Banners reach the view only when the stored value is not 0. An absent
                        // setting (-1) or any other nonzero value shows them, while 0 drops the
                        // response.
                        if (integer != 0) {
                            List<BannerBean> activities = response.getData();
                            v.addActivities(activities);
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPlayList() {
        apiService
                .getPlayList()
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<PlayListBean>>>() {

                    @Override
                    public void onSuccess(ResponseBean<List<PlayListBean>> response) {
                        List<PlayListBean> dto = response.getData();
                        // The list is handed to the view exactly as returned, with no size or null
                        // check.
                        v.getPlayListBack(dto);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
