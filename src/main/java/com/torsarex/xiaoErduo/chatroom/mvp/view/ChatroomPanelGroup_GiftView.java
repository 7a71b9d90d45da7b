/*
 * Pairs a View given a list of ChatRoomGiftBean groups with a Presenter fetching them by an int
 * type.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;

import java.util.List;

public interface ChatroomPanelGroup_GiftView {
    interface View extends MvpView {
        void notify(List<ChatRoomGiftBean> groups );
    }
    interface Presenter {
        void getGiftGroup(int type);
    }
}
