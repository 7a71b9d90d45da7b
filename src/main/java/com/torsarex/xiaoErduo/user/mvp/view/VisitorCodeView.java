/*
 * Visitor version of the SMS code contract. It keeps the password, tip, timer and SMS listener
 * callbacks, and the same three presenter calls as VerifyView.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface VisitorCodeView {
    /**
     * This is a subset of VerifyView.View without the register, login, reset, bind, unbind or
     * isRegistered members.
     */
    interface View extends MvpView {

        /**
         * 首次设置密码
         */
        void verifyPassword(String phoneNo, String smsCode);

        /**
         * 状态操作提示
         */
        void verifyTips(boolean status, String msg);

        /**
         * 刷新计时
         */
        void updateTimer(boolean enable, String tips);

        /**
         * 注册短信监听
         */
        void registerSmsObserver();
    }

    interface Presenter {
        /**
         * Takes the same arguments as VerifyView's nextStep, and sendVerifyCode takes an int
         * scene.
         */
        void nextStep(String phoneNo, String smsCode);

        /**
         * 请求发验证码
         *
         * @param phoneNo
         */
        void sendVerifyCode(String phoneNo, int scene);

        /**
         * 请求权限
         */
        void requestPermission(Activity mAct);
    }
}
