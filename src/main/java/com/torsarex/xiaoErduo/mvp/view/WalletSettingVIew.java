/*
 * Wallet settings contract with the same TxUserBean and TxInfoBean requests and callbacks as
 * MyCharmFragmentView, but without the charm part.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.user.beans.TxUserBean;

/**
 *  钱包设置
 *
 */

public interface WalletSettingVIew {
    interface View extends MvpView {
        void getTxUserInfoBack(TxUserBean result);
        void getUserReal(TxInfoBean result);
    }
    interface Presenter {
        void getTxUserInfo();
        void getUserReal(String userId);
    }
}
