/*
 * View callbacks for a login with UserInfo, a verify step and a message send result. The presenter
 * side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface RegisterSendMsgView {
    interface View extends MvpView {
        void loginSucceed(UserInfo data);
        void verify();

        void sendMsgBack();
    }

    interface Presenter {

    }
}
