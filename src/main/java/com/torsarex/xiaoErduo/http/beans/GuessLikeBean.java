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
    private String tags;
    private int chatroom_id;
    private int chatroom_status;
    private String vip_cover;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(int chatroom_id) {
        this.chatroom_id = chatroom_id;
    }

    public int getChatroom_status() {
        return chatroom_status;
    }

    public void setChatroom_status(int chatroom_status) {
        this.chatroom_status = chatroom_status;
    }

    public String getVip_cover() {
        return vip_cover;
    }

    public void setVip_cover(String vip_cover) {
        this.vip_cover = vip_cover;
    }
}
