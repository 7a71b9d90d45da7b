/*
 * A MEMBER_LEAVE_MESSAGE event that carries one uid in shot_uid, written by map() and read back by
 * parse(m) before base parsing.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * Description:下麦
 */
public class MemberLeaveEvent extends BaseEvent {

    private String shot_uid;

    public MemberLeaveEvent() {
        super(EventType.MEMBER_LEAVE_MESSAGE);
    }

    /**
     * Sending side. The empty constructor leaves shot_uid null until parse(m) runs.
     */
    public MemberLeaveEvent(String shot_uid) {
        super(EventType.MEMBER_LEAVE_MESSAGE);
        this.shot_uid = shot_uid;
    }

    public String getShot_uid() {
        return shot_uid;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("shot_uid", shot_uid);

        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        // Uses the same key as map(), with an empty-string fallback.
        shot_uid = Util.getExtra(m, "shot_uid", "");
        return super.parse(m);
    }
}
