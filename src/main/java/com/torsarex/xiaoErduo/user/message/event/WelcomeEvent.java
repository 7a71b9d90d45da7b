/*
 * Carries the welcoming user's nickname and the welcomed user's nickname under WELCOME_MESSAGE.
 * map sends both, and parse restores them with empty-string defaults. The fields are public, so
 * callers may also read and write them directly.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * 欢迎
 */

public class WelcomeEvent extends BaseEvent {

    public String to_nickname;

    public String nickname;

    public WelcomeEvent() {
        super(EventType.WELCOME_MESSAGE);
    }

    public WelcomeEvent(String to_nickname, String nickname) {
        super(EventType.WELCOME_MESSAGE);
        this.to_nickname = to_nickname;
        this.nickname = nickname;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> params = super.map();
        params.put("to_nickname", to_nickname);
        params.put("nickname", nickname);
        return params;
    }

    @Override
    public WelcomeEvent parse(IMMessage message) {
        // Both keys must match those written in map, or a round-trip yields empty strings.
        to_nickname = Util.getExtra(message, "to_nickname", "");
        nickname = Util.getExtra(message, "nickname", "");
        return (WelcomeEvent) super.parse(message);
    }
}
