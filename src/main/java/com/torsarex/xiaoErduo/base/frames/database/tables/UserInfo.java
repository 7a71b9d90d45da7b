/*
 * The signed-in user as a DbApiProxy row in table USER_INFO. Having no field named id, its key
 * column is UID, so loadById(UserInfo.class, uid), update and delete all match on uid.
 */
package com.torsarex.xiaoErduo.base.frames.database.tables;

import java.io.Serializable;

/**
 * The signed-in user, as the server sends it and as it is stored (key uid). status 1 marks a visitor session; errMsg carries a failed sign-in's message.
 */
public class UserInfo implements Serializable {
    /**
     * A primitive int key is stored as set and never filled by insert, so it must already hold the
     * user's uid before the row is written; insertOrUpdate then replaces the earlier row for the
     * same uid.
     */
    private int uid;
    private String nickname;
    private String mobile;
    private int sex;
    private String head;
    private String auth_token;
    private String netease_token;
    private int is_visitor;
    /**
     * Column IN_ROOM_ID, from the camel-case split in DbApiProxy.name().
     */
    private int inRoomId;
    private int is_short_chat_role;
    private int status;
    /**
     * transient keeps this field out of the table, since DbApiProxy skips transient fields, and
     * out of Java serialization too. A stored or passed-on UserInfo therefore comes back with it
     * null.
     */
    private transient String errMsg;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getNetease_token() {
        return netease_token;
    }

    public void setNetease_token(String netease_token) {
        this.netease_token = netease_token;
    }

    public int getIs_visitor() {
        return is_visitor;
    }

    public void setIs_visitor(int is_visitor) {
        this.is_visitor = is_visitor;
    }

    public int getInRoomId() {
        return inRoomId;
    }

    public void setInRoomId(int inRoomId) {
        this.inRoomId = inRoomId;
    }

    public int getIs_short_chat_role() {
        return is_short_chat_role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
