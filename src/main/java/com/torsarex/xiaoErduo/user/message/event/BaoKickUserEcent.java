/*
 * Event of type HOST_BAO_SOMEONE_MESSAGE that names a target user by uid and nickname. map adds
 * the target to the base extension map under to_uid and to_nickname, and parse reads those two
 * keys back before delegating to BaseEvent.parse, which fills the shared type and sender fields
 * and returns this.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

public class BaoKickUserEcent extends BaseEvent {
    public String getShot_uid() {
        return shot_uid;
    }

    private String shot_uid;
    private String nickname;


    public BaoKickUserEcent() {
        super(EventType.HOST_BAO_SOMEONE_MESSAGE);
    }

    public String getNickname() {
        return nickname;
    }

    public BaoKickUserEcent(String shot_uid, String nickname) {
        super(EventType.HOST_BAO_SOMEONE_MESSAGE);
        this.shot_uid = shot_uid;
        this.nickname = nickname;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> extMap = super.map();
        extMap.put("to_uid", shot_uid );
        extMap.put("from_uid", "from_uid" );
        extMap.put("position","position");
        extMap.put("to_nickname", nickname);
        return extMap;
    }

    @Override
    public BaseEvent parse(IMMessage msg) {


        // The empty string passed as the fallback is what a received event holds when the key
        // carries no value.
        nickname = Util.getExtra(msg, "to_nickname", "");
        shot_uid = Util.getExtra(msg, "to_uid", "");

        return super.parse(msg);
    }

}
