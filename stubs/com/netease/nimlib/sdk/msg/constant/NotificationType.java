// Stand-in for the NetEase IM SDK's NotificationType: the chat-room notices the hub raises.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMyRoomRoleUpdated
}
