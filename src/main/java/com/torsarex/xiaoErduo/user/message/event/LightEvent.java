/*
 * Holds one string of game data for a LIGHT_LOOK event, written to and read from the message key
 * game_data.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class LightEvent extends BaseEvent {
    public LightEvent() {
        super(EventType.LIGHT_LOOK);
    }

    /**
     * The value is also copied to the inherited game_data_str. The class itself offers no getter
     * for game_data.
     */
    public LightEvent(String game_data) {
        super(EventType.LIGHT_LOOK);
        this.game_data = game_data;
        game_data_str = game_data;
    }

    private String game_data;

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("game_data", game_data);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        game_data = Util.getExtra(m, "game_data", "");
        return super.parse(m);
    }

}
