package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * GET /api/chatroom/owner: my own room; code 221/223 no room yet, 222 ready.
 */
public class MyChatRoomBean extends BaseBean {
    private int code;
    private int chatroom_id;
    private String easemob_chatroom_id;

    public int getCode() {
        return code;
    }

    public int getChatroom_id() {
        return chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }
}
