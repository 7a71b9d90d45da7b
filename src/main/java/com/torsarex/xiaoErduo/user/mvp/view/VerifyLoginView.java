/*
 * View callbacks for a verify step, a message send result and a login carrying UserInfo. The
 * presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface VerifyLoginView {
    interface View extends MvpView {
        void verify();

        void sendMsgBack();

        void verifyLogin(UserInfo data);
    }

    interface Presenter {

    }
}
