/*
 * Carries POKER_LOOK card data as two string lists. The lists are kept both in the fields dataType
 * and dataValue and in the game_data map under the keys type and number. The constructor and the
 * two setters update both copies, and map() sends the whole map as one game_data entry. parse(m)
 * replaces the map from the message and refreshes the two lists from it.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PokerEvent extends BaseEvent {
    private HashMap<String, List<String>> game_data = new HashMap<>();

    public PokerEvent() {
        super(EventType.POKER_LOOK);
    }

    /**
     * game_data_map is pointed at this same map instance, so later puts from the setters are
     * visible through it. parse(m) reassigns game_data but not game_data_map.
     */
    public PokerEvent(List<String> type, List<String> number) {
        super(EventType.POKER_LOOK);
        game_data.put("number", number);
        game_data.put("type", type);
        dataType = type;
        dataValue = number;

        game_data_map = game_data;
    }

    public HashMap<String, List<String>> getGame_data() {
        return game_data;
    }

    public void setDataType(List<String> type){
        dataType = type;
        game_data.put("type", type);
    }

    public void setDataValue(List<String> value){
        dataValue = value;
        game_data.put("number", value);
    }

    public List<String> getDataType() {
        return dataType;
    }

    public List<String> getDataValue() {
        return dataValue;
    }

    private List<String> dataType;
    private List<String> dataValue;

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("game_data", game_data);
        return map;
    }

    @Override
    public PokerEvent parse(IMMessage m) {
        // The current map is the fallback. The null check guards against a null result before the
        // lists are refreshed, and the cast narrows the base result to this type.
        game_data = Util.getExtra(m, "game_data", game_data);
        if (game_data != null) {
            dataType = game_data.get("type");
            dataValue = game_data.get("number");
        }
        return (PokerEvent) super.parse(m);
    }
}
