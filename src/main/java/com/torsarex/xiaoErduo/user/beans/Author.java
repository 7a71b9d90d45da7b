package com.torsarex.xiaoErduo.user.beans;

import java.io.Serializable;

/**
 * A third-party authorization (QQ / WeChat) handed between the dispatch, verify and password
 * steps. registed tells whether the server already knows the account.
 */
public class Author implements Serializable {

    private String openid;
    private String unionid;
    private String type;
    private String imei;
    private String nickname;
    private int sex;
    private String head;
    private boolean registed;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHead() {
        return head;
    }

    public boolean isRegisted() {
        return registed;
    }

    public void setRegisted(boolean registed) {
        this.registed = registed;
    }
}
