/*
 * Wraps a single String, changePhb, set through the one-argument constructor or the setter; the
 * no-argument constructor leaves it null.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

public class ChatRoomPhbBean {
    private String changePhb;

    public ChatRoomPhbBean(String changePhb) {
        this.changePhb = changePhb;
    }

    public ChatRoomPhbBean() {
    }

    public String getChangePhb() {
        return changePhb;
    }

    public void setChangePhb(String changePhb) {
        this.changePhb = changePhb;
    }
}
