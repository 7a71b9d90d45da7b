package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * Answer of the mic up/down calls: the mic taken or left.
 */
public class MicBean extends BaseBean {
    private int position;

    public int getPosition() {
        return position;
    }
}
