/*
 * Holds one charm update: the charm value and the to_uid it applies to, both ints that stay 0
 * until their setters run.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

public class Charm extends BaseBean {

    /**
     * charm : 6
     * to_uid : 7
     */

    private int to_uid;
    private int charm;

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }
}
