package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * EventBus message: the room was closed after a report; hint is the text to show.
 */
public class ChatRoomReport_CloseBean extends BaseBean {
    private String hint;

    public String getHint() {
        return hint;
    }

    public ChatRoomReport_CloseBean(String hint) {
        this.hint = hint;
    }
}
