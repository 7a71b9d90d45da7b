/*
 * Contract for sending a gift in a room with a room id, a gift bean, a red-packet bean and a
 * string, and View adds nothing to MvpView.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomMiXuBean;

public interface RewardView {
    interface View extends MvpView{

    }
    interface Presenter{
        void sendGift(String roomId, ChatRoomMiXuBean bean, ChatRoomGiftBean.RedpacketBean role, String i);
    }
}
