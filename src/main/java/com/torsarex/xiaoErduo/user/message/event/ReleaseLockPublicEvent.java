/*
 * A RELEASE_PUBLIC_MESSAGE event that carries one nickname, written by map() and read back by
 * parse(m) under the key nickname.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * Description:公屏解封
 */
public class ReleaseLockPublicEvent extends BaseEvent {

    /**
     * The field is public and mutable, so callers can assign it directly instead of through the
     * constructor.
     */
    public String nickname;

    public ReleaseLockPublicEvent() {
        super(EventType.RELEASE_PUBLIC_MESSAGE);
    }

    public ReleaseLockPublicEvent(String nickname) {
        super(EventType.RELEASE_PUBLIC_MESSAGE);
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
