/*
 * Carries only the id that the server gave to the saved room.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * POST /api/chatroom/save: the saved room.
 */
public class RealeaseChatBean extends BaseBean {
    private int id;

    public int getId() {
        return id;
    }
}
