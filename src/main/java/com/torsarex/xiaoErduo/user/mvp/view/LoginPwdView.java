/*
 * The view gets the logged-in UserInfo through loginSuccess, and the presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface LoginPwdView {
    interface View extends MvpView {
        void loginSuccess(UserInfo bean);

    }

    interface Presenter {


    }
}
