/*
 * Contract whose Presenter offers checkUpgrade, while the View declares no callbacks.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface UpdateView {

    interface View extends MvpView{

    }

    interface Presenter{
        void checkUpgrade();
    }

}
