// Stand-in for the NetEase IM SDK's NotificationType: the chat-room notice the hub raises (a member's role changed).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMyRoomRoleUpdated
}
