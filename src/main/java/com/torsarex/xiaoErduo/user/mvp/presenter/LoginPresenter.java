/*
 * Sends two login-related requests to the server and turns each reply code into a call on v.
 * getThreeLogin posts third-party credentials and routes the reply to one of three outcomes: phone
 * binding, a login result or an error tip. checkPhone asks for a phone number's state and picks
 * registration, normal login or the login_msg path. Both chains are built the same way: an
 * IUserService proxy from HttpApiProxy, then the RxUtils scheduler and dialog transformers, then
 * the inherited lifecycleProvider. Each ends in a BaseObservable whose onErrors shows the message
 * as a tip.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.beans.Constants;
import com.torsarex.xiaoErduo.user.mvp.view.LoginView;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class LoginPresenter extends MvpPresenter<LoginView.View> implements LoginView.Presenter {

    public LoginPresenter(LoginView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * The arguments reach getThirdLogin in a different order than declared: openId, accessToken,
     * type, unionId. A reply with code 0 passes the UserInfo from getData to getThreeLoginBack.
     * Code 1004 asks for phone binding without reading any data, and any other code shows the
     * server's info text.
     */
    @SuppressLint("CheckResult")
    public void getThreeLogin(String type, String openId, String accessToken, final String unionId) {

        HttpApiProxy.getInstance().create(IUserService.class)
                .getThirdLogin(openId, accessToken, type, unionId)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> response) {
                        int code = response.getCode();
                        if (code == 1004) {
                            v.bindphone();
                        } else if (code == 0) {
                            v.getThreeLoginBack(response.getData());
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

    /**
     * Only the reply code matters here; no data is read from the response.
     */
    @SuppressLint("CheckResult")
    public void checkPhone(String phone) {
        HttpApiProxy.getInstance().create(IUserService.class)
                .getPhoneState(phone)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean response) {
                        int code = response.getCode();
                        // Every code other than the unregistered state and 1005 falls through to
                        // login(), so an unknown code is handled the same as
                        // PHONE_STATE_REGISTERED.
                        if (code == Constants.PHONE_STATE_UNREGISTERED) {
                            v.register();
                        } else if (code == Constants.PHONE_STATE_REGISTERED) {
                            v.login();
                        } else if (code == 1005) {
                            v.login_msg();
                        } else {
                            v.login();
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        v.showTip(false, errorMsg);
                    }
                });
    }

    public void getUnionId(String qq_openId) {
    }
}
