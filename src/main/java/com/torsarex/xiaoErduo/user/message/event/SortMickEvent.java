/*
 * Carries the game_data string under the PAIMAI_LOOK type. map adds it for sending, and parse
 * reads it back from the message extras, defaulting to an empty string.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class SortMickEvent extends BaseEvent {

    private String game_data;

    public SortMickEvent() {
        super(EventType.PAIMAI_LOOK);
    }

    public SortMickEvent(String game_data) {
        super(EventType.PAIMAI_LOOK);
        this.game_data = game_data;
        // Also copies the value into the inherited game_data_str field; parse does not do this.
        game_data_str = game_data;
    }

    public String getGame_data() {
        return game_data;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> params = super.map();
        params.put("game_data", game_data);
        return params;
    }

    @Override
    public BaseEvent parse(IMMessage message) {
        // Read before super.parse so the subclass field is filled before the base parsing returns.
        game_data = Util.getExtra(message, "game_data", "");
        return super.parse(message);
    }
}
