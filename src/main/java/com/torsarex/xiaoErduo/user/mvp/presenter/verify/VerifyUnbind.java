/*
 * Handles the unbind step of code verification. The code is checked through the shared checkCode
 * with scene 7.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.verify;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.user.mvp.presenter.VerifyPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyView;

/**
 * 验证码 解绑
 */
public class VerifyUnbind extends VerifyPresenter {

    public VerifyUnbind(VerifyView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 验证码验证 -- 解绑
     *
     * @param phone
     * @param code
     */
    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String phone, String code) {
        // The callback hands the phone number and code to the view's unbind step.
        checkCode(7, phone, code, () -> {
            v.verifyUnbind(phone, code);
        });
    }
}
