/*
 * Wraps a list of chat-room messages as one event object; the getter returns the very list the
 * constructor received.
 */
package com.torsarex.xiaoErduo.user.message;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class NewChatRoomMsgEevent {

    private List<ChatRoomMessage> messages;

    public NewChatRoomMsgEevent(List<ChatRoomMessage> messages) {
        this.messages = messages;
    }

    public List<ChatRoomMessage> getMessages() {
        return messages;
    }
}
