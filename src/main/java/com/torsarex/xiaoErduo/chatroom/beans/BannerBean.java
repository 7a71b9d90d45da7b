package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * An activity icon shown in the room's chat area (GET /api/banner/list).
 */
public class BannerBean extends BaseBean {
    private String title;
    private String imgpic;
    /** page opened on tap */
    private String url;
    /** 1 opens the page transparent over the room */
    private int transMode;

    public String getTitle() {
        return title;
    }

    public String getImgpic() {
        return imgpic;
    }

    public String getUrl() {
        return url;
    }

    public int getTransMode() {
        return transMode;
    }

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }
}
