/*
 * Pairs a View adding nothing to MvpView with a Presenter that sends a LookTypeBean or a game
 * message string for a room.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomLookView {
    interface View extends MvpView {
    }
    interface Presenter {
        void sendGift(ChatRoomLookBean.LookTypeBean typeBean);
        void sendGameMessage(String roomId, String content);
    }
}
