// Stand-in for the NetEase IM SDK's ChatRoomMember: a snapshot of one member of a hub chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChatRoomMember implements Serializable {
    /**
     * Kept, but unlike the SDK's getRoomId, this stub offers no getter.
     */
    private final String roomId;
    private final String account;
    private final String nick;
    private final String avatar;
    private final Map<String, Object> extension;
    private final boolean online;

    public ChatRoomMember(String roomId, String account, String nick, String avatar, Map<String, Object> extension, boolean online) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.extension = extension == null ? new HashMap<>() : new HashMap<>(extension);
        this.online = online;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public boolean isOnline() {
        return online;
    }
}
