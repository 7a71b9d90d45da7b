/*
 * Extends BaseBean with two plain text fields, an intro and its title, each read and written
 * through a getter and setter without checks.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * 功能: 玩法列表liset
 */
public class ShowgameBean extends BaseBean {

    /**
     * Both strings stay null until their setters run.
     */
    private String intro;

    private String intro_title;

    public String getIntro_title() {
        return intro_title;
    }

    public void setIntro_title(String intro_title) {
        this.intro_title = intro_title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
