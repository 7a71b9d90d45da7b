/*
 * Hands the view shown after a phone change succeeds to the MvpPresenter base, adding no requests
 * or state of its own.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ChangePhoneSucceedView;

public class ChangePhoneSucceedPresenter extends MvpPresenter<ChangePhoneSucceedView.View> implements ChangePhoneSucceedView.Presenter {
    public ChangePhoneSucceedPresenter(ChangePhoneSucceedView.View viewProxy) {
        super(viewProxy);
    }
}
