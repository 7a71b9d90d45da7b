/*
 * Event of type BECOME_MASTER_MESSAGE carrying one target uid. map and parse mirror each other for
 * apply_uid; the nickname key is written from the inherited from_nickname rather than a field of
 * its own, and parse does not read it back.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class BecomeMasterEvent extends BaseEvent {
    private String apply_uid;

    public BecomeMasterEvent() {
        super(EventType.BECOME_MASTER_MESSAGE);
    }

    public BecomeMasterEvent(String apply_uid) {
        super(EventType.BECOME_MASTER_MESSAGE);
        this.apply_uid = apply_uid;
    }

    public String getApply_uid() {
        return apply_uid;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("apply_uid", apply_uid);
        // This value comes from the from_nickname that the BaseEvent constructor copied from
        // MemberExtCache.
        extMap.put("nickname", from_nickname);

        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage message) {

        this.apply_uid = Util.getExtra(message, "apply_uid", "");

        return super.parse(message);
    }
}
