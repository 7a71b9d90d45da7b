package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * GET /api/chatroom/mine: the room I am in now.
 */
public class ChatroomMine extends BaseBean {
    private int chatroom_id;
    private String easemob_chatroom_id;

    public int getChatroom_id() {
        return chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }
}
