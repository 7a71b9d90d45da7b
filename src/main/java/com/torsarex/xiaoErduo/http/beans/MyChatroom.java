package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of myChatroom. code 221/223 the room can be managed, 222 it is open.
 */
public class MyChatroom {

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
