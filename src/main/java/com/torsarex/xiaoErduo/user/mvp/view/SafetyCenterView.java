/*
 * View callbacks for the safety data response, a network-side result and a third-party bind
 * result. The presenter side is empty.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;

/**
 * 安全中心
 */
public interface SafetyCenterView {
    interface View extends MvpView {
        /**
         * Gets the whole ResponseBean, so the view reads the code and data itself.
         */
        void getSafetyBack(ResponseBean<SafetyBean> response);

        void getSafetyNetBack();

        void getbindThirdBack();
    }

    interface Presenter {


    }
}
