package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * GET /api/chatroom/system/msg: the public notice of every room and the notice length limit.
 */
public class ChatroomSysConfigBean extends BaseBean {
    private String msg;
    private int limit_num;

    public String getMsg() {
        return msg;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }
}
