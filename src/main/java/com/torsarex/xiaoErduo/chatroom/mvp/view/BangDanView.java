/*
 * Pairs a View that adds nothing to MvpView with a method-less Presenter.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface BangDanView {
    interface View extends MvpView {

    }
    interface Presenter {

    }
}
