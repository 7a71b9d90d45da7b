// Stand-in for the NetEase IM SDK's EnterChatRoomResultData: the room and the member record after entering.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final ChatRoomMember member;
    private final ChatRoomInfo roomInfo;

    public EnterChatRoomResultData(String roomId, ChatRoomMember member, ChatRoomInfo roomInfo) {
        this.roomId = roomId;
        this.member = member;
        this.roomInfo = roomInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomMember getMember() {
        return member;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
