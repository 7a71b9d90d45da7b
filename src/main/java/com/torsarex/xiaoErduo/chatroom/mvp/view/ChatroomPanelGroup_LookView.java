/*
 * Pairs a View given ChatRoomLookBean groups with a Presenter whose getGroupLook takes no
 * arguments.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

public interface ChatroomPanelGroup_LookView {
    interface View extends MvpView {
        void notify(List<ChatRoomLookBean> groups );
    }
    interface Presenter {
        void getGroupLook();
    }
}
