/*
 * The presenter submits a password with its confirmation, and the view gets onBindSuccess.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 * The outer interface extends MvpView as well as its nested View.
 */
public interface VisitorPwdView extends MvpView {
    interface View extends MvpView {
        void onBindSuccess();

    }

    interface Presenter {
        void nextStep(String password, String confirm);

    }
}
