package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * An activity icon shown in the room's chat area (GET /api/banner/list).
 */
public class BannerBean extends BaseBean {
    private String imgpic;
    /** where a tap leads, as BannerJumper reads it */
    private int type;
    private int urlid;
    private String address;
    /** set to 1 by the room's chat area on a tap; the jump does not read it */
    private int transMode;

    public String getImgpic() {
        return imgpic;
    }

    public int getType() {
        return type;
    }

    public int getUrlid() {
        return urlid;
    }

    public String getAddress() {
        return address;
    }

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }
}
