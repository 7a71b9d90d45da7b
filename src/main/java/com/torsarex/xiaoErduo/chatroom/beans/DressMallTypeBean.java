/*
 * One dress-up category: type identifies it and name is its label, both read through getters only.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A dress-up category (GET /api/order/goodsGroup).
 */
public class DressMallTypeBean extends BaseBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
