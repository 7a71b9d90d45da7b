/*
 * Presenter for the chat room members view; it only binds the given view through the base
 * presenter's constructor.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomMembersView;

public class ChatroomMembersPresenter extends MvpPresenter<ChatroomMembersView.View> implements ChatroomMembersView.Presenter {

    public ChatroomMembersPresenter(ChatroomMembersView.View view) {
        super(view);
    }


}
