/*
 * Event of type DICE_LOOK carrying a game_data string, which map sends under the game_data key and
 * parse reads back.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class DiceEvent extends BaseEvent {
    private String game_data;

    public DiceEvent() {
        super(EventType.DICE_LOOK);
    }

    public DiceEvent(String game_data) {
        super(EventType.DICE_LOOK);
        this.game_data = game_data;
        // The constructor also stores the string in BaseEvent's game_data_str; parse sets only
        // game_data, so after parsing game_data_str keeps whatever value it held before.
        game_data_str = game_data;
    }

    public String getGame_data() {
        return game_data;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();
        extMap.put("game_data", game_data);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage msg) {
        this.game_data = Util.getExtra(msg, "game_data", "");
        return super.parse(msg);
    }
}
