/*
 * Pairs a View given an int position with a Presenter taking a long id and a text string.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomPanel_SendMsgView {
    interface View extends MvpView {
        void showManager(int position);
    }
    interface Presenter {
        void showIsManger(long mGetChatroomDataId, String text);
    }
}
