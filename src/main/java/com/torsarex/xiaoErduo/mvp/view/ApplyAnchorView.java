/*
 * Contract whose view has one no-argument callback, applyCallBack, while the presenter declares
 * nothing.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ApplyAnchorView {

    interface View extends MvpView {
        void applyCallBack();
    }

    interface Presenter {

    }
}
