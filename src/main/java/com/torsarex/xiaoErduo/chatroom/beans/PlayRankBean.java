/*
 * Holds one ranking row: the player's nickname, avatar, sex, age and amount.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A row of the lucky box ranking.
 */
public class PlayRankBean extends BaseBean {
    private String nickname;
    private String head;
    private int sex;
    private int age;
    /**
     * money is kept as the text the server sends, so sorting by amount needs a numeric parse
     * first.
     */
    private String money;

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getMoney() {
        return money;
    }
}
