/*
 * Supplies the custom push hooks for NIM messages. The push text is left null. The payload always
 * carries the session type value, plus a sessionID: the session id for chat rooms, the sender
 * account for P2P, and nothing for other session types.
 */
package com.torsarex.xiaoErduo.sdks.push;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义推送文本，示例为使用内置模板，有需要自定义的可提供不同模板
 */
public class TbbPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return getPayload(message);
    }

    private Map<String, Object> getPayload(IMMessage message) {
        // A null message yields a null payload rather than an empty map.
        if (message == null)
            return null;
        Map<String, Object> ret = new HashMap<>();
        ret.put("sessionType", message.getSessionType().getValue());
        if(message.getSessionType() == SessionTypeEnum.ChatRoom){
            ret.put("sessionID", message.getSessionId());
        }else if(message.getSessionType() == SessionTypeEnum.P2P){
            ret.put("sessionID", message.getFromAccount());
        }
        return ret;
    }
}
