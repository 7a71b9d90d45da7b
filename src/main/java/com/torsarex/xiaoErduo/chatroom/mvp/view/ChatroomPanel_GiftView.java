/*
 * Pairs a View with notifyPager and addPage callbacks with a Presenter whose getLook takes a
 * RedpacketBean list, the same element type that addPage accepts.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;

import java.util.List;

public interface ChatroomPanel_GiftView {
    interface View extends MvpView {
        void notifyPager();
        void addPage(List<ChatRoomGiftBean.RedpacketBean> redpacket);
    }
    interface Presenter {
        void getLook(List<ChatRoomGiftBean.RedpacketBean> redpacket);
    }
}
