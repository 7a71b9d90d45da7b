/*
 * Event of type CHATROOM_PUBLIC_MESSAGE carrying one text string. map writes it under the msg key,
 * and parse reads it back with an empty-string fallback before BaseEvent.parse fills the shared
 * fields.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class ChatRoomPublicEvent extends BaseEvent {

    private String msg;

    /**
     * Leaves msg null until parse fills it.
     */
    public ChatRoomPublicEvent() {
        super(EventType.CHATROOM_PUBLIC_MESSAGE);
    }

    public ChatRoomPublicEvent(String msg) {
        super(EventType.CHATROOM_PUBLIC_MESSAGE);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("msg", msg);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage message) {

        this.msg = Util.getExtra(message, "msg", "");

        return super.parse(message);
    }
}
