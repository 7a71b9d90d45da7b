/*
 * Event of type MIC_MOLDE_CHANED_MESSAGE carrying one weatModel string. map adds it under the
 * weatModel key, and parse reads that key with an empty-string fallback before BaseEvent.parse
 * sets the type and sender fields and returns this.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class ChangeWeatModelEvent extends BaseEvent {

    private String weatModel;

    /**
     * weatModel stays null until parse fills it.
     */
    public ChangeWeatModelEvent() {
        super(EventType.MIC_MOLDE_CHANED_MESSAGE);
    }

    public ChangeWeatModelEvent(String weatModel) {
        super(EventType.MIC_MOLDE_CHANED_MESSAGE);
        this.weatModel = weatModel;
    }

    public String getWeatModel() {
        return weatModel;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("weatModel", weatModel);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage message) {

        this.weatModel = Util.getExtra(message, "weatModel", "");

        return super.parse(message);
    }
}
