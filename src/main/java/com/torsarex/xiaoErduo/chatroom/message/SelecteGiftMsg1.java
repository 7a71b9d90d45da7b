/*
 * Same shape as SelecteGiftMsg, holding one RedpacketBean fixed at construction, but a separate
 * class, so neither is an instance of the other.
 */
package com.torsarex.xiaoErduo.chatroom.message;

import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;

public class SelecteGiftMsg1 {

    private ChatRoomGiftBean.RedpacketBean giftBean;

    public SelecteGiftMsg1(ChatRoomGiftBean.RedpacketBean giftBean) {
        this.giftBean = giftBean;
    }

    public ChatRoomGiftBean.RedpacketBean getGiftBean() {
        return giftBean;
    }
}
