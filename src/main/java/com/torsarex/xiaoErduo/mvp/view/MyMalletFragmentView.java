/*
 * Contract for the diamond screen, pairing the Presenter's getMyDiamond request with the View's
 * getMyDiamond callback, which receives a MyMoney result.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;

/**
 * 我的钻石
 *
 */

public interface MyMalletFragmentView {
    interface View extends MvpView {
        void getMyDiamond(MyMoney myDiamond);
    }
    interface Presenter {
        void getMyDiamond();
    }
}
