/*
 * Empty marker contracts; neither View nor Presenter declares methods.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 *  提现状态
 *
 */

public interface TxStatusView {
    interface View extends MvpView {
    }
    interface Presenter {

    }
}
