/*
 * The presenter unbinds a phone number with an SMS code, and the view gets unbindSuccess.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 * 更换绑定
 */
public interface UnbindView {
    interface View extends MvpView {
        void unbindSuccess();
    }

    interface Presenter {
        void unbind(String phoneNo, String smsCode);
    }
}
