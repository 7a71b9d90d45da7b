package com.torsarex.xiaoErduo.user.beans;

/**
 * EventBus event: the user uid (nickname) was taken off a seat in a chat room.
 */
public class BaoMicBean {

    private String uid;
    private String nickname;
    private String chatRoomId;

    public BaoMicBean(String uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public BaoMicBean(String uid, String nickname, String chatRoomId) {
        this(uid, nickname);
        this.chatRoomId = chatRoomId;
    }

    public String getUid() {
        return uid;
    }
}
