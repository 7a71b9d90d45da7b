/*
 * Empty view and presenter contracts; the view side only inherits MvpView.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface MyWalletView {
    interface View extends MvpView {

    }

    interface Presenter {

    }
}
