/*
 * One dress-up item. id, title, img and real_price have getters only, while time_str, user_has,
 * is_use and selected have setters, so list code can change them in place.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A dress-up item of the mall or of my goods.
 */
public class DressMall_ItemBean extends BaseBean {
    private int id;
    private String title;
    private String img;
    /**
     * The price is kept as the text received and is never parsed to a number here.
     */
    private String real_price;
    /** period bought, e.g. "7天" */
    private String time_str;
    /** 1 or 3: owned */
    private int user_has;
    /** 1: worn */
    private int is_use;
    /** chosen in the list, client side */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public int getUser_has() {
        return user_has;
    }

    public void setUser_has(int user_has) {
        this.user_has = user_has;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
