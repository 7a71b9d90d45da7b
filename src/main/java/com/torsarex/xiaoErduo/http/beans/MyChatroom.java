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

    public void setCode(int code) {
        this.code = code;
    }

    public int getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(int chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public void setEasemob_chatroom_id(String easemob_chatroom_id) {
        this.easemob_chatroom_id = easemob_chatroom_id;
    }
}
