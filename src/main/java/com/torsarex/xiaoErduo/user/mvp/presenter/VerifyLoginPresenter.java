/*
 * Handles three code-based account calls: sending a verification code, checking a code, and
 * logging in with phone, code and a device identifier. Each request is subscribed with io as the
 * innermost subscribeOn and observed on the Android main thread before reaching the view. No state
 * is kept between the calls; the caller supplies phone, code and type each time.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyLoginView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyLoginPresenter extends MvpPresenter<VerifyLoginView.View> implements VerifyLoginView.Presenter {

    public VerifyLoginPresenter(VerifyLoginView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * On success the server's info text is toasted directly through Toasty rather than through the
     * view, then sendMsgBack is called; errors reach the view as a negative tip.
     */
    @SuppressLint("CheckResult")
    public void sendMsg(String phone, int type) {
        HttpApiProxy.getInstance().create(IUserService.class).sendCode(phone, type).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean bean) {
                Toasty.showTip(mContext, bean.getInfo());
                v.sendMsgBack();
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
            }
        });
    }

    /**
     * Checks the code against the phone and type; the service takes phone, type, code in that
     * order. Success only calls v.verify, with no message.
     */
    @SuppressLint("CheckResult")
    public void verify(String phone, String vificationCode, int type) {

        HttpApiProxy.getInstance().create(IUserService.class).checkCode(phone, type, vificationCode).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean>() {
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

    /**
     * Logs in with phone, code, type and the PhoneUtils device id. The committing indicator
     * appears on subscription, and doFinally hides it after success, error or disposal, so
     * onErrors needs no dismiss of its own.
     */
    @SuppressLint("CheckResult")
    public void VerifyLogin(String phone, String vificationCode, int type) {
        String deviceId = PhoneUtils.imei(mContext);

        HttpApiProxy.getInstance().create(IUserService.class).codeLogin(phone, vificationCode, type, deviceId).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> v.showCommiting()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally((() -> {
            v.dissmissCommiting();

        })).compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(ResponseBean<UserInfo> bean) {
                Logy.e(bean.toString());
                v.dissmissCommiting();

                // The user info reaches the view only when the response code is 0; with any other
                // code nothing further happens here.
                if (bean.getCode() == 0) {
                    v.verifyLogin(bean.getData());
                }
            }

            @Override
            public void onErrors(String e) {

                v.showTip(false, e);
            }
        });

    }


}
