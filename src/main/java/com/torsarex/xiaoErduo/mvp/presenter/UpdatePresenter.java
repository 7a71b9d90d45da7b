/*
 * Checks for an app upgrade by delegating directly to Bugly's Beta.checkUpgrade(), with no request
 * or view callback of its own.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.UpdateView;
import com.tencent.bugly.beta.Beta;

public class UpdatePresenter extends MvpPresenter<UpdateView.View> implements UpdateView.Presenter{

   public UpdatePresenter(UpdateView.View viewProxy) {
        super(viewProxy);
    }

	@Override
	public void checkUpgrade() {
		Beta.checkUpgrade();
	}
}
