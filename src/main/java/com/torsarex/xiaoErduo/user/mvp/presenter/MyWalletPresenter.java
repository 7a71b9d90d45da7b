/*
 * Connects the wallet view to the base presenter and adds no behaviour beyond what MvpPresenter
 * supplies.
 */
package com.torsarex.xiaoErduo.user.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.MyWalletView;

public class MyWalletPresenter extends MvpPresenter<MyWalletView.View>implements MyWalletView.Presenter {
    public MyWalletPresenter(MyWalletView.View viewProxy) {
        super(viewProxy);
    }
}
