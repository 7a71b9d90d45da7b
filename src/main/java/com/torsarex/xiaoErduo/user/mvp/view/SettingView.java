/*
 * The presenter logs out, and the view gets logoutSuccess.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface SettingView {
    interface View extends MvpView {
        void logoutSuccess();
    }

    interface Presenter {

        void logout();
    }
}
