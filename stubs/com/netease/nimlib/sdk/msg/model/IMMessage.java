// Stand-in for the NetEase IM SDK's IMMessage: a P2P or chat-room message. The hub carries it as JSON ("wire"), so the
// receiver gets the remote extension back from JSON and a custom attachment back through the registered parser.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMMessage implements Serializable {
    /** Client type of this process (Android); messages sent by servers carry another one. */
    public static final int CLIENT_ANDROID = 1;

    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount;
    private final String content;
    private final MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private String pushContent;
    private long time = System.currentTimeMillis();
    private int fromClientType = CLIENT_ANDROID;

    /** A new outgoing message from the account signed in on this client. */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.fromAccount = NIMHub.get().getAccount();
    }

    public String getUuid() {
        return uuid;
    }

    /** For P2P: the other party (the receiver on the sender's side, the sender on the receiver's side). */
    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public long getTime() {
        return time;
    }

    public int getFromClientType() {
        return fromClientType;
    }

    /** Set by the hub when it accepts the message from an account. */
    public void stamp(String from, long time) {
        this.fromAccount = from;
        this.time = time;
    }

    public String toWire() {
        try {
            JSONObject o = new JSONObject();
            o.put("uuid", uuid).put("sid", sessionId).put("st", sessionType.name()).put("mt", msgType.name())
                    .put("from", fromAccount).put("content", content).put("push", pushContent)
                    .put("time", time).put("ct", fromClientType);
            if (attachment != null) {
                o.put("attach", attachment.toJson(true));
            }
            if (remoteExtension != null) {
                o.put("ext", JSONObject.wrap(remoteExtension));
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The copy of a wire message as the owner's client sees it (null owner: as stored). */
    @SuppressWarnings("unchecked")
    public static IMMessage fromWire(String wire, String owner, MsgAttachmentParser parser) {
        try {
            JSONObject o = new JSONObject(wire);
            SessionTypeEnum st = SessionTypeEnum.valueOf(o.getString("st"));
            MsgTypeEnum mt = MsgTypeEnum.valueOf(o.getString("mt"));
            String from = o.optString("from", null);
            String sid = o.getString("sid");
            if (st == SessionTypeEnum.P2P && owner != null && !owner.equals(from)) {
                sid = from;
            }
            String a = o.optString("attach", null);
            MsgAttachment att = a == null ? null
                    : mt == MsgTypeEnum.notification ? NotificationAttachment.fromJson(a)
                    : parser != null ? parser.parse(a) : null;
            String content = o.optString("content", null);
            IMMessage m = st == SessionTypeEnum.ChatRoom ? new ChatRoomMessage(sid, mt, content, att)
                    : new IMMessage(sid, st, mt, content, att);
            m.uuid = o.getString("uuid");
            m.fromAccount = from;
            m.time = o.getLong("time");
            m.fromClientType = o.getInt("ct");
            m.pushContent = o.optString("push", null);
            m.remoteExtension = (Map<String, Object>) unwrap(o.opt("ext"));
            return m;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** JSON back to plain Java: objects to HashMap, arrays to ArrayList, JSON null dropped. */
    private static Object unwrap(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                Object value = unwrap(o.get(k));
                if (value != null) {
                    map.put(k, value);
                }
            }
            return map;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(unwrap(a.get(i)));
            }
            return list;
        }
        return v == JSONObject.NULL ? null : v;
    }
}
