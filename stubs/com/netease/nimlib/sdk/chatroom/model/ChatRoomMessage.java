// Stand-in for the NetEase IM SDK's ChatRoomMessage: a chat-room message; the hub adds the sender's room nick/avatar/extension.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ChatRoomMessage extends IMMessage {
    private ChatRoomMessageExtension extension;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment);
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }

    public void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.extension = extension;
    }

    @Override
    protected void writeWire(JSONObject o) throws JSONException {
        if (extension == null) return;
        o.put("nick", extension.getSenderNick()).put("avatar", extension.getSenderAvatar());
        if (extension.getSenderExtension() != null) o.put("sext", JSONObject.wrap(extension.getSenderExtension()));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void readWire(JSONObject o) {
        if (!o.has("nick") && !o.has("avatar") && !o.has("sext")) return;
        try {
            extension = new ChatRoomMessageExtension(o.optString("nick", null), o.optString("avatar", null),
                    (Map<String, Object>) unwrap(o.opt("sext")));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
