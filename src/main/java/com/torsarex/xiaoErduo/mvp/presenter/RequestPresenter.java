/*
 * Loads one result from an endpoint chosen by the caller and moves the view through a loading,
 * content or error state. getData shows loading first and runs ApiInterface.getResult on the io
 * scheduler. Back on the main thread it either shows content and passes the whole Entity on, or
 * shows the error state.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.ApiInterface;
import com.torsarex.xiaoErduo.http.beans.Entity;
import com.torsarex.xiaoErduo.mvp.view.RequestView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestPresenter extends MvpPresenter<RequestView.View> implements RequestView.Presenter {
    public RequestPresenter(RequestView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getData(String api) {
        // Loading is shown before subscribing, so it stays visible while the request is in flight;
        // the callbacks below switch the view to content or to error.
        v.showLoading();//显示正在加载view
        HttpApiProxy.getInstance()
                .create(ApiInterface.class)
                .getResult(api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.lifecycleProvider)
                .subscribeWith(new BaseObservable<Entity>() {
                    @Override
                    public void onSuccess(Entity data) {
                        v.showContent();
                        v.showTextView(data);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showError();
                    }
                });
    }
}
