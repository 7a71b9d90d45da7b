/*
 * Event of type RED_ANIMAL_MESSAGE carrying a gift_logo string and a mic_pos string. Unlike most
 * events here, its fields have setters, so an instance can be filled after construction. map adds
 * both values under their field names, and parse reads them back with empty-string fallbacks
 * before BaseEvent.parse fills the shared fields.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class GiftAnimalEvent extends BaseEvent {
    private String gift_logo;
    private String mic_pos;

    /**
     * Both fields stay null until a setter or parse assigns them.
     */
    public GiftAnimalEvent() {
        super(EventType.RED_ANIMAL_MESSAGE);
    }
    public GiftAnimalEvent(String gift_logo, String mic_pos) {
        super(EventType.RED_ANIMAL_MESSAGE);
        this.gift_logo = gift_logo;
        this.mic_pos = mic_pos;
    }

    public String getGift_logo() {
        return gift_logo;
    }

    public void setGift_logo(String gift_logo) {
        this.gift_logo = gift_logo;
    }

    public String getMic_pos() {
        return mic_pos;
    }

    public void setMic_pos(String mic_pos) {
        this.mic_pos = mic_pos;
    }

    @Override
    public Map<String, Object> map() {

        Map<String, Object> extMap = super.map();

        extMap.put("gift_logo", gift_logo);
        extMap.put("mic_pos", mic_pos);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage message) {

        this.gift_logo = Util.getExtra(message, "gift_logo", "");
        this.mic_pos = Util.getExtra(message, "mic_pos", "");
        return super.parse(message);
    }
}
