/*
 * Presenter for the daily ranking view; it adds nothing beyond the base MvpPresenter, which
 * receives the view.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.Play_rankDayView;

public class Play_rankDayPresenter extends MvpPresenter<Play_rankDayView.View> implements  Play_rankDayView.Presenter{
    public Play_rankDayPresenter(Play_rankDayView.View viewProxy) {
        super(viewProxy);
    }
}
