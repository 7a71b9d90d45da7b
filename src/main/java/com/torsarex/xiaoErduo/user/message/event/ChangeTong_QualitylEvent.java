package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Type 9997. Carries one string under the key "tong_quality".
 */
public class ChangeTong_QualitylEvent extends BaseEvent {

    private String tong_quality;

    public ChangeTong_QualitylEvent() {
        super(9997);
    }

    public ChangeTong_QualitylEvent(String tong_quality) {
        super(9997);
        this.tong_quality = tong_quality;
    }


    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();

        extMap.put("tong_quality", tong_quality);
        return extMap;
    }

    @Override
    public ChangeTong_QualitylEvent parse(IMMessage message) {

        this.tong_quality = Util.getExtra(message, "tong_quality", "");

        return (ChangeTong_QualitylEvent) super.parse(message);
    }
}
