/*
 * Event of type CHANGE_TONE_QUALITY_MESSAGE carrying one tong_quality string, which map adds to
 * the base map and parse reads back.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class ChangeTong_QualitylEvent extends BaseEvent {

    private String tong_quality;

    public ChangeTong_QualitylEvent() {
        super(EventType.CHANGE_TONE_QUALITY_MESSAGE);
    }

    public ChangeTong_QualitylEvent(String tong_quality) {
        super(EventType.CHANGE_TONE_QUALITY_MESSAGE);
        this.tong_quality = tong_quality;
    }


    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("tong_quality", tong_quality);
        return extMap;
    }

    /**
     * Narrows the return type; the cast succeeds because BaseEvent.parse returns this, which is an
     * instance of this class.
     */
    @Override
    public ChangeTong_QualitylEvent parse(IMMessage message) {

        this.tong_quality = Util.getExtra(message, "tong_quality", "");

        return (ChangeTong_QualitylEvent) super.parse(message);
    }
}
