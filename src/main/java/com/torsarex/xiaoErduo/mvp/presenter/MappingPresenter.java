/*
 * Runs the match flow: it asks for fine location permission, applies for a match on the server,
 * and, while no partner is found, ticks a one-second timer to the view. `timerObserver` is shared
 * by `mapping`, `startTimer` and `cancelMapping`. Before a new timer starts, the old one is
 * disposed so only one ticks. A cancel that the server confirms stops it.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.frames.permission.PermissionAPIProxy;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.beans.FlashChatApplyBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.mvp.view.MappingContract;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class MappingPresenter extends MvpPresenter<MappingContract.View> implements MappingContract.Presenter {
    private final com.torsarex.xiaoErduo.http.ApiInterface apiInterface = HttpApiProxy.getInstance().create(com.torsarex.xiaoErduo.http.ApiInterface.class);
    /**
     * The timer subscription that is currently running, kept so it can be disposed; it is null
     * until the first unmatched result arrives.
     */
    private BaseObservable timerObserver;

    public MappingPresenter(MappingContract.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The permission result is not checked; `mapping()` runs after the request completes whether
     * it was granted or not.
     */
    @Override
    @SuppressLint( "CheckResult" )
    public void startMapping(Activity target) {
        PermissionAPIProxy.getInstance()
                .request(target, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> mapping());
    }

    /**
     * The timer is disposed only once the server confirms the cancel. If the call fails, the timer
     * keeps ticking and a tip is shown.
     */
    @Override
    @SuppressLint( "CheckResult" )
    public void cancelMapping() {
        apiInterface.cancelMapping()
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (timerObserver != null && !timerObserver.isDisposed()) {
                            timerObserver.dispose();
                        }
                        v.cancelSuccess();
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }


    @SuppressLint( "CheckResult" )
    private void mapping() {
        apiInterface.applyFlashChat()
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<FlashChatApplyBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<FlashChatApplyBean> bean) {
                        // The view gets the result first in every success case. The timer logic
                        // below runs only when the data is present and its uid is 0 or negative.
                        FlashChatApplyBean data = bean.getData();
                        v.mappingSuccess(data);
                        // no partner matched yet: restart the waiting timer
                        if (data != null && data.getUid() <= 0) {
                            // Disposing the previous timer before starting a new one keeps a
                            // single timer running, so the count restarts at 0 instead of two
                            // counts interleaving.
                            if (timerObserver != null) {
                                if (!timerObserver.isDisposed()) {
                                    timerObserver.dispose();
                                }
                            }
                            startTimer();
                        }
                    }

                    @Override
                    public void onErrors(String message) {
                        // On failure the view closes its committing state before the error is
                        // shown.
                        v.dissmissCommiting();
                        v.showTip(false, message);
                    }
                });
    }

    @SuppressLint( "CheckResult" )
    private void startTimer() {
        // `interval(0, 1s)` emits 0 at once and then 1, 2, 3 and so on each second, so after 3
        // seconds the view has shown 0, 1, 2 and 3 as elapsed seconds. `subscribeWith` returns the
        // observer it was given, which is why the cast to `BaseObservable` holds. The lifecycle
        // transformer also ends the timer along with the view.
        timerObserver = (BaseObservable) Observable.interval(0, 1L, TimeUnit.SECONDS)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        v.updateTimer(aLong);
                    }

                    @Override
                    public void onErrors(String message) {

                    }
                });
    }

}
