package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.MainView;

/**
 * Presenter of the demo menu; the menu does its work in the activity.
 */
public class MainPresenter extends MvpPresenter<MainView.View> implements MainView.Presenter {

    public MainPresenter(MainView.View viewProxy) {
        super(viewProxy);
    }
}
