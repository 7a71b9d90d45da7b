/*
 * Presenter for ShareView with no calls of its own; it only passes the view to MvpPresenter's
 * constructor.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.ShareView;

public class SharePresenter extends MvpPresenter<ShareView.View> implements ShareView.Presenter{
	
   public SharePresenter(ShareView.View viewProxy) {
        super(viewProxy);
    }
}
