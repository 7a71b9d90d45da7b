/*
 * Presenter for TxInfoVIew with no calls of its own; it only passes the view to MvpPresenter's
 * constructor.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.TxInfoVIew;

public class TxInfoPresenter extends MvpPresenter<TxInfoVIew.View> implements TxInfoVIew.Presenter{
	
   public TxInfoPresenter(TxInfoVIew.View viewProxy) {
        super(viewProxy);
    }
}
