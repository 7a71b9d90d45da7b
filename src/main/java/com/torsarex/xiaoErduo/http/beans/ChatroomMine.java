/*
 * Holds the answer's fields as read-only values: the class has getters and no setters, so nothing
 * on the client changes them.
 */
package com.torsarex.xiaoErduo.http.beans;

/**
 * The room the user is in now (/api/chatroom/mine); uid 0 means none.
 */
public class ChatroomMine {

    private int uid;
    /**
     * The numeric room id, which is separate from the string id in the next field.
     */
    private int chatroom_id;
    private String easemob_chatroom_id;
    private String cover;
    private String title;
    private String nickname;

    public int getUid() {
        return uid;
    }

    public int getChatroom_id() {
        return chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }
}
