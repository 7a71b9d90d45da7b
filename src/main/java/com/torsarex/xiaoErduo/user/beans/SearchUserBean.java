/*
 * Holds one user from a search answer, with getters only. Unlike the follower beans, the id is the
 * int uid rather than a String.
 */
package com.torsarex.xiaoErduo.user.beans;

/**
 * A user found by /api/record/search/1.
 */
public class SearchUserBean {

    /**
     * A field that is never filled keeps the Java default: 0 for the ints, null for the Strings.
     */
    private int uid;
    private String nickname;
    private String head;
    private int sex;
    private int age;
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

    public String getVip_cover() {
        return vip_cover;
    }
}
