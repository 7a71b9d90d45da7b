/*
 * Has no behaviour of its own; it only hands the SexView view to the base MvpPresenter.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.SexView;

public class SexActivityPresenter extends MvpPresenter<SexView.View> implements SexView.Presenter  {

    public SexActivityPresenter(SexView.View viewProxy) {
        super(viewProxy);
    }
}
