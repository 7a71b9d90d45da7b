/*
 * Binds a RealResultView.View to the base MvpPresenter while declaring RealNameView.Presenter, and
 * adds no methods of its own.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.RealNameView;
import com.torsarex.xiaoErduo.mvp.view.RealResultView;

public class RealResultPresenter extends MvpPresenter<RealResultView.View> implements RealNameView.Presenter {
    public RealResultPresenter(RealResultView.View viewProxy) {
        super(viewProxy);

    }
}
