package com.torsarex.xiaoErduo.user.beans;

/**
 * Withdrawal account state from /api/user/getuserinfo: is_set_password 0 = no withdrawal
 * password yet, 1 = set.
 */
public class TxUserBean {

    private int is_set_password;

    public int getIs_set_password() {
        return is_set_password;
    }
}
