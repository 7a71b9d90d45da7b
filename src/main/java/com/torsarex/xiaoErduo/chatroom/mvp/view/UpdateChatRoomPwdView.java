/*
 * Declares an empty View and Presenter, and View adds nothing to MvpView.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface UpdateChatRoomPwdView {
    interface View extends MvpView{

    }
    interface Presenter{

    }
}
