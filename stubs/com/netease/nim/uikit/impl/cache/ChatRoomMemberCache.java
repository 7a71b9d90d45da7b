// Stand-in for the NetEase IM UIKit's ChatRoomMemberCache: chat-room members fetched from the room service, kept per room.
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entries come only from successful fetchMember calls and are never removed, because this stub has
 * no clearRoomCache or clear as the UIKit class has.
 */
public class ChatRoomMemberCache {
    private static final ChatRoomMemberCache INSTANCE = new ChatRoomMemberCache();
    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return INSTANCE;
    }

    public synchronized ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> room = cache.get(roomId);
        return room == null ? null : room.get(account);
    }

    /** Asks the room service again and keeps the answer; the callback gets null when the member is unknown. */
    public void fetchMember(String roomId, String account, SimpleCallback<ChatRoomMember> callback) {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        ChatRoomMember member = result == null || result.isEmpty() ? null : result.get(0);
                        if (member != null) {
                            synchronized (ChatRoomMemberCache.this) {
                                Map<String, ChatRoomMember> room = cache.get(roomId);
                                if (room == null) {
                                    cache.put(roomId, room = new HashMap<>());
                                }
                                room.put(account, member);
                            }
                        }
                        if (callback != null) {
                            callback.onResult(member != null, member, code);
                        }
                    }
                });
    }
}
