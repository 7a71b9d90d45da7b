package com.torsarex.xiaoErduo.chatroom.beans;

/**
 * An activity icon shown in the room's chat area (GET /api/banner/list): a banner as the home page's,
 * opened as BannerJumper opens those.
 */
public class BannerBean extends com.torsarex.xiaoErduo.http.beans.BannerBean {
    /** set to 1 by the room's chat area on a tap; the jump does not read it */
    private int transMode;

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }
}
