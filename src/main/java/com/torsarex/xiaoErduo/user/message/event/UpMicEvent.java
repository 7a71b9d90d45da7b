/*
 * Describes a user taking a mic seat, tagged MEMBER_UPMIC_MESSAGE, with the applicant uid, seat
 * position and nickname stored as strings. map and parse use the same three extra keys, so a
 * message built from map round-trips through parse. A key missing on parse becomes an empty string
 * rather than null.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * 麦位上麦
 */

public class UpMicEvent extends BaseEvent {

    private String apply_uid;// 用户唯一id
    private String position;// 在麦位的位置
    private String nickname;// 昵称

    public UpMicEvent() {
        super(EventType.MEMBER_UPMIC_MESSAGE);
    }

    /**
     * position is a string here, not a number, and it is sent as given.
     */
    public UpMicEvent(String apply_uid, String position, String nickname) {
        super(EventType.MEMBER_UPMIC_MESSAGE);
        this.apply_uid = apply_uid;
        this.position = position;
        this.nickname = nickname;
    }

    public String getApply_uid() {
        return apply_uid;
    }

    public String getPosition() {
        return position;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public Map<String, Object> map() {
        // Extends the base parameter map, so the three keys sit beside whatever BaseEvent puts
        // there; a null field is stored as a null value.
        Map<String, Object> params = super.map();
        params.put("apply_uid", apply_uid);
        params.put("position", position);
        params.put("nickname", nickname);
        return params;
    }

    @Override
    public UpMicEvent parse(IMMessage message) {
        apply_uid = Util.getExtra(message, "apply_uid", "");
        position = Util.getExtra(message, "position", "");
        nickname = Util.getExtra(message, "nickname", "");
        // The cast holds because super.parse is expected to return this same instance.
        return (UpMicEvent) super.parse(message);
    }
}
