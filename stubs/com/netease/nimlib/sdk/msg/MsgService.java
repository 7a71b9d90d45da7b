// Stand-in for the NetEase IM SDK's MsgService: P2P messages, recent contacts and unread counts of the signed-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    private final NIMHub hub = NIMHub.get();

    /** Fails with 7101 when the receiver has the sender on its black list. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return hub.clientSend(message);
    }

    /** Custom attachments of received messages are rebuilt by this parser. */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        hub.setParser(parser);
    }

    /** Newest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        return hub.clientRecentContacts();
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return hub.clientMessagesByUuid(uuids);
    }

    /**
     * Up to limit messages of the anchor's P2P session not newer than the anchor's time (QUERY_OLD is the only
     * direction), the anchor itself left out; asc orders the result oldest first.
     */
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return hub.clientHistory(anchor, direction, limit, asc);
    }

    /** Messages from the account being chatted with are not counted unread; null ends the chat. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        hub.clientSetChatting(account);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        hub.clientClearUnread(account);
    }
}
