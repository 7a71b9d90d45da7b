/*
 * Holds a user account's profile and session data. That covers identity fields (uid, nickname,
 * head, sex, mobile), numeric status fields (diamonds, vip, is_beautiful, is_short_chat_role) and
 * two tokens. Every field is private with a plain getter and setter and no validation, so a
 * default instance has 0 in each int and null in each String. Per the notes below, is_visitor 1
 * marks a guest account and 0 a normal one, and inRoomId above 0 means the user is in a room.
 */
package com.torsarex.xiaoErduo.user.beans;

public class Visitor {


    /**
     * is_visitor : 1=游客账号  0=普通
     * uid : 10012
     * nickname : 匿名
     * diamonds : 1800
     * vip : 0
     * is_beautiful : 0
     * inRoomId: 0 未在房间   >0 在房间
     */

    private int is_visitor;
    private int uid;
    private String nickname;
    private int diamonds;
    private int vip;
    private String head;
    private int is_beautiful;
    private String mobile;
    /**
     * Kept apart from auth_token. The class only stores both tokens and never reads them itself.
     */
    private String netease_token;
    private String auth_token;
    private int sex;
    private int is_short_chat_role;
    /**
     * 0 means not in a room per the note above. No other meaning is given for zero or negative
     * values.
     */
    private int inRoomId;

    public void setIs_visitor(int is_visitor) {
        this.is_visitor = is_visitor;
    }

    public int getIs_visitor() {
        return is_visitor;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNetease_token() {
        return netease_token;
    }

    public void setNetease_token(String netease_token) {
        this.netease_token = netease_token;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getIs_beautiful() {
        return is_beautiful;
    }

    public void setIs_beautiful(int is_beautiful) {
        this.is_beautiful = is_beautiful;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIs_short_chat_role() {
        return is_short_chat_role;
    }

    public void setIs_short_chat_role(int is_short_chat_role) {
        this.is_short_chat_role = is_short_chat_role;
    }

    public int getInRoomId() {
        return inRoomId;
    }

    public void setInRoomId(int inRoomId) {
        this.inRoomId = inRoomId;
    }
}
