/*
 * Event that carries a search type and keywords for msg MSG_CHANGESRACH. PlayListFragment applies
 * it only when resumed, in search mode and with type "3".
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message;

public class SearchMessage {
    private int msg;
    public static final int MSG_CHANGESRACH=0;
    private String type;
    private String keywords;

    public SearchMessage(int msg,String type,String keywords)
    {
        this.msg=msg;
        this.type=type;
        this.keywords=keywords;
    }


    public int getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public String getKeywords() {
        return keywords;
    }
}
