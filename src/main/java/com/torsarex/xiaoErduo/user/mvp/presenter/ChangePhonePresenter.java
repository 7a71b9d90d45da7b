/*
 * Hands the change-phone view to the MvpPresenter base and adds no requests or state of its own.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ChangePhoneView;

public class ChangePhonePresenter extends MvpPresenter<ChangePhoneView.View> implements ChangePhoneView.Presenter {
    public ChangePhonePresenter(ChangePhoneView.View viewProxy) {
        super(viewProxy);
    }
}
