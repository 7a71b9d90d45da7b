package com.torsarex.xiaoErduo.user.message.event;

/**
 * Overrides neither map nor parse, so both ids live only in this object and are never written to a
 * map.
 */
public class NewChatRoomIdEvent extends BaseEvent {

    private String chatRoomId;
    private String chatRoomEaseId;

    public NewChatRoomIdEvent(int i) {
        super(1071);
    }

    public NewChatRoomIdEvent(String chatRoomId, String chatRoomEaseId) {
        super(1071);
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
