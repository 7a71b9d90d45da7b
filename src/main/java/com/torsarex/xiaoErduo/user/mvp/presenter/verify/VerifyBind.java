/*
 * Handles the bind step of code verification. When the view says the phone is already registered,
 * the code gets only a local length check before the view is asked to bind. Otherwise it goes
 * through the shared checkCode with scene 3.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.verify;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.VerifyPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyView;

/**
 * 验证码 绑定
 */
public class VerifyBind extends VerifyPresenter {

    public VerifyBind(VerifyView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 验证码验证 -- 绑定
     *
     * @param phone
     * @param code
     */
    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String phone, String code) {
        if (v.isRegistered()) {
            // Only the length is checked here: "12ab" passes, while an empty code or "12345" shows
            // the error tip and stops.
            if (TextUtils.isEmpty(code) || code.length() != 4) {
                v.showTip2(mContext.getString(R.string.verifyCodeErr));
                return;
            }
            v.verifyBind(phone, code);
        } else {
            // The callback routes the view to first-time password setup rather than binding.
            checkCode(3, phone, code, () -> {
                v.verifyPassword(phone, code);
            });
        }
    }
}
