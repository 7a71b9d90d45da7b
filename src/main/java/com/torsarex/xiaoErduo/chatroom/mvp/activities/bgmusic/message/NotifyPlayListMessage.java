/*
 * Event that makes PlayListFragment reload when msgId equals MSG_NOTIFY_LIST and its view exists.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message;

public class NotifyPlayListMessage {

    public static final int MSG_NOTIFY_LIST=0;
    private int msgId;

    public NotifyPlayListMessage(int msgid)
    {
        this.msgId=msgid;
    }

    public int getMsgId() {
        return msgId;
    }
}
