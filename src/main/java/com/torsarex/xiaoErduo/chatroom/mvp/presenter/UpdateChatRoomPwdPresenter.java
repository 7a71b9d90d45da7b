/*
 * Links the room-password view to MvpPresenter by passing it to the base constructor; no requests
 * or state are defined here.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.UpdateChatRoomPwdView;

/**
 * 类: UpdateChatRoomPwdPresenter  </br>
 * 描述: 修改房间密码  </br>
 */
public class UpdateChatRoomPwdPresenter extends MvpPresenter<UpdateChatRoomPwdView.View> implements UpdateChatRoomPwdView.Presenter {
    public UpdateChatRoomPwdPresenter(UpdateChatRoomPwdView.View view) {
        super(view);
    }
}
