/*
 * Loads the account's safety state and sends third-party login details for binding, reporting each
 * outcome to the safety-center view.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;
import com.torsarex.xiaoErduo.user.mvp.view.SafetyCenterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SafetyCenterPresenter extends MvpPresenter<SafetyCenterView.View> implements SafetyCenterView.Presenter {

    public SafetyCenterPresenter(SafetyCenterView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The view enters its loading state as soon as the request is subscribed. On success the whole
     * response wrapper, not only its data, goes to getSafetyBack. On error the view gets the tip
     * followed by a second callback, getSafetyNetBack.
     */
    @SuppressLint("CheckResult")
    public void getSafetyState() {

        HttpApiProxy.getInstance().create(IUserService.class).getSafetyState().compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> v.showLoading()).subscribeWith(new BaseObservable<ResponseBean<SafetyBean>>() {
            @Override
            public void onSuccess(ResponseBean<SafetyBean> b) {
                v.getSafetyBack(b);
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
                v.getSafetyNetBack();
            }
        });
    }

    /**
     * Sends the login id, union id and login type as given. The returned SafetyBean is ignored,
     * and success is signalled only through getbindThirdBack.
     */
    @SuppressLint("CheckResult")
    public void getBindThird(String loginId, String unionid, String loginType) {
        HttpApiProxy.getInstance().create(IUserService.class).getBindThird(loginId, unionid, loginType).compose(lifecycleProvider).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new BaseObservable<ResponseBean<SafetyBean>>() {
            @Override
            public void onSuccess(ResponseBean<SafetyBean> b) {
                v.getbindThirdBack();
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
            }
        });
    }
}
