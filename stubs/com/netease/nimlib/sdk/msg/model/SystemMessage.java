// Stand-in for the NetEase IM SDK's SystemMessage: a system notice for one account, kept by the hub.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private final long messageId;
    private final String fromAccount;
    private final String targetId;
    private final String content;
    private final long time;
    private final boolean unread;

    public SystemMessage(long messageId, String fromAccount, String targetId, String content, long time, boolean unread) {
        this.messageId = messageId;
        this.fromAccount = fromAccount;
        this.targetId = targetId;
        this.content = content;
        this.time = time;
        this.unread = unread;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isUnread() {
        return unread;
    }
}
