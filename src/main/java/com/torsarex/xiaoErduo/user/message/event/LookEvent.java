/*
 * Carries a SEND_LOOK_MESSAGE event with a look id, an image and free-form game data. map() writes
 * all three keys over the base entries, and parse(m) reads them back before base parsing.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class LookEvent extends BaseEvent {
    public LookEvent() {
        super(EventType.SEND_LOOK_MESSAGE);
    }

    public LookEvent(String look_id, String image) {
        super(EventType.SEND_LOOK_MESSAGE);
        this.look_id = look_id;
        this.image = image;
    }

    private String look_id;
    private String image;
    /**
     * Typed as Object so it can hold any value. The two-argument constructor leaves it null; only
     * setGame_data or parse(m) fill it.
     */
    private Object game_data;


    public String getLook_id() {
        return look_id;
    }

    public String getImage() {
        return image;
    }

    public Object getGame_data() {
        return game_data;
    }

    public void setGame_data(Object game_data) {
        this.game_data = game_data;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("look_id", look_id);
        map.put("image", image);
        map.put("game_data", game_data);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        look_id = Util.getExtra(m, "look_id", "");
        image = Util.getExtra(m, "image", "");
        // Read with a String fallback but stored in the Object field.
        game_data = Util.getExtra(m, "game_data", "");
        return super.parse(m);
    }
}
