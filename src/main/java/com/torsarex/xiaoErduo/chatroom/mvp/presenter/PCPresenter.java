/*
 * Presenter for PCView that only passes its view to MvpPresenter and adds no requests or state.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PCView;

public class PCPresenter extends MvpPresenter<PCView.View> implements PCView.Presenter {

    public PCPresenter(PCView.View viewProxy) {
        super(viewProxy);
    }
}
