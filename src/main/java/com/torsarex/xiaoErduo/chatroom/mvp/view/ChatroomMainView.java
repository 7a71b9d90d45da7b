/*
 * Pairs a View for a saved head URL, an enter error and ChatRoomBannerBean lists with a Presenter
 * that enters a room by id and password and fetches banners.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBannerBean;

import java.util.List;

public interface ChatroomMainView {
    interface View extends MvpView {
        void saveHead(String url);
        void enterError(String message);
        void getChatRoomBannerBack(List<ChatRoomBannerBean> datas);
    }
    interface Presenter {
        void enterChatRoom(String roomId, String password);
        void getChatRoomBanner();

    }
}
