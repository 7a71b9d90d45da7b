// Stand-in for the NetEase IM SDK's RecentContact: one conversation of the signed-in account, as kept by the hub.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * Unlike the SDK, where RecentContact is an interface the library fills in, this stub is a plain
 * immutable class built through its constructor.
 */
public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final int unreadCount;
    private final String recentMessageId;
    private final String content;
    private final long time;

    public RecentContact(String contactId, SessionTypeEnum sessionType, int unreadCount, String recentMessageId, String content, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.unreadCount = unreadCount;
        this.recentMessageId = recentMessageId;
        this.content = content;
        this.time = time;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
