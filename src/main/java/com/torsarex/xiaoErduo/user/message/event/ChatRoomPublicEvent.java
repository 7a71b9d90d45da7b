package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Type 36. Carries free text under the key "msg".
 */
public class ChatRoomPublicEvent extends BaseEvent {

    private String msg;

    public ChatRoomPublicEvent() {
        super(36);
    }

    public ChatRoomPublicEvent(String msg) {
        super(36);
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
