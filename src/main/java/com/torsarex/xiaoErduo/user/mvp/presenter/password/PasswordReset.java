/*
 * Resets a password. It checks the phone number, a four-character verification code and a 6 to 13
 * character password, showing a toast on the first failure. It then sends the reset request and
 * tells the view whether it worked. The request's threading and view handling come from two
 * RxUtils transformers, composed before lifecycleProvider.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.password;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.IUserService;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.PasswordPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.PasswordView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.torsarex.xiaoErduo.user.utils.RxUtils;

public class PasswordReset extends PasswordPresenter {

    public PasswordReset(PasswordView.View view) {
        super(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String mobile, String password, String code, String inviteCode) {
        if (!PhoneUtils.phoneFormat(mobile)) {
            Toasty.showTip(mContext, mContext.getString(R.string.phoneErr));
            return;
        }
        // Only the length is checked, and it must be exactly 4 characters; an empty or null code
        // fails on isEmpty before its length is read.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            Toasty.showTip(mContext, mContext.getString(R.string.verifyCodeErr));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toasty.showTip(mContext, mContext.getString(R.string.passwordIsNull));
            return;
        }
        // 5 characters fail, 6 through 13 pass, and 14 fail.
        int length = password.length();
        if (length < 6) {
            Toasty.showTip(mContext, mContext.getString(R.string.passwordIsTooShort));
            return;
        }
        if (length > 13) {
            Toasty.showTip(mContext, mContext.getString(R.string.passwordIsTooLong));
            return;
        }
        // inviteCode is not used, and unlike login and register, no IMEI is sent.
        HttpApiProxy.getInstance().create(IUserService.class)
                .resetPassword(mobile, password, code)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // Code 0 is the only success. Any other code shows the server's info text.
                        if (responseBean.getCode() == 0) {
                            v.resetSuccess();
                        } else {
                            v.showTip(false, responseBean.getInfo());
                        }
                    }

                    @Override
                    public void onErrors(String msg) {
                        // A request failure shows msg the same way as a refused reset.
                        v.showTip(false, msg);
                    }
                });
    }
}
