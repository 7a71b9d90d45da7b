package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of flashChatInfo: the partner and the seconds the chat lasts.
 */
public class FlashChatInfoBean {

    private String nickname;
    private int seconds;

    public String getNickname() {
        return nickname;
    }

    public int getSeconds() {
        return seconds;
    }
}
