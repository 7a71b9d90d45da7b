/*
 * View callbacks for the password set result and for a successful reset. The presenter side is
 * empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ForgetPwdView {
    interface View extends MvpView {


        void setPwdBack();

        void resetSuccess();
    }

    interface Presenter {


    }
}
