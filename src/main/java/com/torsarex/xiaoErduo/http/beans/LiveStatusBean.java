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

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }
}
