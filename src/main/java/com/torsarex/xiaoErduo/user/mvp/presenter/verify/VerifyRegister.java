/*
 * Handles the register step of code verification. The code is checked through the shared checkCode
 * with scene 1.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.verify;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.user.mvp.presenter.VerifyPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyView;

/**
 * 验证码 注册
 */
public class VerifyRegister extends VerifyPresenter {

    public VerifyRegister(VerifyView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 验证码验证 -- 注册
     *
     * @param phone
     * @param code
     */
    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String phone, String code) {
        // The callback hands the phone number and code to the view's register step.
        checkCode(1, phone, code, () -> {
            v.verifyRegister(phone, code);
        });
    }
}
