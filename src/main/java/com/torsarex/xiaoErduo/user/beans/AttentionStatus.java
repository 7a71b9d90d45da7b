package com.torsarex.xiaoErduo.user.beans;

/**
 * Answer of a follow toggle: status 0 = not followed any more, anything else = followed.
 */
public class AttentionStatus {

    private int status;

    public int getStatus() {
        return status;
    }
}
