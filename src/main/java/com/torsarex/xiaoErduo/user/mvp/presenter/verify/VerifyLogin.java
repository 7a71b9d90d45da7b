/*
 * Sends a phone number and SMS code to the codeLogin service after local checks. It then routes
 * the reply to the view: user data on success, or a tip on rejection or error. A progress
 * indicator is shown when the request is subscribed and hidden when it finishes.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.verify;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.VerifyPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 验证码 登录
 */
public class VerifyLogin extends VerifyPresenter {

    public VerifyLogin(VerifyView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 验证码验证 -- 登录
     *
     * @param phone
     * @param code
     */
    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String phone, String code) {
        // An invalid phone format stops here with a toast, before any request is made.
        if (!PhoneUtils.phoneFormat(phone)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        // Only null is rejected. An empty string passes and is sent to the server, unlike the
        // four-character check in VerifyBind.
        if (code == null ) {
            Toasty.showTip(mContext, mContext.getString(R.string.verifyCodeErr));
            return;
        }
        String imei = PhoneUtils.imei(mContext);
        // The request itself runs on the io scheduler. The later subscribeOn(mainThread) makes the
        // doOnSubscribe callback, and so showCommiting, run on the main thread, and results are
        // observed there too. doFinally hides the progress view on completion or error, and the
        // base presenter's lifecycleProvider transformer is applied before subscribing.
        HttpApiProxy.getInstance().create(IUserService.class)
                .codeLogin(phone, code, 100, imei)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> v.showCommiting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> v.dissmissCommiting())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> bean) {
                        Logy.e(bean.toString());
                        // Progress is hidden here before routing, and doFinally hides it again
                        // when the stream ends.
                        v.dissmissCommiting();
                        // A code of 0 counts as success and passes the UserInfo to the view. Any
                        // other code shows the server's info text with status true.
                        if (bean.getCode() == 0) {
                            v.verifyLogin(bean.getData());
                        } else {
                            v.verifyTips(true, bean.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        // Errors reported through onErrors reach the view with status false, which
                        // separates them from server replies.
                        v.verifyTips(false, errorMsg);
                    }
                });
    }
}
