package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * EventBus message: screen point of the seat a gift flies to, and the gift's icon.
 */
public class Mic_CoordinateBean extends BaseBean {
    private int mX;
    private int mY;
    private String mGiftLogo;

    public int getmX() {
        return mX;
    }

    public int getmY() {
        return mY;
    }

    public String getmGiftLogo() {
        return mGiftLogo;
    }

    public Mic_CoordinateBean(int mX, int mY, String mGiftLogo) {
        this.mX = mX;
        this.mY = mY;
        this.mGiftLogo = mGiftLogo;
    }
}
