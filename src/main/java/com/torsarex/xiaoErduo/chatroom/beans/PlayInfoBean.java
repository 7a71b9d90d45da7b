package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * GET /api/prize/info: the box and the price of one open.
 */
public class PlayInfoBean extends BaseBean {
    private int id;
    private int price;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }
}
