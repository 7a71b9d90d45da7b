/*
 * Contract for real-name verification: the View declares four callbacks (sendMsgBack,
 * getRealNameBack, verify, getFace), while the Presenter declares none.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 *   实名认证
 *
 */

public interface RealNameView {
    interface View extends MvpView {
        void sendMsgBack();
        void getRealNameBack();
        void verify();
        void getFace();
    }
    interface Presenter {
    }
}
