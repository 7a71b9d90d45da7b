/*
 * Wraps one string of game data for a GUESS_LOOK event, written by map() and read by parse(m)
 * under the key game_data.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class GuessEvent extends BaseEvent {
    public GuessEvent() {
        super(EventType.GUESS_LOOK);
    }

    /**
     * The value is also copied into the inherited game_data_str, which parse(m) here does not
     * assign.
     */
    public GuessEvent(String game_data) {
        super(EventType.GUESS_LOOK);
        this.game_data = game_data;
        game_data_str = game_data;
    }

    private String game_data;

    public String getGame_data() {
        return game_data;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("game_data", game_data);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        // Empty-string fallback; base parsing follows and supplies the return value.
        game_data = Util.getExtra(m, "game_data", "");
        return super.parse(m);
    }
}
