/*
 * Pairs a View with success and failure callbacks with a Presenter joining a room by id and
 * password.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomPwdView {
    interface View extends MvpView {
        void joinSuccess();
        void joinFailed(String content);
    }
    interface Presenter {
        void join(String roomId, String pwd);
    }
}
