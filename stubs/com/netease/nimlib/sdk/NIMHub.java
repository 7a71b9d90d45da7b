// Stand-in for the NetEase IM cloud: an in-memory hub in this process. It keeps accounts (token, user card, black list,
// recent contacts), P2P conversations, chat rooms (members, messages) and the state of this
// process's own IM client, and calls the registered observers on the main looper. Tests and other stand-ins act as the
// other accounts through its public methods; the SDK service classes use the client* methods for the app's own account.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NIMHub {
    public static final int OK = 200, ERR_TOKEN = 302, ERR_NOT_FOUND = 404, ERR_LOCAL = 1000, ERR_BLACKLIST = 7101,
            ERR_NOT_IN_ROOM = 13002;
    public static final String STATUS = "status", P2P_MESSAGES = "p2p", ROOM_MESSAGES = "room", BROADCAST = "broadcast",
            RECENT = "recent";

    private static final NIMHub HUB = new NIMHub();

    private static final class Account {
        String token, name, avatar;
        Map<String, Object> ext = new HashMap<>();
        final Set<String> black = new LinkedHashSet<>();
        final Map<String, Recent> recents = new LinkedHashMap<>();
    }

    private static final class Recent {
        String peer, uuid, content;
        long time;
        int unread;
    }

    private static final class Member {
        String nick, avatar;
        Map<String, Object> ext = new HashMap<>();
        boolean online;
    }

    private static final class Room {
        final String id;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<String> wires = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<String, List<String>> conversations = new HashMap<>();
    private final Map<String, String> p2pByUuid = new HashMap<>();
    private final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private final Set<String> myRooms = new HashSet<>();
    private MsgAttachmentParser parser;
    private String me;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chatting;

    private NIMHub() {
    }

    public static NIMHub get() {
        return HUB;
    }

    /** Forgets everything, this process's client and its observers included. */
    public synchronized void reset() {
        accounts.clear();
        rooms.clear();
        conversations.clear();
        p2pByUuid.clear();
        observers.clear();
        myRooms.clear();
        parser = null;
        me = null;
        status = StatusCode.UNLOGIN;
        chatting = null;
    }

    // ---- accounts ----

    public synchronized void updateUser(String account, String name, String avatar, Map<String, Object> ext) {
        Account a = acc(account);
        if (name != null) {
            a.name = name;
        }
        if (avatar != null) {
            a.avatar = avatar;
        }
        if (ext != null) {
            a.ext = new HashMap<>(ext);
        }
    }

    public synchronized NimUserInfo userInfo(String account) {
        Account a = account == null ? null : accounts.get(account);
        return a == null ? null : new NimUserInfo(a.name, a.avatar, new HashMap<>(a.ext));
    }

    /** Signs the account out; this process's client on it gets KICKOUT. */
    public synchronized void kick(String account) {
        if (account.equals(me)) {
            drop(StatusCode.KICKOUT);
        }
    }

    public synchronized List<String> blackList(String account) {
        Account a = account == null ? null : accounts.get(account);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.black);
    }

    // ---- messages ----

    /** Sends a P2P or chat-room message as the account; answers 200 or an error code. */
    public synchronized int send(String from, IMMessage message) {
        message.stamp(from, System.currentTimeMillis());
        if (message instanceof ChatRoomMessage) {
            Room r = rooms.get(message.getSessionId());
            Member s = r == null ? null : r.members.get(from);
            if (s == null || !s.online) {
                return ERR_NOT_IN_ROOM;
            }
            String w = message.toWire();
            r.wires.add(w);
            if (!from.equals(me) && myRooms.contains(r.id)) {
                emit(ROOM_MESSAGES, list(IMMessage.fromWire(w, me, parser)));
            }
            return OK;
        }
        if (message.getSessionType() != SessionTypeEnum.P2P) {
            return ERR_NOT_FOUND;
        }
        String to = message.getSessionId();
        if (acc(to).black.contains(from)) {
            return ERR_BLACKLIST;
        }
        String w = message.toWire();
        p2pByUuid.put(message.getUuid(), w);
        String key = from.compareTo(to) < 0 ? from + "\n" + to : to + "\n" + from;
        List<String> conversation = conversations.get(key);
        if (conversation == null) {
            conversations.put(key, conversation = new ArrayList<>());
        }
        conversation.add(w);
        recent(from, to, message, false);
        recent(to, from, message, true);
        if (to.equals(me) && status == StatusCode.LOGINED) {
            emit(P2P_MESSAGES, list(IMMessage.fromWire(w, me, parser)));
        }
        return OK;
    }

    /** Sends a broadcast as the account to every signed-in client; answers 200. */
    public synchronized int broadcast(String from, String content) {
        if (signedIn()) {
            emit(BROADCAST, new BroadcastMessage(from, content));
        }
        return OK;
    }

    /** The P2P messages between the two accounts as the first one sees them, oldest first. */
    public synchronized List<IMMessage> history(String account, String peer) {
        List<IMMessage> out = new ArrayList<>();
        String key = account.compareTo(peer) < 0 ? account + "\n" + peer : peer + "\n" + account;
        List<String> conversation = conversations.get(key);
        if (conversation != null) {
            for (String w : conversation) {
                out.add(IMMessage.fromWire(w, account, parser));
            }
        }
        return out;
    }

    /** Newest first. */
    public synchronized List<RecentContact> recentContacts(String account) {
        List<RecentContact> out = new ArrayList<>();
        Account a = account == null ? null : accounts.get(account);
        if (a != null) {
            for (Recent c : a.recents.values()) {
                out.add(0, snap(c));
            }
        }
        return out;
    }

    private void recent(String owner, String peer, IMMessage m, boolean incoming) {
        Account o = acc(owner);
        Recent c = o.recents.remove(peer);
        if (c == null) {
            c = new Recent();
            c.peer = peer;
        }
        o.recents.put(peer, c);
        c.uuid = m.getUuid();
        c.content = m.getContent();
        c.time = m.getTime();
        if (incoming && !(owner.equals(me) && peer.equals(chatting))) {
            c.unread++;
        }
        if (owner.equals(me)) {
            emit(RECENT, list(snap(c)));
        }
    }

    private static RecentContact snap(Recent c) {
        return new RecentContact(c.peer, SessionTypeEnum.P2P, c.unread, c.uuid, c.content, c.time);
    }

    // ---- chat rooms ----

    /** Puts the account into the room (the room is made on first use). */
    public synchronized void enterRoom(String roomId, String account, String nick, String avatar, Map<String, Object> ext) {
        enter(room(roomId), account, nick, avatar, ext);
    }

    public synchronized List<ChatRoomMember> roomMembers(String roomId) {
        List<ChatRoomMember> out = new ArrayList<>();
        Room r = rooms.get(roomId);
        if (r != null) {
            for (Map.Entry<String, Member> e : r.members.entrySet()) {
                out.add(snap(r, e.getKey(), e.getValue()));
            }
        }
        return out;
    }

    /** Every stored message of the room, notices included, oldest first. */
    public synchronized List<ChatRoomMessage> roomMessages(String roomId) {
        List<ChatRoomMessage> out = new ArrayList<>();
        Room r = rooms.get(roomId);
        if (r != null) {
            for (String w : r.wires) {
                out.add((ChatRoomMessage) IMMessage.fromWire(w, null, parser));
            }
        }
        return out;
    }

    private Room room(String id) {
        Room r = rooms.get(id);
        if (r == null) {
            rooms.put(id, r = new Room(id));
        }
        return r;
    }

    private void enter(Room r, String account, String nick, String avatar, Map<String, Object> ext) {
        Member m = r.members.get(account);
        if (m == null) {
            r.members.put(account, m = new Member());
        }
        Account a = acc(account);
        m.nick = nick != null ? nick : a.name;
        m.avatar = avatar != null ? avatar : a.avatar;
        if (ext != null) {
            m.ext = new HashMap<>(ext);
        }
        m.online = true;
    }

    private void leave(Room r, String account) {
        Member m = r.members.get(account);
        if (account.equals(me)) {
            myRooms.remove(r.id);
        }
        if (m != null) {
            m.online = false;
        }
    }

    private static ChatRoomMember snap(Room r, String account, Member m) {
        return new ChatRoomMember(r.id, account, m.nick, m.avatar, m.ext, m.online);
    }

    // ---- this process's client ----

    public synchronized StatusCode getStatus() {
        return status;
    }

    /** The account signed in on this process's client, or null. */
    public synchronized String getAccount() {
        return me;
    }

    public synchronized void setParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public synchronized Call<LoginInfo> clientLogin(LoginInfo info) {
        if (me != null) {
            if (status == StatusCode.LOGINED && me.equals(info.getAccount())) {
                return new Call<>(OK, info);
            }
            drop(StatusCode.UNLOGIN);
        }
        if (check(info.getAccount(), info.getToken()) == null) {
            setStatus(StatusCode.PWD_ERROR);
            return new Call<>(ERR_TOKEN, null);
        }
        me = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return new Call<>(OK, info);
    }

    public synchronized void clientLogout() {
        if (me != null) {
            drop(StatusCode.UNLOGIN);
        }
    }

    public synchronized Call<Void> clientSend(IMMessage message) {
        return new Call<>(signedIn() ? send(me, message) : ERR_LOCAL, null);
    }

    public synchronized List<RecentContact> clientRecentContacts() {
        return recentContacts(me);
    }

    public synchronized List<IMMessage> clientMessagesByUuid(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (String uuid : uuids) {
            String w = p2pByUuid.get(uuid);
            if (w != null) {
                out.add(IMMessage.fromWire(w, me, parser));
            }
        }
        return out;
    }

    /** Up to limit messages before the anchor's time, newest first (asc: oldest first); QUERY_OLD is the only direction. */
    public synchronized List<IMMessage> clientHistory(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> all = me == null ? new ArrayList<>() : history(me, anchor.getSessionId());
        List<IMMessage> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < limit; i--) {
            IMMessage m = all.get(i);
            if (!m.getUuid().equals(anchor.getUuid()) && m.getTime() <= anchor.getTime()) {
                out.add(m);
            }
        }
        if (asc) {
            Collections.reverse(out);
        }
        return out;
    }

    public synchronized void clientSetChatting(String account) {
        chatting = account;
        if (account != null) {
            clientClearUnread(account);
        }
    }

    public synchronized void clientClearUnread(String account) {
        Recent c = me == null ? null : acc(me).recents.get(account);
        if (c == null || c.unread == 0) {
            return;
        }
        c.unread = 0;
        emit(RECENT, list(snap(c)));
    }

    public synchronized Call<Void> clientBlack(String account, boolean add) {
        if (!signedIn()) {
            return new Call<>(ERR_LOCAL, null);
        }
        Set<String> black = acc(me).black;
        if (add) {
            black.add(account);
        } else {
            black.remove(account);
        }
        return new Call<>(OK, null);
    }

    public synchronized Call<EnterChatRoomResultData> clientEnterRoom(EnterChatRoomData data) {
        if (!signedIn()) {
            return new Call<>(ERR_LOCAL, null);
        }
        // Entering a room id that does not exist yet creates the room, whereas real chat rooms
        // exist only once the app server has made them.
        Room r = room(data.getRoomId());
        enter(r, me, data.getNick(), data.getAvatar(), data.getExtension());
        myRooms.add(r.id);
        return new Call<>(OK, new EnterChatRoomResultData());
    }

    public synchronized void clientExitRoom(String roomId) {
        Room r = rooms.get(roomId);
        if (r != null && me != null) {
            leave(r, me);
        }
    }

    public synchronized Call<List<ChatRoomMessage>> clientRoomHistory(String roomId, long startTime, int limit,
                                                                     QueryDirectionEnum direction, MsgTypeEnum[] types) {
        // The direction argument is ignored here too. The scan always runs from the newest stored
        // message backwards and returns newest first, with startTime 0 or less meaning no time
        // bound.
        Room r = rooms.get(roomId);
        if (r == null) {
            return new Call<>(ERR_NOT_FOUND, null);
        }
        List<ChatRoomMessage> out = new ArrayList<>();
        List<MsgTypeEnum> wanted = Arrays.asList(types);
        for (int i = r.wires.size() - 1; i >= 0 && out.size() < limit; i--) {
            ChatRoomMessage m = (ChatRoomMessage) IMMessage.fromWire(r.wires.get(i), me, parser);
            if ((startTime <= 0 || m.getTime() < startTime) && wanted.contains(m.getMsgType())) {
                out.add(m);
            }
        }
        return new Call<>(OK, out);
    }

    /** The member's role changes; only that member is told, by a role-updated notice in the room. */
    public synchronized Call<ChatRoomMember> clientMarkNormal(boolean isAdd, MemberOption option) {
        // The isAdd argument is not read and no role is stored on the member, so adding and
        // removing the normal role behave the same. Only the role-updated notice is kept, and it
        // is delivered only when the member is this client's account.
        if (!signedIn()) {
            return new Call<>(ERR_LOCAL, null);
        }
        String account = option.getAccount();
        Room r = rooms.get(option.getRoomId());
        Member m = r == null ? null : r.members.get(account);
        if (m == null) {
            return new Call<>(ERR_NOT_FOUND, null);
        }
        ChatRoomMessage n = new ChatRoomMessage(r.id, MsgTypeEnum.notification, null,
                new NotificationAttachment(NotificationType.ChatRoomMyRoomRoleUpdated));
        n.stamp(account, System.currentTimeMillis());
        String w = n.toWire();
        r.wires.add(w);
        if (account.equals(me) && myRooms.contains(r.id)) {
            emit(ROOM_MESSAGES, list(IMMessage.fromWire(w, me, parser)));
        }
        return new Call<>(OK, snap(r, account, m));
    }

    public synchronized Call<List<ChatRoomMember>> clientRoomMembers(String roomId, List<String> accounts) {
        Room r = rooms.get(roomId);
        if (r == null) {
            return new Call<>(ERR_NOT_FOUND, null);
        }
        List<ChatRoomMember> out = new ArrayList<>();
        for (String a : accounts) {
            if (r.members.containsKey(a)) {
                out.add(snap(r, a, r.members.get(a)));
            }
        }
        return new Call<>(OK, out);
    }

    private boolean signedIn() {
        return me != null && status == StatusCode.LOGINED;
    }

    private void drop(StatusCode reason) {
        for (String roomId : new ArrayList<>(myRooms)) {
            leave(rooms.get(roomId), me);
        }
        myRooms.clear();
        me = null;
        chatting = null;
        setStatus(reason);
    }

    private void setStatus(StatusCode s) {
        status = s;
        emit(STATUS, s);
    }

    private Account acc(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            accounts.put(id, a = new Account());
            a.name = id;
        }
        return a;
    }

    /** An account seen for the first time takes the token it signs in with. */
    private Account check(String account, String token) {
        // Any account with a non-empty id and token signs in the first time, and that first token
        // becomes its token. The real cloud accepts only accounts made beforehand; here a later
        // login fails with 302 only when its token differs from that first one.
        if (account == null || account.isEmpty() || token == null || token.isEmpty()) {
            return null;
        }
        Account a = acc(account);
        if (a.token == null) {
            a.token = token;
        }
        return a.token.equals(token) ? a : null;
    }

    // ---- delivery ----

    public synchronized void observe(String key, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.get(key);
        if (list == null) {
            observers.put(key, list = new ArrayList<>());
        }
        if (!register) {
            list.remove(observer);
        } else if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void emit(String key, Object event) {
        post(() -> {
            List<Observer<?>> now;
            synchronized (NIMHub.this) {
                List<Observer<?>> list = observers.get(key);
                now = list == null ? Collections.emptyList() : new ArrayList<>(list);
            }
            for (Observer o : now) {
                o.onEvent(event);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object item) {
        List<T> l = new ArrayList<>();
        l.add((T) item);
        return l;
    }

    /** The answer of one hub call; the call itself is already done, the callback comes on the main looper. */
    public static final class Call<T> implements InvocationFuture<T> {
        private final int code;
        private final T result;

        Call(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            // onException is never called. Every failure reaches the callback as onFailed with the
            // code, and success always comes through onSuccess.
            if (callback == null) {
                return;
            }
            post(() -> {
                if (code == OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }
}
