package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A room member in the member manager (GET /api/chatroom/{id}/member).
 */
public class MemberBean extends BaseBean {
    private int uid;
    private String nickname;
    private String head;
    /** 0 member, 1 manager, 2 owner */
    private int role;
    /** 1 off the mic, 2 asking for a mic, 3 on a mic */
    private int status;
    /** the mic */
    private int position;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
