/*
 * Empty View and Presenter contracts for the large-image screen; neither declares methods.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 * 查看大图
 *
 */

public interface PhotoView_View {
    interface View extends MvpView {
    }
    interface Presenter {
    }
}
