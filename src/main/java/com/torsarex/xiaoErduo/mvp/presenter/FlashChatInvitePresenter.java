package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.FlashChatInviteContract;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * A flash chat invitation: counts down the seconds left to answer (toRefuse when they run out) and
 * accepts it for the inviting user.
 */
public class FlashChatInvitePresenter extends MvpPresenter<FlashChatInviteContract.View> implements FlashChatInviteContract.Presenter {

    public FlashChatInvitePresenter(FlashChatInviteContract.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void startTimer(int time) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(times -> time - times)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<Long>() {
                    @Override
                    public void onSuccess(Long left) {
                        v.updateTime(left);
                        if (left == 0) {
                            v.toRefuse();
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                    }
                });
    }

    /**
     * @param status the inviting user's uid
     */
    @SuppressLint("CheckResult")
    @Override
    public void accept(int id, int status) {
        HttpApiProxy.getInstance().create(ApiInterface.class)
                .acceptFlashChat(id, status)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.toAccept();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
