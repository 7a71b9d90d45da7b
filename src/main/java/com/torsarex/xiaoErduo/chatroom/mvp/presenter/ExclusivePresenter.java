/*
 * Loads one page of exclusive gifts for the view: getGiftList sends page and size, plus a fixed
 * third argument of 6, to getExclusiveGiftList, then hands the returned ExclusiveGiftBean to the
 * view or the error text to showTip(false, msg).
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ExclusiveGiftBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ExclusiveView;

/**
 * @describe：专属礼物-Presenter
 *
 */
public class ExclusivePresenter extends MvpPresenter<ExclusiveView.View> implements ExclusiveView.Presenter {
    public ExclusivePresenter(ExclusiveView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 获取专属礼物列表
     */
    @SuppressLint("CheckResult")
    @Override
    public void getGiftList(int page,int size) {
        // RxUtils.scheduler() supplies the threading instead of explicit subscribeOn and observeOn
        // calls, and no withDialog step is applied, so this request shows no loading dialog of its
        // own.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getExclusiveGiftList(page,size,6)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<ExclusiveGiftBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<ExclusiveGiftBean> data) {
                        // The bean is passed through even when null, so getGiftListBack must cope
                        // with a missing payload.
                        ExclusiveGiftBean bean = data.getData();
                        v.getGiftListBack(bean);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false,msg);
                    }
                });
    }
}
