package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * EventBus message carrying the adapter position of a gift row whose animation has ended.
 */
public class Animation_HideBean extends BaseBean {
    private int mPos;

    public int getmPos() {
        return mPos;
    }

    public Animation_HideBean(int mPos) {
        this.mPos = mPos;
    }
}
