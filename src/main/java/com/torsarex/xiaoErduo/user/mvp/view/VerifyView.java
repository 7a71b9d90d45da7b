/*
 * Contract for the SMS code screen. One presenter nextStep is implemented per flow: bind, login,
 * register, reset and unbind. Each implementation ends in one of the view's verify callbacks or in
 * verifyTips. The presenter also sends codes for a given scene and requests permissions.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface VerifyView {
    /**
     * VerifyBind reads isRegistered to choose between binding directly and password setup.
     * VerifyLogin uses only verifyLogin and verifyTips.
     */
    interface View extends MvpView {

        /**
         * 手机注册
         */
        void verifyRegister(String phoneNo, String smsCode);

        /**
         * 登录
         */
        void verifyLogin(UserInfo userInfo);

        /**
         * 重置密码
         */
        void verifyReset(String phoneNo, String smsCode);

        /**
         * 绑定
         */
        void verifyBind(String phoneNo, String smsCode);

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
         * 注销验证
         */
        void verifyUnbind(String phoneNo, String verifyCode);

        /**
         * 是否已经注册
         */
        boolean isRegistered();

        /**
         * 注册短信监听
         */
        void registerSmsObserver();
    }

    interface Presenter {
        /**
         * Implementations differ by scene: 1 for register, 2 for reset, 3 for bind, and 7 for
         * unbind through checkCode. Login calls the service directly.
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
