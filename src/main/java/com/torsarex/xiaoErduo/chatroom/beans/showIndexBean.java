/*
 * Wraps one int index set by the constructor, with only a getter; the field is package-private.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

/**
 * 功能: 选中index
 */
public class showIndexBean {
    int index;

    public int getIndex() {
        return index;
    }


    public showIndexBean(int index) {
        this.index = index;
    }
}
