package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 * 登录
 */
public interface LoginView {
    /**
     * View callbacks for code login, register, third-party login results carrying UserInfo, phone
     * binding and password login.
     */
    interface View extends MvpView {
        void login_msg();

        void register();

        void getThreeLoginBack(UserInfo info);

        void bindphone();

        void login();
    }

    interface Presenter {

    }
}
