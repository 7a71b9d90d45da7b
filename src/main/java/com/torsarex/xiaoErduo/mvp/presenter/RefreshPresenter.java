/*
 * Presenter for RefreshView with no calls of its own; it only passes the view to MvpPresenter's
 * constructor.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.RefreshView;

public class RefreshPresenter extends MvpPresenter<RefreshView.View> implements RefreshView.Presenter{
    public RefreshPresenter(RefreshView.View viewProxy) {
        super(viewProxy);
    }
}
