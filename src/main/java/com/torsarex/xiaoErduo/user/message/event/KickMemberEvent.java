/*
 * Carries a HOST_KICK_SOMEONE_MESSAGE event with two chat room ids, a nickname and the affected
 * uid in shot_uid. The four-argument constructor fills these for sending, and map() adds four keys
 * after the base entries. parse(m) reads the same keys from an IM message, delegates to the base
 * class and returns its result.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsarex.xiaoErduo.user.message.EventType;

import java.util.Map;

/**
 * Description:踢人
 */
public class KickMemberEvent extends BaseEvent {

    private String chatroom_id;
    private String easemob_chatroom_id;
    private String nickname;
    private String shot_uid;

    public KickMemberEvent() {
        super(EventType.HOST_KICK_SOMEONE_MESSAGE);
    }

    /**
     * The argument order is chatroom_id, easemob_chatroom_id, shot_uid, nickname. All four are
     * Strings, so a wrong order still compiles and only shows up in the sent keys.
     */
    public KickMemberEvent(String chatroom_id, String easemob_chatroom_id, String shot_uid, String nickname) {
        super(EventType.HOST_KICK_SOMEONE_MESSAGE);
        this.shot_uid = shot_uid;
        this.nickname = nickname;
        this.chatroom_id = chatroom_id;
        this.easemob_chatroom_id = easemob_chatroom_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShot_uid() {
        return shot_uid;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public String getEasemob_chatroom_id() {
        return easemob_chatroom_id;
    }

    @Override
    public Map<String, Object> map() {
        Map<String, Object> map = super.map();
        map.put("shot_uid", shot_uid);
        map.put("nickname", nickname);
        map.put("chatroom_id", chatroom_id);
        map.put("easemob_chatroom_id", easemob_chatroom_id);

        return map;
    }

    @Override
    public BaseEvent parse(IMMessage m) {
        // Reads the four key names that map() writes, each with an empty-string fallback, before
        // base parsing.
        chatroom_id = Util.getExtra(m, "chatroom_id", "");
        easemob_chatroom_id = Util.getExtra(m, "easemob_chatroom_id", "");
        nickname = Util.getExtra(m, "nickname", "");
        shot_uid = Util.getExtra(m, "shot_uid", "");
        return super.parse(m);
    }
}
