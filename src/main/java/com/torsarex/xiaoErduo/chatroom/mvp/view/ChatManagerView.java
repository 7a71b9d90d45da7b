/*
 * Pairs a View with a single create callback and a Presenter declaring no methods.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatManagerView {
    interface View extends MvpView {
        void create();
    }
    interface Presenter {

    }
}
