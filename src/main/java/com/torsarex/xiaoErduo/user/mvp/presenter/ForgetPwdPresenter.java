/*
 * Resets a forgotten password and handles a set-password request made with a token. Each is one
 * server call composed with RxUtils.scheduler, RxUtils.withDialog and the lifecycle provider.
 * findPwd sends the phone, the code and the new password, then tells the view the reset succeeded.
 * setPwd sends only the token and calls setPwdBack on the view. A request failure in either method
 * shows a failure tip with the error message.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.ForgetPwdView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

/**
 * Both requests are done only when the reply's code is 0; any other code shows the server's info
 * text.
 */
public class ForgetPwdPresenter extends MvpPresenter<ForgetPwdView.View> implements ForgetPwdView.Presenter {
    public ForgetPwdPresenter(ForgetPwdView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    public void findPwd(String phone, String password, String code) {
        // The service takes the code before the password, the reverse of this method's parameter
        // order.
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .resetPassword(phone, code, password)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (responseBean.getCode() == 0) {
                            v.resetSuccess();
                        } else {
                            v.showTip(false, responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void setPwd(String token) {
        // The token is the only input and is passed to the service as given.
        HttpApiProxy
                .getInstance()
                .create(IUserService.class)
                .getSetPwd(token)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (responseBean.getCode() == 0) {
                            v.setPwdBack();
                        } else {
                            v.showTip(false, responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }
}
