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

    public String getTitle() {
        return title;
    }
}
