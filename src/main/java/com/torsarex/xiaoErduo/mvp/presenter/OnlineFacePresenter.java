/*
 * Loads a list of ChatRoomLookBean entries from IChatrooomInterface.getLook and hands them to
 * notifyFaces in one call, reporting failures through showTip with false.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.mvp.view.OnlineFaceContract;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import java.util.List;

public class OnlineFacePresenter extends MvpPresenter<OnlineFaceContract.View> implements OnlineFaceContract.Presenter {
    public OnlineFacePresenter(OnlineFaceContract.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getOnlineFace() {
        // Scheduling comes from RxUtils in the user.utils package, not the RxUtil class used by
        // other presenters, and withDialog is given v as its argument.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .getLook()
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomLookBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomLookBean>> bean) {
                        // The list is passed on exactly as returned, including null or empty, with
                        // no filtering.
                        List<ChatRoomLookBean> data = bean.getData();
                        v.notifyFaces(data);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
