/*
 * Presenter for the chat-room manager view. It only passes the view to MvpPresenter and adds no
 * behaviour of its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatManagerView;

/**
 * 聊天室管理者
 */

public class ChatRoomManagerPresenter extends MvpPresenter<ChatManagerView.View> implements ChatManagerView.Presenter{
    public ChatRoomManagerPresenter(ChatManagerView.View viewProxy) {
        super(viewProxy);
    }


}
