/*
 * Carries a HOST_JINYAN_SOMEONE_MESSAGE event that names one user by apply_uid and nickname. map()
 * writes the pair on top of the base entries, and parse(m) reads it back before the base class
 * parses.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * Description:禁言
 */
public class JingYnaEvent extends BaseEvent {
    private String apply_uid;
    private String nickname;

    public JingYnaEvent() {
        super(EventType.HOST_JINYAN_SOMEONE_MESSAGE);
    }

    /**
     * Sending side: both values go straight into the fields that map() serialises.
     */
    public JingYnaEvent(String apply_uid, String nickname) {
        super(EventType.HOST_JINYAN_SOMEONE_MESSAGE);
        this.apply_uid = apply_uid;
        this.nickname = nickname;
    }

    public String getApply_uid() {
        return apply_uid;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("apply_uid", apply_uid);
        map.put("nickname", nickname);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        // Reads the same key names that map() writes; renaming a key on only one side breaks the
        // round trip.
        apply_uid = Util.getExtra(m, "apply_uid", "");
        nickname = Util.getExtra(m, "nickname", "");
        return super.parse(m);
    }
}
