package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.Author;

public interface DispatchView {
    /**
     * Each dispatch method names one destination; third-party and visitor login results arrive as
     * a plain Object.
     */
    interface View extends MvpView {
        /**
         * 到注册
         *
         * @param phoneNo
         */
        void dispatchRegister(String phoneNo);

        /**
         * 手机号绑定
         * @param phoneNo
         */
        void dispatchMobileBind(String phoneNo, boolean pullCode);

        /**
         * 手机登录
         *
         * @param phoneNo
         */
        void dispatchLogin(String phoneNo);

        /**
         * 第三方登录
         *
         * @param userInfo
         */
        void dispatchThirdLogin(Object userInfo);

        /**
         * 第三方绑定
         *
         * @param author
         */
        void dispatchThirdBind(Author author);

        /**
         * 游客登录
         *
         * @param userInfo
         */
        void dispatchVisitor(Object userInfo);

        /**
         * The view receives only the message text, with no code.
         */
        void failure(String errMsg);
    }

    /**
     * nextStep takes both a phone number and an Author, while thirdLogin takes only the Author.
     */
    interface Presenter {
        /**
         * 第三方登录
         *
         * @param author
         */
        void thirdLogin(Author author);

        /**
         * 手机号登录请求
         *
         * @param phoneNo
         * @param author
         */
        void nextStep(String phoneNo, Author author);

        /**
         * 游客登录请求
         */
        void visitorLogin();

    }
}
