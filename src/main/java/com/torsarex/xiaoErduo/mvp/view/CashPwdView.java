/*
 * Contract for sending an SMS code and then setting a password with that code, each request
 * answered by a no-argument view callback.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface CashPwdView {
    interface View extends MvpView{
        void getSendMsgBack();

        void getSetZfbPwdBack();
    }

    interface Presenter{
        void getsendMsg(String user, int sendSmsType);

        void getSetZfbPwd(String code, String pwd);
    }
}
