/*
 * Carries a MUSIC_POSITION event with three strings: positiontype, position and from_uid. Senders
 * use the three-argument constructor or the setters, and map() then adds the three keys after the
 * base entries. Receivers call parse(m) on an empty instance, which reads the same keys before
 * base parsing and returns the base result.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class MusicIsShow extends BaseEvent {
    private String positiontype;
    private String from_uid;
    private String position;

    public MusicIsShow() {
        super(EventType.MUSIC_POSITION);
    }

    /**
     * The argument order is positiontype, position, from_uid, which differs from the field order.
     * All three are Strings, so a swap compiles unnoticed.
     */
    public MusicIsShow(String positiontype, String position, String from_uid) {
        super(EventType.MUSIC_POSITION);
        this.positiontype = positiontype;
        this.position = position;
        this.from_uid = from_uid;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("position", position);
        map.put("positiontype", positiontype);
        map.put("from_uid", from_uid);
        return map;
    }

    public String getPositiontype() {
        return positiontype;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositiontype(String positiontype) {
        this.positiontype = positiontype;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        // Each key is read with an empty-string fallback and must match the name used in map().
        positiontype = Util.getExtra(m, "positiontype", "");
        position = Util.getExtra(m, "position", "");
        from_uid = Util.getExtra(m, "from_uid", "");
        return super.parse(m);
    }

}
