/*
 * Wraps one RedpacketBean passed to the constructor and returns it unchanged from getGiftBean;
 * with no setter, the reference stays fixed.
 */
package com.torsarex.xiaoErduo.chatroom.message;

import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;

public class SelecteGiftMsg {

    private ChatRoomGiftBean.RedpacketBean giftBean;

    public SelecteGiftMsg(ChatRoomGiftBean.RedpacketBean giftBean) {
        this.giftBean = giftBean;
    }

    public ChatRoomGiftBean.RedpacketBean getGiftBean() {
        return giftBean;
    }
}
