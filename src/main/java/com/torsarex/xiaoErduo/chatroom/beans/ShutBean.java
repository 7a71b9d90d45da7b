/*
 * Extends BaseBean with one int, is_gag, read and written as is; it holds 0 until set.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class ShutBean extends BaseBean {

    private int is_gag;

    public int getIs_gag() {
        return is_gag;
    }

    public void setIs_gag(int is_gag) {
        this.is_gag = is_gag;
    }
}
