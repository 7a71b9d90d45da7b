package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * One row of the gift amount popup: the amount and its label.
 */
public class AmountBean extends BaseBean {
    private int amount;
    private String name;
    private boolean selected;

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public AmountBean(int amount, String name, boolean selected) {
        this.amount = amount;
        this.name = name;
        this.selected = selected;
    }
}
