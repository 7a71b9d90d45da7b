// Stand-in for the NetEase IM SDK's NotificationAttachment: body of a chat-room notice (role changed).
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

/**
 * A plain class here; the SDK delivers subclasses like ChatRoomNotificationAttachment.
 */
public class NotificationAttachment implements MsgAttachment {
    private final NotificationType type;

    public NotificationAttachment(NotificationType type) {
        this.type = type;
    }

    public NotificationType getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"notify\":\"" + type.name() + "\"}";
    }

    public static NotificationAttachment fromJson(String json) {
        try {
            return new NotificationAttachment(NotificationType.valueOf(new org.json.JSONObject(json).getString("notify")));
        } catch (Exception e) {
            return null;
        }
    }
}
