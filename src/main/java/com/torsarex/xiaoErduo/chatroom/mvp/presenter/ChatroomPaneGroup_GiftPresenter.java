/*
 * Loads one page of chat room gifts into the gift panel, switching the view among the loading,
 * empty, content and error states. Before delivery, each red packet in a gift is stamped with that
 * gift's id.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanelGroup_GiftView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatroomPaneGroup_GiftPresenter extends MvpPresenter<ChatroomPanelGroup_GiftView.View> implements ChatroomPanelGroup_GiftView.Presenter {

    public ChatroomPaneGroup_GiftPresenter(ChatroomPanelGroup_GiftView.View view) {
        super(view);
    }

    /**
     * The map step runs on the io scheduler, because subscribeOn applies upstream of observeOn. It
     * needs non-null data and red packet lists, and an exception there arrives as an error signal
     * instead of a success.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getGiftGroup(int page) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getGift(page)
                .map(listResponseBean -> {
                    List<ChatRoomGiftBean> data = listResponseBean.getData();
                    for (ChatRoomGiftBean bean :
                            data) {
                        // Example: a gift with id 12 and two red packets leaves both packets with
                        // redpacketId 12.
                        int gitfId = bean.getId();
                        List<ChatRoomGiftBean.RedpacketBean> redpacket = bean.getRedpacket();
                        for (ChatRoomGiftBean.RedpacketBean rb :
                                redpacket) {
                            rb.setRedpacketId(gitfId);
                        }
                    }
                    listResponseBean.setData(data);
                    return listResponseBean;
                })
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> viewProxy.showLoading())
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomGiftBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomGiftBean>> listResponseBean) {
                        List<ChatRoomGiftBean> data = listResponseBean.getData();
                        // An empty page shows the empty state; data is assumed non-null at this
                        // point.
                        if (data.isEmpty()) {
                            viewProxy.showEmpty();
                        } else {
                            // The list is handed to the view before the content state is shown.
                            viewProxy.notify(data);
                            viewProxy.showContent();
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        viewProxy.showError();
                    }
                });
    }

}
