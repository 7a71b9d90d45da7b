/*
 * View callbacks for a message send result, going to login with UserInfo, and going to the datum
 * update step. The presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface BindPhoneView {
    interface View extends MvpView {


        void sendMsgBack();

        void GoLogin(UserInfo data);
        void GoUpdatedatum();
    }

    interface Presenter {


    }
}
