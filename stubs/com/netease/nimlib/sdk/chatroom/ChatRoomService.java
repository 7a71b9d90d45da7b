// Stand-in for the NetEase IM SDK's ChatRoomService: rooms of the in-process hub (enter/exit, messages, members, mic queue).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;
import java.util.Map;

public class ChatRoomService {
    private final NIMHub hub = NIMHub.get();

    /** The hub answers at once, so the retry count is not needed. */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return hub.clientEnterRoom(data);
    }

    public void exitChatRoom(String roomId) {
        hub.clientExitRoom(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return hub.clientSend(message);
    }

    /** Up to limit messages of the given types before (QUERY_OLD, newest first) or after startTime (0: no bound). */
    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long startTime, int limit,
                                                                           QueryDirectionEnum direction, MsgTypeEnum[] types) {
        return hub.clientRoomHistory(roomId, startTime, limit, direction, types);
    }

    public InvocationFuture<ChatRoomMember> markNormalMember(boolean isAdd, MemberOption option) {
        return hub.clientMarkNormal(isAdd, option);
    }

    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        return hub.clientRoomInfo(roomId);
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        return hub.clientRoomMembers(roomId, accounts);
    }

    public InvocationFuture<List<Map.Entry<String, String>>> fetchQueue(String roomId) {
        return hub.clientQueue(roomId);
    }

    public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
        return hub.clientUpdateQueue(roomId, key, value);
    }

    /** An empty key takes the head of the queue. */
    public InvocationFuture<Map.Entry<String, String>> pollQueue(String roomId, String key) {
        return hub.clientPollQueue(roomId, key);
    }
}
