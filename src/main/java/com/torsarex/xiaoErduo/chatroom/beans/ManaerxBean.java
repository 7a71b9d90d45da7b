/*
 * Holds one int, management; its package-private field is also reachable directly from this
 * package.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class ManaerxBean extends BaseBean {
    int management;

    public int getManagement() {
        return management;
    }

    public void setManagement(int management) {
        this.management = management;
    }
}
