/*
 * Registers a new account. It checks, in order, that the rules were read, the phone format, a
 * four-character code and the password length, and it stops at the first failure with a showTip2
 * message. It then sends the registration with the invite code and device IMEI, and passes the
 * created UserInfo to the view on success.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.password;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.PasswordPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.PasswordView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordRegister extends PasswordPresenter {

    public PasswordRegister(PasswordView.View view) {
        super(view);
    }


    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String mobile, String password, String code, String inviteCode) {
        // The rules check runs first, so a user who has not accepted them sees that message even
        // if every field is also wrong.
        if (!v.rulesRead()) {
            v.showTip2(mContext.getString(R.string.rulesReaded));
            return;
        }
        if (!PhoneUtils.phoneFormat(mobile)) {
            v.showTip2(mContext.getString(R.string.phoneErr));
            return;
        }
        // The code must be exactly 4 characters, so "123" and "12345" are both rejected; only its
        // length is checked here, not its content.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            v.showTip2(mContext.getString(R.string.verifyCodeErr));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            v.showTip2(mContext.getString(R.string.passwordIsNull));
            return;
        }
        // Passwords must be 6 to 13 characters inclusive.
        int pswLength = password.length();
        if (pswLength < 6) {
            v.showTip2(mContext.getString(R.string.passwordIsTooShort));
            return;
        }
        if (pswLength > 13) {
            v.showTip2(mContext.getString(R.string.passwordIsTooLong));
            return;
        }
        String imei = PhoneUtils.imei(mContext);
        // As in login, io runs the request while showCommiting and the result handling run on the
        // main thread; doFinally hides the indicator however the stream ends.
        HttpApiProxy.getInstance().create(IUserService.class).register(mobile, password, code, inviteCode + "", imei)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> v.showCommiting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> v.dissmissCommiting())
                .compose(lifecycleProvider).subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
            @Override
            public void onSuccess(ResponseBean<UserInfo> responseBean) {
                Logy.e(responseBean.toString());
                v.dissmissCommiting();
                // Code 0 means the account was created; otherwise the server's info text is shown.
                if (responseBean.getCode() == 0) {
                    v.registerSuccess(responseBean.getData());
                } else {
                    v.showTip(false, responseBean.getInfo());
                }
            }

            @Override
            public void onErrors(String msg) {
                v.showTip(false, msg);
            }
        });
    }

}
