/*
 * Contract for sending an SMS code and then binding or updating an account with that code; each
 * presenter request has a matching no-argument success callback on the view.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface CashAccountView {
    interface View extends MvpView{
        void getSendMsgBack();

        void getBindZfbAccountBack();

        void getUpdateZfbAccountBack();
    }

    interface Presenter{
        void getsendMsg(String user, int sendSmsType);

        void getBindZfbAccount(String code,String zfbAccount);

        void getUpdateZfbAccount(String code, String zfbAccount);
    }
}
