package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * EventBus message carrying the adapter position of a welcome row that should be hidden.
 */
public class WelcomeHideBean extends BaseBean {
    private int mPos;

    public int getmPos() {
        return mPos;
    }

    public WelcomeHideBean(int mPos) {
        this.mPos = mPos;
    }
}
