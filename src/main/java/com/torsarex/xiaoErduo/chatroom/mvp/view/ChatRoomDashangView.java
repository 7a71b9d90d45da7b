/*
 * Pairs a View that refreshes a money string, shows a ChatRoomMiXuBean list and clears a selection
 * with a Presenter that loads both and sends gifts.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomMiXuBean;

import java.util.List;

public interface ChatRoomDashangView {
    interface View extends MvpView {
        void refreshMoney(String content);
        void notifyMics(List<ChatRoomMiXuBean> datas);
        void clearSelect();
    }
    interface Presenter {
        void getMoney();
        void getMics(String roomId);
        void sendGift(String userIds, ChatRoomMiXuBean bean, ChatRoomGiftBean.RedpacketBean gift, String bould);
        /**
         * Unlike sendGift, takes a list of gift beans and no fourth String argument.
         */
        void sendBagGift(String userIds, ChatRoomMiXuBean bean, List<ChatRoomGiftBean.RedpacketBean> give);
    }
}
