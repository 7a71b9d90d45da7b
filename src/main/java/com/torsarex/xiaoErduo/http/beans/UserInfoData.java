/*
 * Holds the signed-in user's page data under the reply's field names, with getters only. An absent
 * field keeps its Java default, and the defaults carry meaning: authentication 0 reads as not
 * verified, and has_wechat 0 reads as checking, not as not applied.
 */
package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of getUserInfo: the signed-in user's own page. authentication 0 not verified, 1 verified;
 * has_wechat -1 not applied, 0 checking, 1 anchor, 2 refused.
 */
public class UserInfoData {

    private int uid;
    private String beautiful_uid;
    private String nickname;
    private String head;
    private String head_box;
    /**
     * follow and fans arrive as text and are shown as sent, not counted.
     */
    private String follow;
    private String fans;
    private String service_mobile;
    private int authentication;
    private int has_wechat;
    /**
     * A double here, while VipLevelBean keeps diamonds as an int.
     */
    private double diamonds;

    public int getUid() {
        return uid;
    }

    public String getBeautiful_uid() {
        return beautiful_uid;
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

    public String getFollow() {
        return follow;
    }

    public String getFans() {
        return fans;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public int getAuthentication() {
        return authentication;
    }

    public int getHas_wechat() {
        return has_wechat;
    }

    public double getDiamonds() {
        return diamonds;
    }
}
