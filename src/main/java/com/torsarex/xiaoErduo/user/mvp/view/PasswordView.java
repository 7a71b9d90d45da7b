/*
 * Contract for the password step shared by reset, login, register and bind flows. A single
 * nextStep call leads to one of several view outcomes.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 * 密码设置
 */
public interface PasswordView {
    interface View extends MvpView {
        /**
         * Returns a view-held boolean that the presenter can query, unlike the other callbacks.
         */
        boolean rulesRead();

        void resetSuccess();

        void loginSuccess(UserInfo loginBean);

        void registerSuccess(UserInfo loginBean);

        void failure(String errMsg);

        void toBind(String phoneNo, String code, String password);
    }

    interface Presenter {
        /**
         * The scene is passed as a String smsCodeType, unlike the int scenes in the verify
         * presenters.
         */
        void nextStep(String password, String phoneNo, String code, String smsCodeType);
    }
}
