/*
 * Presenter for the chat-room record list view. Its constructor only passes the view to
 * MvpPresenter, with no methods added.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomRecordListView;

public class ChatRoomRecordListPresenter extends MvpPresenter<ChatroomRecordListView.View> implements ChatroomRecordListView.Presenter{

    public ChatRoomRecordListPresenter(ChatroomRecordListView.View viewProxy) {
        super(viewProxy);
    }
}
