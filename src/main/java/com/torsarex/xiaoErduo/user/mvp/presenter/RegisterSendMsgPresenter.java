/*
 * Drives phone verification. sendMsg asks the server to send a code to a number, verify checks a
 * code the user entered, and verificationCodeLogin logs in with a code. Each call runs its request
 * on io, applies the lifecycle transformer, and reports success to a matching view callback or an
 * error through v.showTip(false, ...). The type argument is passed to the server unchanged.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.RegisterSendMsgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterSendMsgPresenter extends MvpPresenter<RegisterSendMsgView.View> implements RegisterSendMsgView.Presenter {

    public RegisterSendMsgPresenter(RegisterSendMsgView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    public void sendMsg(String phoneNum,int type) {
        // Of the two subscribeOn calls, only the one nearest the source, Schedulers.io(), decides
        // where the request runs; observeOn delivers results on the main thread.
        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .sendCode(phoneNum,type)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // The server's info text is toasted before the view is told that the code
                        // was sent.
                        Toasty.showTip(mContext,bean.getInfo());
                        v.sendMsgBack();
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void verify(String phoneNum, String msg,int type) {
        // checkCode takes the type before the code, which is not the order of this method's
        // parameters.
        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .checkCode(phoneNum,type,msg)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        v.verify();
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void verificationCodeLogin(String phoneNum, String msg, int type, String extra) {
        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .getVerificationCodeLogin(phoneNum, msg, type, extra)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> bean) {
                        // On success the view gets the logged-in user's data taken from the
                        // response.
                        v.loginSucceed(bean.getData());
                    }

                    @Override
                    public void onErrors(String e) {
                        v.showTip(false, e);

                    }
                });
    }
}
