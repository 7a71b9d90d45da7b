/*
 * Holds a user's wallet figures: diamonds as a double, charm, exceptional, recharge and account as
 * Strings, and three int codes for account creation, authentication type and password setup.
 * Nothing is computed, and each getter returns what was stored.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class MyMoney extends BaseBean {
    /**
     * diamonds : 6
     * charm : 6
     * exceptional : 6
     * recharge : 6
     * account : 6
     */

    private double diamonds;//钻石数
    /**
     * These four are Strings though the sample gives numbers, so arithmetic or comparison needs
     * parsing and a null check first.
     */
    private String charm;//魅力值
    private String exceptional;//赠送
    private String recharge;//充值
    private String account;//账户
    private int has_account;//0-没有创建帐户，1-已创建账户
    /**
     * Codes run 1 to 3, with 3 meaning unverified, so 0, the value left when the field is never
     * set, matches none of them.
     */
    private int authentication;//1、个人认证；2、企业认证; 3、未认证
    private int is_set_password;//0-没有设置密码；1-设置密码；

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(int is_set_password) {
        this.is_set_password = is_set_password;
    }

    public int getHas_account() {
        return has_account;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public double getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(double diamonds) {
        this.diamonds = diamonds;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getExceptional() {
        return exceptional;
    }

    public void setExceptional(String exceptional) {
        this.exceptional = exceptional;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
