/*
 * View-only contract: the View receives a MyMoney result through getMyDiamond, while the Presenter
 * side declares no methods of its own.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;

/**
 * 我的钻石
 *
 */

public interface MyWalletView {
    interface View extends MvpView {
        void getMyDiamond(MyMoney myDiamond);
    }
    interface Presenter {
    }
}
