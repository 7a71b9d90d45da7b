/*
 * Presenter for the chat-room gift fragment view. Its constructor only passes the view to
 * MvpPresenter, with nothing else.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomGiftView;

/**
 * 聊天室礼物Fragment
 */

public class ChatroomGiftFragmentPresenter extends MvpPresenter<ChatroomGiftView.View> implements ChatroomGiftView.Presenter {

    public ChatroomGiftFragmentPresenter(ChatroomGiftView.View viewProxy) {
        super(viewProxy);
    }
}
