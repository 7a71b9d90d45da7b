package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * GET /api/chatroom/{id}/member/role: my role in the room (0 member, 1 manager, 2 owner),
 * with room data of another call attached on the client.
 */
public class DataRoleWrapper<T> extends BaseBean {
    private int role;
    private T data;

    public int getRole() {
        return role;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
