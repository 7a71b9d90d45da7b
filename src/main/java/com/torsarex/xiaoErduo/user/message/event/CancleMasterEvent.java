/*
 * Event of type BECOME_NORMAL_MESSAGE carrying one nickname. map writes it under the nickname key,
 * and parse reads it back before BaseEvent.parse fills the shared fields. This class exposes no
 * getter for the nickname.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class CancleMasterEvent extends BaseEvent {
    private String nickname;

    public CancleMasterEvent() {
        super(EventType.BECOME_NORMAL_MESSAGE);
    }

    public CancleMasterEvent(String nickname) {
        super(EventType.BECOME_NORMAL_MESSAGE);
        this.nickname = nickname;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("nickname", nickname);

        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage message) {

        this.nickname = Util.getExtra(message, "nickname", "");

        return super.parse(message);
    }
}
