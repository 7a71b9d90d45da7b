package com.torsarex.xiaoErduo.message.eventbus_message;

/**
 * Unread counts of the message tab: chats with users, system notices and order messages.
 */
public class UnreadMessage {
    private final int p2pUnread;
    private final int systemUnread;
    private final int orderUnread;

    public UnreadMessage(int p2pUnread, int systemUnread, int orderUnread) {
        this.p2pUnread = p2pUnread;
        this.systemUnread = systemUnread;
        this.orderUnread = orderUnread;
    }

    public int getP2pUnread() {
        return p2pUnread;
    }

    public int getSystemUnread() {
        return systemUnread;
    }

    public int getOrderUnread() {
        return orderUnread;
    }
}
