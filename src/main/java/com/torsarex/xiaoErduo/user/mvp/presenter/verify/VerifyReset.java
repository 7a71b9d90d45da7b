/*
 * Handles the reset step of code verification. The code is checked through the shared checkCode
 * with scene 2.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter.verify;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.user.mvp.presenter.VerifyPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VerifyView;

/**
 * 验证码 重置
 */
public class VerifyReset extends VerifyPresenter {

    public VerifyReset(VerifyView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * 验证码验证 -- 重置
     *
     * @param phone
     * @param code
     */
    @SuppressLint("CheckResult")
    @Override
    public void nextStep(String phone, String code) {
        // The callback hands the phone number and code to the view's reset step.
        checkCode(2, phone, code, () -> {
            v.verifyReset(phone, code);
        });
    }
}
