/*
 * A LOCK_PUBLIC_MESSAGE event that carries one nickname, written by map() and read back by
 * parse(m) under the key nickname.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * Description:公屏封麦
 */
public class LockPublicEvent extends BaseEvent {

    /**
     * The field is public and mutable, so callers can set it directly instead of through the
     * constructor.
     */
    public String nickname;

    public LockPublicEvent() {
        super(EventType.LOCK_PUBLIC_MESSAGE);
    }

    public LockPublicEvent(String nickname) {
        super(EventType.LOCK_PUBLIC_MESSAGE);
        this.nickname = nickname;
    }


    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("nickname", nickname);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        nickname = Util.getExtra(m, "nickname", "");
        return super.parse(m);
    }
}
