package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of applyFlashChat. uid is the matched partner; 0 or less means no match yet.
 */
public class FlashChatApplyBean {

    private int uid;

    public int getUid() {
        return uid;
    }
}
