/*
 * Event of type MEMBER_DOWNMIC_MESSAGE that describes a user by apply_uid, mic position and
 * nickname. map adds the three values to the base map under their field names, and parse reads the
 * same keys with empty-string fallbacks before BaseEvent.parse sets the type and sender fields and
 * returns this.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class DownMicEvent extends BaseEvent {
    private String apply_uid;
    /**
     * Position is kept as a string both in the field and in the extension map.
     */
    private String position;
    private String nickname;


    /**
     * All three fields stay null until parse runs.
     */
    public DownMicEvent() {
        super(EventType.MEMBER_DOWNMIC_MESSAGE);
    }

    public DownMicEvent(String apply_uid,String position,String nickname) {
        super(EventType.MEMBER_DOWNMIC_MESSAGE);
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
        Map<String, Object> extMap = super.map();

        extMap.put("apply_uid", apply_uid);
        extMap.put("position",position);
        extMap.put("nickname", nickname);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage msg) {

        this.apply_uid = Util.getExtra(msg, "apply_uid","");
        this.position = Util.getExtra(msg,"position","");
        this.nickname = Util.getExtra(msg,"nickname","");

        return super.parse(msg);
    }
}
