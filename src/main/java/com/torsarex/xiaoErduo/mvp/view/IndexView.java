/*
 * Pairs an empty MvpView subtype with an empty presenter interface; neither declares a method.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface IndexView {

    interface View extends MvpView {

    }

    interface Presenter {

    }
}
