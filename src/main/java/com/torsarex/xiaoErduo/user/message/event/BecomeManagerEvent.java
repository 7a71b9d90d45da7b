/*
 * Event of type BECOME_MANAGER_MESSAGE that names a user by apply_uid and nickname. map appends
 * both to the base map under their field names, and parse reads the same two keys with
 * empty-string fallbacks before BaseEvent.parse fills the type and sender fields and returns this.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class BecomeManagerEvent extends BaseEvent {
    private String apply_uid;
    private String nickname;


    /**
     * The no-argument form leaves both fields null until parse fills them.
     */
    public BecomeManagerEvent() {
        super(EventType.BECOME_MANAGER_MESSAGE);
    }

    public BecomeManagerEvent(String apply_uid, String nickname) {
        super(EventType.BECOME_MANAGER_MESSAGE);
        this.nickname = nickname;
        this.apply_uid = apply_uid;
    }

    public String getApply_uid() {
        return apply_uid;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("apply_uid", apply_uid);
        extMap.put("nickname", nickname);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage message) {

        this.apply_uid = Util.getExtra(message, "apply_uid", "");
        this.nickname = Util.getExtra(message, "nickname", "");

        return super.parse(message);
    }
}
