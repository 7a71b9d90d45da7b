package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.FlashChatInfoBean;
import com.torsarex.xiaoErduo.http.beans.OvertimeBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.FlashChatContract;

/**
 * Loads a flash chat and asks for more time.
 */
public class FlashChatPresenter extends MvpPresenter<FlashChatContract.View> implements FlashChatContract.Presenter {

    private final ApiInterface apiInterface = HttpApiProxy.getInstance().create(ApiInterface.class);

    public FlashChatPresenter(FlashChatContract.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void chatInfo(int id) {
        apiInterface.flashChatInfo(id)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<FlashChatInfoBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<FlashChatInfoBean> bean) {
                        v.fillChat(bean.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void addTime(int id) {
        apiInterface.addTime(id)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<OvertimeBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<OvertimeBean> bean) {
                        v.timeAdded(bean.getData());
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
