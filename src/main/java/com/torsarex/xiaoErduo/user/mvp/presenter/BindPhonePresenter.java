/*
 * Drives the phone-binding screen that follows a third-party sign-in. It requests an SMS code for
 * a phone number and submits the phone, password, third-party identity and token. The response
 * code of the submission decides the next screen. Code 0 logs in with the returned user, 1001
 * sends the user to complete their profile, and any other code shows the server message as a tip.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.BindPhoneView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends MvpPresenter<BindPhoneView.View> implements BindPhoneView.Presenter {
    public BindPhonePresenter(BindPhoneView.View viewProxy) {
        super(viewProxy);
    }

    @SuppressLint("CheckResult")
    public void senMsg(String phone, int type) {
        // The subscribeOn nearest the source takes effect in RxJava, so the request runs on the io
        // scheduler and the later main-thread subscribeOn has no effect; results come back on the
        // main thread via observeOn.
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
                        // Shows a success toast before telling the view, so the view's callback
                        // can, for example, start its resend countdown.
                        Toasty.showTip(mContext, "验证码发送成功");
                        v.sendMsgBack();
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Failures only show a tip; sendMsgBack is not called.
                        v.showTip(false, msg);
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void bindThree(String phone, String password, int type, String open_id, String provider, String token) {
        HttpApiProxy.getInstance()
                .create(IUserService.class)
                .getPhoneGuide(phone, password, type,open_id,provider, token)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> responseBean) {
                        // A successful response still carries a business code that picks the next
                        // step: 0 means the account is ready.
                        if(responseBean.getCode() == 0){
                            v.GoLogin(responseBean.getData());
                        }else if(responseBean.getCode()==1001){
                            // 1001 is handled as a separate branch that leads to the
                            // profile-completion screen instead of login.
                            v.GoUpdatedatum();
                        }else {
                            // Any other code is treated as a failure and shows the server's info
                            // text.
                            Toasty.showTip(mContext,false,responseBean.getInfo());
                        }

                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false,msg);
                    }
                });
    }
}
