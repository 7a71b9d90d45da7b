/*
 * Holds the display data of one blacklisted user, as read-only fields filled from the list answer.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A user in my blacklist (GET /api/user/black).
 */
public class NewBlackBean11 extends BaseBean {
    /**
     * The id is an int and stays 0 when the answer leaves it out.
     */
    private int id;
    private String nickname;
    private String head;
    private int sex;
    private int age;
    private String vip_cover;

    public int getId() {
        return id;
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

    public String getVip_cover() {
        return vip_cover;
    }
}
