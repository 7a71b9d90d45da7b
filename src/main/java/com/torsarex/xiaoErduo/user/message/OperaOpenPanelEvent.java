/*
 * Immutable carrier of one selected user id, fixed at construction and read through getSelectuid.
 */
package com.torsarex.xiaoErduo.user.message;

public class OperaOpenPanelEvent {
    public int getSelectuid() {
        return selectuid;
    }

    private int selectuid;

    public OperaOpenPanelEvent(int selectuid) {
        this.selectuid = selectuid;
    }
}
