/*
 * Attaches a CommSearchView.View to the MvpPresenter base and adds no behaviour of its own.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.CommSearchView;

public class CommSearchPresenter extends MvpPresenter<CommSearchView.View>
		implements CommSearchView.Presenter {

	
	public CommSearchPresenter(CommSearchView.View searchView) {
		super(searchView);
	}

}
