/*
 * The presenter submits a phone bind with password, SMS code and third-party profile fields, and
 * the view receives an untyped result.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface BindView {
    interface View extends MvpView {
        void success(Object bean);
    }

    interface Presenter {
        void bind(String phone, String password, int WXType, String smsCode, String openId, String portrait, String nick, String sex, String province, String city);
    }
}
