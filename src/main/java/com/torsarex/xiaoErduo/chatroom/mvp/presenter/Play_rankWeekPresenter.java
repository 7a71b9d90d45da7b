/*
 * Presenter for the weekly ranking view; it adds no behavior beyond the base MvpPresenter, which
 * receives the view.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.Play_rankWeekView;

public class Play_rankWeekPresenter extends MvpPresenter<Play_rankWeekView.View> implements Play_rankWeekView.Presenter {
    public Play_rankWeekPresenter(Play_rankWeekView.View viewProxy) {
        super(viewProxy);
    }
}
