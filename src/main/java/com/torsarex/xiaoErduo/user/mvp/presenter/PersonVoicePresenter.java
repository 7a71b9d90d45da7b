/*
 * Presenter for the personal voice screen on the raw MvpPresenter type, so any MvpView is
 * accepted; permissionRequest always returns false.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.mvp.view.PersonVoiceView;

public class PersonVoicePresenter extends MvpPresenter implements PersonVoiceView.Presenter {

    public PersonVoicePresenter(MvpView viewProxy) {
        super(viewProxy);
    }

    @Override
    public boolean permissionRequest() {
        return false;
    }
}
