/*
 * Contract for the charm screen, where each Presenter request has a matching View callback:
 * getMyCharm with a MyMoney result, getTxUserInfo with a TxUserBean, and getUserReal for a user id
 * with a TxInfoBean.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.user.beans.TxUserBean;

/**
 * 我的魅力
 *
 */

public interface MyCharmFragmentView {
    interface View extends MvpView {
        void getMyCharm(MyMoney myDiamond);
        void getTxUserInfoBack(TxUserBean result);
        void getUserReal(TxInfoBean result);
    }
    interface Presenter {
        void getMyCharm();
        void getTxUserInfo();
        void getUserReal(String userId);
    }
}
