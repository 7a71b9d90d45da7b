/*
 * Pairs a View with callbacks for a password prompt, a banned notice, a join failure and
 * getRealName with a Presenter whose single check call takes the room id.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomJoinView {
    interface View extends MvpView {
        void showPwd(boolean isPasswordRoom, String roomId);
        void getBanned(String content);
        void joinFailed(String content);
        void getRealName();
    }
    interface Presenter {
        void check(String roomId);
    }
}
