/*
 * Performs username and password login and decides from the reply code whether the UserInfo or an
 * error tip goes to v. The device IMEI, read through PhoneUtils, is sent along with the
 * credentials. A committing indicator is shown for as long as the request runs.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.LoginPwdView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPwdPresenter extends MvpPresenter<LoginPwdView.View> implements LoginPwdView.Presenter {
    public LoginPwdPresenter(LoginPwdView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    public void loginPwd(String username, String password) {
        String imeie = PhoneUtils.imei(mContext);

        // The two subscribeOn calls split the work. The outer mainThread one makes the
        // subscription, and with it doOnSubscribe's showCommiting, happen on the main thread. The
        // inner io one moves the request itself onto an IO thread, and observeOn brings the reply
        // back to the main thread.
        HttpApiProxy.getInstance().create(IUserService.class)
                .passwordLogin(username, password, imeie)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> v.showCommiting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> v.dissmissCommiting())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        Logy.e(response.toString());
                        // The indicator is dismissed here before the result is shown. doFinally
                        // calls dissmissCommiting again whenever the stream ends or is disposed,
                        // so it is also dismissed on error.
                        v.dissmissCommiting();
                        if (response.getCode() == 0) {
                            v.loginSuccess(response.getData());
                        } else {
                            v.showTip(false, response.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }
}
