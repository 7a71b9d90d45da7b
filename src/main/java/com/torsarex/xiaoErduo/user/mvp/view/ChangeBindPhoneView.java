/*
 * View callbacks for a message send result and for a phone change. The presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChangeBindPhoneView {
    interface View extends MvpView {


        void sendMsgBack();

        void changePhone();
    }

    interface Presenter {


    }
}
