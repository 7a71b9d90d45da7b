package com.torsarex.xiaoErduo.user.beans;

/**
 * EventBus event asking the room screen to suggest following the host (uid, head, nickname).
 */
public class GuidanceAttenBean {

    private int uid;
    private String head;
    private String nickName;

    public GuidanceAttenBean(int uid, String head, String nickName) {
        this.uid = uid;
        this.head = head;
        this.nickName = nickName;
    }

    public int getUid() {
        return uid;
    }

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }
}
