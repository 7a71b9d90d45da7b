/*
 * Immutable carrier of a single int position, fixed at construction.
 */
package com.torsarex.xiaoErduo.user.message;

public class OperaPanelEvent {
    public int getPosition() {
        return position;
    }

    private int position;

    public OperaPanelEvent(int position) {
        this.position = position;
    }
}
