/*
 * Carries a single black_status integer, read and written through a plain getter and setter.
 */
package com.torsarex.xiaoErduo.user.beans;

public class BlackStaBean {
    int black_status;

    public int getBlack_status() {
        return black_status;
    }

    public void setBlack_status(int black_status) {
        this.black_status = black_status;
    }
}
