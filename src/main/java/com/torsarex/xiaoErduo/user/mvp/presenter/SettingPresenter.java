/*
 * Calls the logout endpoint and notifies the settings view once the server confirms.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.SettingView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class SettingPresenter extends MvpPresenter<SettingView.View> implements SettingView.Presenter {

    public SettingPresenter(SettingView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * No local state is touched here. logoutSuccess is the only effect of success, and on failure
     * the view gets only the error tip, so any sign-out work in the view runs only after the
     * server accepts.
     */
    @SuppressLint("CheckResult")
    @Override
    public void logout() {
        HttpApiProxy.getInstance().create(IUserService.class).logout().compose(RxUtils.scheduler()).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                v.logoutSuccess();
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
            }
        });
    }
}
