/*
 * The presenter binds a phone number with an SMS code and password, and the view gets bindSuccess.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 * 设置绑定
 */
public interface SettingBindView {
    interface View extends MvpView {
        void bindSuccess();
    }

    interface Presenter {
        void bind(String phoneNo, String smsCode, String password);
    }
}
