/*
 * Holds one follower row. Every field has only a getter, except is_follow, which can be set so a
 * follow toggle can update the row in place.
 */
package com.torsarex.xiaoErduo.user.beans;

/**
 * A follower from /api/user/{uid}/fans. is_follow 0 means the current user does not follow back.
 */
public class FansBean {

    private String id;
    private String nickname;
    private String head;
    private int sex;
    private String sign;
    private String vip_cover;
    private int is_follow;

    public String getId() {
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

    public String getSign() {
        return sign;
    }

    public String getVip_cover() {
        return vip_cover;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Takes the new follow state after a toggle, so the row need not be fetched again.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
