/*
 * Presenter for the chat-room settings view. The constructor forwards the view to MvpPresenter,
 * and there are no other members.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomSettingView;

public class ChatRoomSettingPresenter extends MvpPresenter<ChatRoomSettingView.View>
                    implements ChatRoomSettingView.Presenter{
    public ChatRoomSettingPresenter(ChatRoomSettingView.View viewProxy) {
        super(viewProxy);
    }
}
