package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * 成员进入房间. Carries the joiner's nickname, the image of the car they ride in with, the vip flag,
 * and welcome_status: "0" until someone in the room has welcomed the joiner, then "1".
 */
public class MemberJoinEvent extends BaseEvent {
    private String nickname;
    private String car_image;
    private String vip;
    private String welcome_status = "0";

    public MemberJoinEvent() {
        super(EventType.MEMBER_JOIN_MESSAGE);
    }

    public MemberJoinEvent(String nickname, String car_image, String vip) {
        super(EventType.MEMBER_JOIN_MESSAGE);
        this.nickname = nickname;
        this.car_image = car_image;
        this.vip = vip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCar_image() {
        return car_image;
    }

    public String getWelcome_status() {
        return welcome_status;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("nickname", nickname);
        map.put("car_image", car_image);
        map.put("vip", vip);
        map.put("welcome_status", welcome_status);
        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        nickname = Util.getExtra(m, "nickname", "");
        car_image = Util.getExtra(m, "car_image", "");
        vip = Util.getExtra(m, "vip", "");
        welcome_status = Util.getExtra(m, "welcome_status", "0");
        // BaseEvent.map() sends carName but BaseEvent.parse() does not read it; the join banner shows it.
        setCarName(Util.getExtra(m, "carName", ""));
        return super.parse(m);
    }
}
