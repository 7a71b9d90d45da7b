/*
 * Event of type HOST_UNlINE_MESSAGE carrying two room identifiers, chatroom_id and
 * easemob_chatroom_id. map appends both under their field names, and parse reads the same keys
 * with empty-string fallbacks before delegating to BaseEvent.parse. That call sets the type and
 * sender fields and returns this, so an instance built with the no-argument constructor ends up
 * fully populated.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class CloseChatRoomEvent extends BaseEvent {


    private String chatroom_id;
    private String easemob_chatroom_id;

    /**
     * Both ids stay null until parse runs.
     */
    public CloseChatRoomEvent() {
        super(EventType.HOST_UNlINE_MESSAGE);
    }

    public CloseChatRoomEvent(String chatroom_id, String easemob_chatroom_id) {
        super(EventType.HOST_UNlINE_MESSAGE);
        this.chatroom_id = chatroom_id;
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }


    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("chatroom_id", chatroom_id);
        extMap.put("easemob_chatroom_id", easemob_chatroom_id);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage message) {

        this.chatroom_id = Util.getExtra(message, "chatroom_id", "");
        this.easemob_chatroom_id = Util.getExtra(message, "easemob_chatroom_id", "");

        return super.parse(message);
    }
}
