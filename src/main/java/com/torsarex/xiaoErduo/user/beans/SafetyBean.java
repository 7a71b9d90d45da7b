/*
 * Holds account safety flags: has_mobile, has_realname, has_password, has_qq and has_wechat are
 * ints, shown as 1 in the sample below, plus a mobile string. With no constructor, a new instance
 * has every flag at 0 and mobile at null until the setters run.
 */
package com.torsarex.xiaoErduo.user.beans;

/**
 * <p>
 * 账户是否安全.
 */
public class SafetyBean {

    /**
     * has_mobile : 1
     * has_realname : 1
     * has_password : 1
     * has_qq : 1
     * has_wechat : 1
     */


    private int has_mobile;
    private int has_realname;
    private int has_password;
    private int has_qq;
    private int has_wechat;
    /**
     * Not listed in the sample block above. Unlike the flags it is a String, so it stays null
     * unless set.
     */
    private String mobile;

    public int getHas_mobile() {
        return has_mobile;
    }

    public void setHas_mobile(int has_mobile) {
        this.has_mobile = has_mobile;
    }

    public int getHas_realname() {
        return has_realname;
    }

    public void setHas_realname(int has_realname) {
        this.has_realname = has_realname;
    }

    public int getHas_password() {
        return has_password;
    }

    public void setHas_password(int has_password) {
        this.has_password = has_password;
    }

    public int getHas_qq() {
        return has_qq;
    }

    public void setHas_qq(int has_qq) {
        this.has_qq = has_qq;
    }

    public int getHas_wechat() {
        return has_wechat;
    }

    public void setHas_wechat(int has_wechat) {
        this.has_wechat = has_wechat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
