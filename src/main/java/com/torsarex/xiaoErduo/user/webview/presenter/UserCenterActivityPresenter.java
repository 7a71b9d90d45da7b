/*
 * Loads a user's center data by uid and runs the lahei and quxiaolahei requests through
 * IUserService, reporting results to the view. Each request runs on an io thread, passes through
 * lifecycleProvider, and delivers its callbacks on the main thread. When lahei or quxiaolahei
 * succeeds, the NIM friend-service blacklist is changed to match and getInfo is called again, so
 * the view is refreshed with the server's new data. Load failures reach the view as showError, and
 * failures of the other two reach it as a tip.
 */
package com.torsarex.xiaoErduo.user.webview.presenter;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.beans.UserCenterBean;
import com.torsarex.xiaoErduo.user.webview.view.UserCenterActivityView;
import com.netease.nimlib.sdk.NIMSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserCenterActivityPresenter extends MvpPresenter<UserCenterActivityView.View> implements UserCenterActivityView.Presenter {
    public UserCenterActivityPresenter(UserCenterActivityView.View view) {
        super(view);
    }

    @Override
    public void getInfo(String uid) {
        // subscribeOn applies to the request wherever it sits in the chain, so the network call
        // runs on io while observeOn moves onSuccess and onErrors onto the main thread, where the
        // view may be touched.
        HttpApiProxy.getInstance().create(IUserService.class).userCenterrx(uid).compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new BaseObservable<ResponseBean<UserCenterBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserCenterBean> bean) {
                UserCenterBean data = bean.getData();
                v.notify(data);
            }

            @Override
            public void onErrors(String message) {
                // The error message is dropped here; the view only learns that loading failed.
                v.showError();
            }
        });
    }

    @Override
    public void lahei(String uid) {
        HttpApiProxy.getInstance().create(IUserService.class).lahei(uid).compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                v.showTip2(bean.getInfo());
                // The local blacklist is changed only after the server reports success, and then
                // the profile is reloaded.
                NIMSDK.getFriendService().addToBlackList(uid);
                getInfo(uid);
            }

            @Override
            public void onErrors(String message) {
                v.showTip2(message);
            }
        });
    }

    @Override
    public void quxiaolahei(String uid) {
        HttpApiProxy.getInstance().create(IUserService.class).quxiaolahei(uid).compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                NIMSDK.getFriendService().removeFromBlackList(uid);
                v.showTip2(bean.getInfo());
                getInfo(uid);
            }

            @Override
            public void onErrors(String message) {
                v.showTip2(message);
            }
        });
    }
}
