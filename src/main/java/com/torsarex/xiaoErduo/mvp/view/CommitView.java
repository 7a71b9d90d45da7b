/*
 * Contract whose presenter offers one commitData call, with no view callbacks declared.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface CommitView {

    interface View extends MvpView {

    }

    interface Presenter {
        void commitData();
    }
}
