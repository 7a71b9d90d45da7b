/*
 * Drives the change-bound-phone screen with two independent requests: sending an SMS code and
 * submitting the new phone. Each success calls one view callback, sendMsgBack or changePhone, and
 * each failure shows the error text as a tip. Unlike the bind-phone presenter, success shows no
 * toast and the response code is not checked, so any response that reaches onSuccess counts as
 * done.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.ChangeBindPhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeBindPhonePresenter extends MvpPresenter<ChangeBindPhoneView.View> implements ChangeBindPhoneView.Presenter {
    public ChangeBindPhonePresenter(ChangeBindPhoneView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    public void senMsg(String phone, int type) {
        // The first subscribeOn wins in RxJava, so the request runs on io and results are observed
        // on the main thread.
        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .sendCode(phone, type)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // Only notifies the view; no success message is shown here.
                        v.sendMsgBack();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void changePhone(String phone, String password, int type) {
        // No progress dialog is attached to this request, so the view is expected to show its own
        // waiting state if it wants one.
        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .getChangePhone(phone, password, type)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // The response body is ignored and onSuccess is treated as completion of
                        // the phone change.
                        v.changePhone();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false, msg);
                    }
                });
    }
}
