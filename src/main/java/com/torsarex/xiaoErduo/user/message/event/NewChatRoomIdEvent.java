/*
 * Holds a pair of chat room ids for a NEW_CHAT_ROOM_ID event. It overrides neither map() nor
 * parse(), so the ids live only on the object.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

public class NewChatRoomIdEvent extends BaseEvent {

    private String chatRoomId;
    private String chatRoomEaseId;

    public NewChatRoomIdEvent(int i) {
        super(EventType.NEW_CHAT_ROOM_ID);
    }

    /**
     * Only this constructor sets the ids; both getters return null on instances built with the int
     * constructor.
     */
    public NewChatRoomIdEvent(String chatRoomId, String chatRoomEaseId) {
        super(EventType.NEW_CHAT_ROOM_ID);
        this.chatRoomId = chatRoomId;
        this.chatRoomEaseId = chatRoomEaseId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getChatRoomEaseId() {
        return chatRoomEaseId;
    }
}
