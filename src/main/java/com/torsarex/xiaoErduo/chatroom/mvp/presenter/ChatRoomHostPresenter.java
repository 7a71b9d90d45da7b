/*
 * Binds a ChatroomHostView.View to the base MvpPresenter and adds no behaviour beyond passing the
 * view to the superclass.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomHostView;

public class ChatRoomHostPresenter extends MvpPresenter<ChatroomHostView.View> implements ChatroomHostView.Presenter {
    public ChatRoomHostPresenter(ChatroomHostView.View viewProxy) {
        super(viewProxy);
    }
}
