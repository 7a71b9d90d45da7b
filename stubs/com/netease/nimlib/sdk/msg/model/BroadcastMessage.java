// Stand-in for the NetEase IM SDK's BroadcastMessage: a message sent to every signed-in client (NIMHub.broadcast).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class BroadcastMessage implements Serializable {
    private final String fromAccount;
    private final String content;

    public BroadcastMessage(String fromAccount, String content) {
        this.fromAccount = fromAccount;
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }
}
