package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of readyInfo: the partner of the flash chat.
 */
public class ReadyInfoBean {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
