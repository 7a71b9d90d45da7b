/*
 * Holds one row of the lucky box history: who drew, the prize's title and cover, how many were won
 * and when.
 */
package com.torsarex.xiaoErduo.chatroom.beans;

import com.torsarex.xiaoErduo.base.app.beans.BaseBean;

/**
 * A lucky box record (GET /api/lottery/myHistory).
 */
public class MyAwardRecordBean2 extends BaseBean {
    private String nickname;
    private String head;
    private int sex;
    private int age;
    private String title;
    private String cover;
    private int count;
    /** seconds */
    private long time;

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

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns seconds, so multiply by 1000 before passing it to millisecond APIs such as
     * java.util.Date, e.g. 1 becomes 1000 ms.
     */
    public long getTime() {
        return time;
    }
}
