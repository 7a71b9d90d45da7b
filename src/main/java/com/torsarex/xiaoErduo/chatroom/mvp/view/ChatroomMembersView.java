/*
 * Pairs an MvpView-only View with a Presenter that declares no methods.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomMembersView {
    interface View extends MvpView {

    }
    interface Presenter {

    }
}
