/*
 * Holds one recommended user's profile and room presence as read-only values, with getters and no
 * setters.
 */
package com.torsarex.xiaoErduo.http.beans;

/**
 * One user of the guess-you-like list. chatroom_status 1 means the user is in chat room
 * chatroom_id, 2 means not.
 */
public class GuessLikeBean {

    private int uid;
    private String nickname;
    private String head;
    private int sex;
    private int age;
    /**
     * A single string rather than a list, so any splitting into separate tags is left to the
     * caller.
     */
    private String tags;
    /**
     * Read it together with chatroom_status: it names the user's room only when that status is 1.
     */
    private int chatroom_id;
    private int chatroom_status;
    private String vip_cover;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getTags() {
        return tags;
    }

    public int getChatroom_id() {
        return chatroom_id;
    }

    public int getChatroom_status() {
        return chatroom_status;
    }

    public String getVip_cover() {
        return vip_cover;
    }
}
