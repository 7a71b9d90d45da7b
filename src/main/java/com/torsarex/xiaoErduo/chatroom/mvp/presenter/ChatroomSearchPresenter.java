/*
 * Searches chat rooms by keyword, one page of 15 at a time, and shows the results along with a
 * flag saying whether this is the last page. An empty key is rejected locally with a tip, and no
 * request is sent. The request uses the shared scheduler, a view-bound loading dialog and the
 * lifecycle binding. Failures reach the view through showTip with the server's message.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomSearchView;

import java.util.List;

public class ChatroomSearchPresenter extends MvpPresenter<ChatroomSearchView.View> implements ChatroomSearchView.Presenter{
    public ChatroomSearchPresenter(ChatroomSearchView.View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void searchChatroom(String key, int page) {
        // Null or empty keys are rejected, but a key of only spaces passes this check.
        if (TextUtils.isEmpty(key)){
            v.showTip2(mContext.getString(R.string.keyIsNull));
            return;
        }
        // Sends search type 3, the key as entered, the caller's page number and a fixed page size
        // of 15.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).searchChatroom(3,key,page,15)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomBean>> data) {
                        List<ChatRoomBean> datas = data.getData();
                        // A page shorter than 15 marks the end: 15 results mean more may follow,
                        // while 7 results mean this was the last page.
                        v.showContent(datas,datas.size() < 15);
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false,errorMsg);
                    }
                });
    }
}
