/*
 * Fetches one chat room's game data through IChatrooomInterface.showGame and hands it to the view,
 * then switches the view to its content state. If the request fails, the view goes to its error
 * state and shows a failure tip. The chain uses the RxUtils scheduler and lifecycleProvider but,
 * unlike the settings calls, no dialog transformer.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ShowgameView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

/**
 * 类: ShowgamePresenter  </br>
 */
public class ShowgamePresenter extends MvpPresenter<ShowgameView.View> implements ShowgameView.Presenter {
    public ShowgamePresenter(ShowgameView.View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showGame(long chat_room_id) {
        // An id of 0 stops here with the paramsException tip, and the view's content or error
        // state is left as it was.
        if (chat_room_id == 0) {
            viewProxy.showTip2(mContext.getString(R.string.paramsException));
            return;
        }
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .showGame(chat_room_id)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ShowgameBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ShowgameBean> result) {
                        // The data is set before showContent is called; the error path likewise
                        // sets the error state before showing the tip.
                        viewProxy.showGame(result.getData());
                        viewProxy.showContent();
                    }

                    @Override
                    public void onErrors(String error) {
                        viewProxy.showError();
                        viewProxy.showTip(false, error);
                    }
                });
    }
}
