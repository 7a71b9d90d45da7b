package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of addTime: the seconds the chat now lasts.
 */
public class OvertimeBean {

    private int seconds;

    public int getSeconds() {
        return seconds;
    }
}
