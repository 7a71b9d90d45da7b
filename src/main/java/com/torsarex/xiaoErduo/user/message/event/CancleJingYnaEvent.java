/*
 * Event of type HOST_JINYAN_SOMEONE_MESSAGE_ENABLE that names a user by uid and nickname. map adds
 * apply_uid and nickname to the base map, and parse reads those keys back with empty-string
 * fallbacks before handing the message to BaseEvent.parse, which sets the type and sender fields
 * and returns this.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class CancleJingYnaEvent extends BaseEvent

{


    private String apply_uid;//被解禁的用户
    private String nickname;//被解禁的用户昵称

    /**
     * The no-argument form leaves both fields null until parse fills them.
     */
    public CancleJingYnaEvent() {
        super(EventType.HOST_JINYAN_SOMEONE_MESSAGE_ENABLE);
    }

    public CancleJingYnaEvent(String apply_uid, String nickname) {
        super(EventType.HOST_JINYAN_SOMEONE_MESSAGE_ENABLE);
        this.apply_uid = apply_uid;
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getApply_uid() {
        return apply_uid;
    }

    @Override
    public Map<String, Object> map() {

        Map<String, Object> extMap = super.map();

        extMap.put("apply_uid", apply_uid);
        extMap.put("nickname", nickname);

        return extMap;
    }


    @Override
    public BaseEvent parse(IMMessage message) {

        this.apply_uid = Util.getExtra(message, "apply_uid", "");
        this.nickname = Util.getExtra(message, "nickname", "");

        return super.parse(message);
    }
}
