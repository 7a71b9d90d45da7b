/*
 * Presenter for the divination view; it only hands the view to MvpPresenter and adds no behaviour
 * of its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.DivinationView;

public class DivinationPresenter extends MvpPresenter<DivinationView.View> implements DivinationView.Presenter {
    public DivinationPresenter(DivinationView.View viewProxy) {
        super(viewProxy);
    }
}
