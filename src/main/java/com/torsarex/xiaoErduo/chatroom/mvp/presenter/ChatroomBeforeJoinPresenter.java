/*
 * Presenter for the before-join view. It only forwards the view to MvpPresenter and defines no
 * requests or state.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomBeforeJoinView;

public class ChatroomBeforeJoinPresenter extends MvpPresenter<ChatroomBeforeJoinView.View> implements ChatroomBeforeJoinView.Presenter{

    public ChatroomBeforeJoinPresenter(ChatroomBeforeJoinView.View viewProxy) {
        super(viewProxy);
    }
}
