/*
 * Empty marker contracts for the share screen; neither interface declares methods.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

/**
 *
 * 用途 :分享
 *
 */

public interface ShareView {
    interface Presenter {
    }

    interface View extends MvpView {
    }
}
