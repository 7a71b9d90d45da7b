/*
 * Event with a caller-chosen type whose game_data maps the keys "type" and "number" to two string
 * lists. map puts the whole HashMap into the extension map as a single value. parse reads the map
 * back and then derives dataType and dataValue again from those two keys.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DivinationEvent extends BaseEvent {

    /**
     * Initialized empty, so the one-argument form still has a map to send and a map to pass as the
     * parse fallback.
     */
    private HashMap<String, List<String>> game_data = new HashMap<>();
    private List<String> dataType;
    private List<String> dataValue;

    public DivinationEvent(int eventName) {
        super(eventName);
    }

    public DivinationEvent(int eventName, List<String> dataType, List<String> dataValue) {
        super(eventName);
        game_data.put("type", dataType);
        game_data.put("number", dataValue);

        this.dataType = dataType;
        this.dataValue = dataValue;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();
        extMap.put("game_data", game_data);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage msg) {
        game_data = Util.getExtra(msg, "game_data", game_data);
        // This check guards the two lookups; when either key is absent from the map, the matching
        // list becomes null.
        if (game_data != null) {
            dataType = game_data.get("type");
            dataValue = game_data.get("number");
        }
        return super.parse(msg);
    }

    public HashMap<String, List<String>> getGame_data() {
        return game_data;
    }

    public List<String> getDataType() {
        return dataType;
    }

    public List<String> getDataValue() {
        return dataValue;
    }
}
