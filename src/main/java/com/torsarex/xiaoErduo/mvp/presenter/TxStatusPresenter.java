/*
 * Presenter for TxStatusView with no calls of its own; it only passes the view to MvpPresenter's
 * constructor.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxStatusView;

public class TxStatusPresenter extends MvpPresenter<TxStatusView.View> implements TxStatusView.Presenter{

	public TxStatusPresenter(TxStatusView.View viewProxy) {
		super(viewProxy);
	}
}
