// Stand-in for the NetEase IM SDK's SystemMessageService: system notices of the signed-in account kept by the hub.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public class SystemMessageService {
    /** Newest first. */
    public List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        return NIMHub.get().clientSystemMessages(offset, limit);
    }

    public int querySystemMessageUnreadCountBlock() {
        return NIMHub.get().clientSystemUnread();
    }

    public void resetSystemMessageUnreadCount() {
        NIMHub.get().clientResetSystemUnread();
    }
}
