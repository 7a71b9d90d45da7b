package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A room type label (GET /api/chatroom/label).
 */
public class LableBean extends BaseBean {
    private int id;
    private String title;
    /** chosen on the create screen, client side */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The option pickers show an entry by its text. */
    @Override
    public String toString() {
        return title;
    }
}
