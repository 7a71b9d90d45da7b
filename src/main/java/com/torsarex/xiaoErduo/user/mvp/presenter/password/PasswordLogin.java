/*
 * Logs in with a phone number and password: the input is checked locally with toast messages, then
 * the login request is sent with the device IMEI. Its reply either hands the UserInfo to the view
 * or shows the server's text, and a progress indicator is shown while the request runs.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.password;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.PasswordPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.PasswordView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordLogin extends PasswordPresenter {

    public PasswordLogin(PasswordView.View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String mobile, String password, String code, String inviteCode) {
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toasty.showTip(mContext, mContext.getString(R.string.passwordIsNull));
            return;
        }
        // This is the same 6 to 13 character rule as in the other password presenters; code and
        // inviteCode are not used for login.
        int pswLength = password.length();
        if (pswLength < 6) {
            Toasty.showTip(mContext, mContext.getString(R.string.passwordIsTooShort));
            return;
        }
        if (pswLength > 13) {
            Toasty.showTip(mContext, mContext.getString(R.string.passwordIsTooLong));
            return;
        }
        String imei = PhoneUtils.imei(mContext);
        // The first subscribeOn decides where the request runs, on io; the second one, placed
        // after doOnSubscribe, makes showCommiting run on the main thread, and observeOn delivers
        // the result there too.
        HttpApiProxy.getInstance().create(IUserService.class).passwordLogin(mobile, password, imei)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> v.showCommiting())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> v.dissmissCommiting())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfo> responseBean) {
                        Logy.e(responseBean.toString());
                        v.dissmissCommiting();
                        // A code of 0 means the login succeeded and data holds the user; any other
                        // code shows the server's info text.
                        if (responseBean.getCode() == 0) {
                            v.loginSuccess(responseBean.getData());
                        } else {
                            v.showTip(false, responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        // Errors reported through BaseObservable show msg the same way as a server
                        // refusal.
                        v.showTip(false, msg);
                    }
                });
    }

}
