/*
 * Presenter for the report view. It only hands its view to MvpPresenter through the constructor
 * and declares nothing else.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomReportView;

/**
 * 提交申诉
 */

public class ChatRoomReportPresenter extends MvpPresenter<ChatRoomReportView.View> implements ChatRoomReportView.Presenter{
    public ChatRoomReportPresenter(ChatRoomReportView.View viewProxy) {
        super(viewProxy);
    }
}
