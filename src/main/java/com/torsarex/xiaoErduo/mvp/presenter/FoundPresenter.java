/*
 * Attaches a FoundView.View to the MvpPresenter base, adding no methods and relying entirely on
 * the base class.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.FoundView;

public class FoundPresenter extends MvpPresenter<FoundView.View> implements FoundView.Presenter{
    public FoundPresenter(FoundView.View viewProxy) {
        super(viewProxy);
    }

}
