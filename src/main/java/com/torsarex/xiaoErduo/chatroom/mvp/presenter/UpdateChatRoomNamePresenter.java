/*
 * Links the room-name view to the shared MvpPresenter base; it only passes the view to the base
 * constructor and adds no behavior of its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.UpdateChatRoomNameView;

/**
 * 类: UpdateChatRoomNamePresenter  </br>
 * 描述: 房间名处理  </br>
 */
public class UpdateChatRoomNamePresenter extends MvpPresenter<UpdateChatRoomNameView.View> implements UpdateChatRoomNameView.Presenter {
    public UpdateChatRoomNamePresenter(UpdateChatRoomNameView.View view) {
        super(view);
    }
}
