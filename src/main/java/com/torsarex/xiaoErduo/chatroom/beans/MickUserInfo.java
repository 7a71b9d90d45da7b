/*
 * Holds what one member's card in a room shows, read through getters only. The worn mount sits in
 * the nested CarBean, and getCar returns null when the answer carries no car, since the field then
 * keeps its default. Role and position use the same codes as MemberBean's, so a card and a member
 * row can be matched.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * GET /api/chatroom/{id}/member/{uid}/userinfo: a member's card in the room.
 */
public class MickUserInfo extends BaseBean {
    /**
     * The uid is a String here while MemberBean keeps it as an int, so matching the two needs a
     * conversion, e.g. Integer.parseInt("42") gives 42.
     */
    private String uid;
    private String nickname;
    private String head;
    private String head_box;
    /** 1 man, 2 woman */
    private int sex;
    private int age;
    private int vip;
    private String vip_cover;
    private String beautiful_uid;
    private String beautiful_cover;
    private int fans;
    /** 0 member, 1 manager, 2 owner */
    private int role;
    /** the mic */
    private int position;
    /**
     * is_follow, is_black and is_gag are int flags, not booleans, and they are 0 when missing from
     * the answer.
     */
    private int is_follow;
    private int is_black;
    private int is_gag;
    /** the mount worn */
    private CarBean car;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public String getHead_box() {
        return head_box;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getVip() {
        return vip;
    }

    public String getVip_cover() {
        return vip_cover;
    }

    public String getBeautiful_uid() {
        return beautiful_uid;
    }

    public String getBeautiful_cover() {
        return beautiful_cover;
    }

    public int getFans() {
        return fans;
    }

    public int getRole() {
        return role;
    }

    public int getPosition() {
        return position;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_black() {
        return is_black;
    }

    public int getIs_gag() {
        return is_gag;
    }

    public CarBean getCar() {
        return car;
    }

    /**
     * Only the mount's animation id is kept; see the note on img for the value that means no
     * mount.
     */
    public static class CarBean extends BaseBean {
        /** id of the mount's animation, "0" when none */
        private String img;

        public String getImg() {
            return img;
        }
    }
}
