/*
 * Abstract presenter for the password screen that only wires the view into MvpPresenter; concrete
 * subclasses supply the PasswordView.Presenter methods.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.PasswordView;

public abstract class PasswordPresenter extends MvpPresenter<PasswordView.View> implements PasswordView.Presenter {
    public PasswordPresenter(PasswordView.View viewProxy) {
        super(viewProxy);
    }
}
