/*
 * Presenter for TxResultView with no calls of its own; it only passes the view to MvpPresenter's
 * constructor.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxResultView;

public class TxResultPresenter extends MvpPresenter<TxResultView.View> implements TxResultView.Presenter{
	
   public TxResultPresenter(TxResultView.View viewProxy) {
        super(viewProxy);
    }
}
