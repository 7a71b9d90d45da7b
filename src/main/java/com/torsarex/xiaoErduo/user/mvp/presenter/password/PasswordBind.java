/*
 * Checks the phone number and password locally and, if both pass, hands mobile, password and code
 * to the view's bind step; no request is made here, and every error goes through showTip2.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.password;

import android.text.TextUtils;

import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.PasswordPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.PasswordView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;

public class PasswordBind extends PasswordPresenter {

    public PasswordBind(PasswordView.View view) {
        super(view);
    }

    @Override
    public void nextStep(String mobile, String password, String code, String inviteCode) {
        if (!PhoneUtils.phoneFormat(mobile)) {
            v.showTip2(mContext.getString(R.string.phoneErr));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            v.showTip2(mContext.getString(R.string.passwordIsNull));
            return;
        }
        // Accepted lengths are 6 to 13 inclusive: 5 characters fail the first check, 13 pass, and
        // 14 fail the second.
        int pswLength = password.length();
        if (pswLength < 6) {
            v.showTip2(mContext.getString(R.string.passwordIsTooShort));
            return;
        }
        if (pswLength > 13) {
            v.showTip2(mContext.getString(R.string.passwordIsTooLong));
            return;
        }
        // inviteCode is not used.
        v.toBind(mobile, password, code);
    }
}
