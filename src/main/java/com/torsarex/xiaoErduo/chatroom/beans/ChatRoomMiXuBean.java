package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A gift recipient: a seat from GET /api/chatroom/{id}/member/wheat, or an entry the client adds:
 * position -1 the host, -2 all mics (uid then holds every uid, number their count).
 */
public class ChatRoomMiXuBean extends BaseBean {
    private String uid;
    private String nickname;
    private String head;
    private int position;
    private int number;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public ChatRoomMiXuBean() {
    }

    public ChatRoomMiXuBean(String uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    /**
     * The label under the avatar: the all-mics entry shows its nickname, the host "主持", a seat its
     * number (seats count from 1, e.g. "3麦").
     */
    public String getName() {
        if (position == -2) {
            return nickname;
        }
        if (position == -1) {
            return "主持";
        }
        return position + "麦";
    }
}
