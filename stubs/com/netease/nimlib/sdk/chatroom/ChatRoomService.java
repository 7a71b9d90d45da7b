// Stand-in for the NetEase IM SDK's ChatRoomService: rooms of the in-process hub (enter/exit, messages, members).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public class ChatRoomService {
    private final NIMHub hub = NIMHub.get();

    /** The hub answers at once, so the retry count is not needed. */
    public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return hub.clientEnterRoom(data);
    }

    public void exitChatRoom(String roomId) {
        hub.clientExitRoom(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return hub.clientSend(message);
    }

    /** Up to limit messages of the given types before startTime (0: no bound), newest first; QUERY_OLD is the only direction. */
    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit,
                                                                           QueryDirectionEnum direction, MsgTypeEnum[] types) {
        return hub.clientRoomHistory(roomId, startTime, limit, direction, types);
    }

    public InvocationFuture<ChatRoomMember> markNormalMember(boolean isAdd, MemberOption option) {
        return hub.clientMarkNormal(isAdd, option);
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        return hub.clientRoomMembers(roomId, accounts);
    }
}
