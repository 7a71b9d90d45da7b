// Stand-in for the NetEase IM SDK's chat-room MemberType: guest until marked a normal member; the room's creator.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST, NORMAL, CREATOR
}
