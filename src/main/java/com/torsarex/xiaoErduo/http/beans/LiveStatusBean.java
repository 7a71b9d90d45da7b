package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of getLiveStatus; chatroom_id 0 means the user is in no room.
 */
public class LiveStatusBean {

    private int chatroom_id;
    private String easemob_chatroom_id;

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
