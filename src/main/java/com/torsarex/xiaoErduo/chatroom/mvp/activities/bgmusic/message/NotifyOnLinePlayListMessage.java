/*
 * Event posted by PlayListFragment.notifyStatus after the play list is refreshed; MSG_NOTIFY_LIST
 * is its only id.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message;

public class NotifyOnLinePlayListMessage {

    public static final int MSG_NOTIFY_LIST=0;
    private int msgId;

    public NotifyOnLinePlayListMessage(int msgid)
    {
        this.msgId=msgid;
    }

    public int getMsgId() {
        return msgId;
    }
}
