/*
 * Pairs a View that shows ChatRoomBean results with a Presenter searching by a key string and an
 * int index.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBean;

import java.util.List;

public interface ChatroomSearchView {
    interface View extends MvpView {
        void showContent(List<ChatRoomBean> datas, boolean isLoadMore);
    }
    interface Presenter {
        void searchChatroom(String key, int index);
    }
}
