/*
 * Mirrors ChatroomPanel_GiftView, with ChatRoomLookBean.LookTypeBean lists in place of
 * RedpacketBean lists for both getLook and addPage.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

import java.util.List;

public interface ChatroomPanel_LookView {
    interface View extends MvpView {
        void notifyPager();
        void addPage(List<ChatRoomLookBean.LookTypeBean> redpacket);
    }
    interface Presenter {
        void getLook(List<ChatRoomLookBean.LookTypeBean> redpacket);

    }
}
