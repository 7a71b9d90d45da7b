/*
 * Pairs a View that shows a ChatRoomInfoBean and handles updateGuanzhu, close and two dialog
 * callbacks with a Presenter whose every call takes the room id as a String.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;

public interface ChatroomTopPanelView {
    interface View extends MvpView {
        void notifyContent(ChatRoomInfoBean data);
        void updateGuanzhu();
        void close();
        void showAudienceDialog(boolean enteredUserIsRoomOwner, String roomId);
        void showMasterExitDialog();
    }
    interface Presenter {
        void getChatRoomInfo(String roomId);
        void guanzhu(String roomId,  boolean isFocus);
        void close(String roomId);
        void quit(String roomId);
        void quitInfo(String roomId);
        void quitInfo2(String roomId);
        /**
         * Takes an owner flag ahead of the room id; showAudienceDialog on the View likewise takes
         * a boolean and a room id.
         */
        void closeRoomAll(boolean isRoomOwner, String roomId);
    }
}
