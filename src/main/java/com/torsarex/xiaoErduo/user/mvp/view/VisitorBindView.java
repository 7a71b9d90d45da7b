package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface VisitorBindView {
    interface View extends MvpView {
        void failure(String errMsg);

        void dispatchRegister(String phoneNo);

    }

    interface Presenter {
        /**
         * Only the verify code is passed; no phone number goes with it.
         */
        void nextStep(String verifyCode);

    }
}
