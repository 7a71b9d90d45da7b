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
    private String follow;
    private String fans;
    private String service_mobile;
    private int authentication;
    private int has_wechat;
    private double diamonds;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBeautiful_uid() {
        return beautiful_uid;
    }

    public void setBeautiful_uid(String beautiful_uid) {
        this.beautiful_uid = beautiful_uid;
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

    public String getHead_box() {
        return head_box;
    }

    public void setHead_box(String head_box) {
        this.head_box = head_box;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getHas_wechat() {
        return has_wechat;
    }

    public void setHas_wechat(int has_wechat) {
        this.has_wechat = has_wechat;
    }

    public double getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(double diamonds) {
        this.diamonds = diamonds;
    }
}
