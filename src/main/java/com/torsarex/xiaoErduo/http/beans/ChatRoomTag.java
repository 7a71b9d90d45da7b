package com.torsarex.xiaoErduo.http.beans;

/**
 * One chat room category tab of the home page.
 */
public class ChatRoomTag {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
