/*
 * Part of the stand-in API server: chat rooms (owners, types, passwords and settings), who is in which room,
 * managers, the room black list, the user's own black list, the dress-up mall with what each user owns,
 * rank lists, room search and the shared background music.
 * Other areas' endpoints in this package read the rooms through room(id), role(roomId, uid) and online(roomId).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomApi {
    private static RoomApi instance;
    private final Store st;
    /** Rooms by id; the password is kept apart so only the owner's management page sees it. */
    final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    /** Per room: uid -> role (1 manager, 2 owner); everyone else is 0. */
    private final Map<Integer, Map<Integer, Integer>> roles = new HashMap<>();
    /** Per room: the uids in it now, in the order they came in. */
    private final Map<Integer, Set<Integer>> online = new HashMap<>();
    /** Per room: the uids it has black-listed; per user: the uids they have black-listed. */
    private final Map<Integer, Set<Integer>> roomBlack = new HashMap<>(), userBlack = new HashMap<>();
    /** uid -> the room they are in. */
    private final Map<Integer, Integer> where = new HashMap<>();
    private final List<JsonObject> labels = new ArrayList<>();
    private int nextRoom = 1;

    private RoomApi(Store st) {
        this.st = st;
        String[] titles = {"交友", "电台", "K歌", "游戏"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("id", i + 1);
            l.addProperty("title", titles[i]);
            labels.add(l);
        }
    }

    /** The rooms of this server, for tests that set up a room as its owner would. */
    public static RoomApi of(ApiServer s) {
        return instance;
    }

    static void register(ApiServer s) {
        RoomApi r = instance = new RoomApi(s.store);
        s.on("GET", "/api/chatroom/label", req -> r.labels);
        s.on("GET", "/api/chatroom/type", req -> r.labels);
        s.on("POST", "/api/chatroom/save", r::save);
        s.on("GET", "/api/chatroom/owner", req -> {
            JsonObject mine = new JsonObject();
            JsonObject room = r.ownedBy(uid(req.user()));
            // 221: no room yet (create one); 222: the room exists (enter it)
            mine.addProperty("code", room == null ? 221 : 222);
            mine.addProperty("chatroom_id", room == null ? 0 : room.get("id").getAsInt());
            if (room != null) mine.add("easemob_chatroom_id", room.get("easemob_chatroom_id"));
            return mine;
        });
        s.on("GET", "/api/chatroom/mine", req -> {
            JsonObject mine = new JsonObject();
            Integer id = r.where.get(uid(req.user()));
            mine.addProperty("chatroom_id", id == null ? 0 : id);
            if (id != null) mine.add("easemob_chatroom_id", r.rooms.get(id).get("easemob_chatroom_id"));
            return mine;
        });
        s.on("GET", "/api/chatroom/{id}/member/check", req -> {
            int uid = uid(req.user());
            JsonObject room = r.need(req);
            int id = room.get("id").getAsInt();
            JsonObject check = new JsonObject();
            for (String k : new String[]{"title", "easemob_chatroom_id", "audio_chatroom_id", "tong_quality"}) check.add(k, room.get(k));
            check.addProperty("chatroom_id", String.valueOf(id));
            check.add("uid", room.get("chatroom_uid"));
            check.addProperty("is_password", r.passwords.get(id).isEmpty() ? 0 : 1);
            check.addProperty("set_admin", r.role(id, uid) == 2 ? 1 : 0);
            if (r.black(r.roomBlack, id).contains(uid)) throw new ApiServer.Fail(200, 111, "被踢出用户,不能再次进入", check);
            if (room.get("chatroom_status").getAsInt() == 0 && r.role(id, uid) != 2) throw new ApiServer.Fail(200, 102, "聊天室已关闭", check);
            boolean member = r.role(id, uid) > 0 || r.online(id).contains(uid);
            throw new ApiServer.Fail(200, member ? 103 : 151, member ? "已经是该聊天室的成员" : "正常返回", check);
        });
        s.on("POST", "/api/chatroom/{id}/member/join", req -> {
            int uid = uid(req.user());
            JsonObject room = r.need(req);
            int id = room.get("id").getAsInt();
            if (r.black(r.roomBlack, id).contains(uid)) throw new ApiServer.Fail(400, 111, "被踢出用户,不能再次进入", null);
            String pwd = r.passwords.get(id);
            boolean free = r.role(id, uid) > 0 || r.online(id).contains(uid) || pwd.isEmpty();
            if (!free && !pwd.equals(req.str("password"))) throw new ApiServer.Fail(400, 1030, "房间密码错误", null);
            r.leave(uid);
            r.online(id).add(uid);
            r.where.put(uid, id);
            return null;
        });
        s.on("POST", "/api/chatroom/{id}/member/quit", req -> {
            r.leave(uid(req.user()));
            return null;
        });
        s.on("GET", "/api/chatroom/{id}/member/role", req -> {
            JsonObject role = new JsonObject();
            role.addProperty("role", r.role(r.need(req).get("id").getAsInt(), uid(req.user())));
            return role;
        });
        s.on("GET", "/api/chatroom/{id}/management", req -> {
            JsonObject info = r.managed(req, 1).deepCopy();
            info.addProperty("password", r.passwords.get(info.get("id").getAsInt()));
            return info;
        });
    }

    static int uid(JsonObject u) {
        return u.get("uid").getAsInt();
    }

    /** A new room owned by this user, as the create screen saves it (for tests that need a room to exist). */
    public synchronized JsonObject newRoom(JsonObject owner, String title, String password) {
        synchronized (st) {
            JsonObject room = new JsonObject();
            int id = nextRoom++;
            room.addProperty("id", id);
            room.addProperty("easemob_chatroom_id", String.valueOf(200000 + id));
            room.addProperty("audio_chatroom_id", "voice" + id);
            room.addProperty("chatroom_uid", uid(owner));
            room.addProperty("title", title);
            room.addProperty("wheat_mode", 2);
            room.addProperty("is_show_index", 1);
            room.addProperty("tong_quality", 2);
            room.addProperty("chatroom_status", 1);
            room.addProperty("mic_num", 8);
            room.addProperty("clear_type", 1);
            room.addProperty("intro", "");
            room.addProperty("intro_title", "");
            room.add("type", new JsonArray());
            rooms.put(id, room);
            passwords.put(id, password == null ? "" : password);
            roles(id).put(uid(owner), 2);
            return room;
        }
    }

    /** POST /api/chatroom/save: chatroomId 0 creates the caller's room (one a user), any other id updates it. */
    private Object save(ApiServer.Req req) throws ApiServer.Fail {
        JsonObject u = req.user();
        int id = req.num("chatroomId", 0);
        JsonObject room;
        if (id == 0) {
            if (ownedBy(uid(u)) != null) throw new ApiServer.Fail(1031, "你已经有房间了");
            room = newRoom(u, req.need("title"), req.str("password"));
        } else {
            room = managed(req, 2);
            if (req.str("title") != null && !req.str("title").isEmpty()) room.addProperty("title", req.str("title"));
            passwords.put(id, req.str("password") == null ? "" : req.str("password"));
        }
        for (String k : new String[]{"cover", "chatroom_cover", "intro", "intro_title"}) {
            if (req.str(k) != null) room.addProperty(k, req.str(k));
        }
        for (String k : new String[]{"wheat_mode", "is_show_index", "tong_quality", "chatroom_status", "mic_num", "clear_type"}) {
            if (req.str(k) != null) room.addProperty(k, req.num(k, 0));
        }
        if (req.str("type[]") != null) {
            JsonArray type = new JsonArray();
            type.add(req.num("type[]", 0));
            room.add("type", type);
        }
        JsonObject saved = new JsonObject();
        saved.add("id", room.get("id"));
        return saved;
    }

    /** The room of the request's {id}, or a refusal when there is none. */
    private JsonObject need(ApiServer.Req req) throws ApiServer.Fail {
        JsonObject room = rooms.get(req.num("id", -1));
        if (room == null) throw new ApiServer.Fail(200, 101, "聊天室不存在或者不可用", null);
        return room;
    }

    /** The room of the request's {id} (or chatroomId), when the caller's role there is at least minRole. */
    private JsonObject managed(ApiServer.Req req, int minRole) throws ApiServer.Fail {
        JsonObject room = rooms.get(req.num(req.vars.containsKey("id") ? "id" : "chatroomId", -1));
        if (room == null) throw new ApiServer.Fail(200, 101, "聊天室不存在或者不可用", null);
        if (role(room.get("id").getAsInt(), uid(req.user())) < minRole) throw new ApiServer.Fail(1032, "没有权限");
        return room;
    }

    JsonObject room(int id) {
        return rooms.get(id);
    }

    JsonObject ownedBy(int uid) {
        for (JsonObject room : rooms.values()) if (room.get("chatroom_uid").getAsInt() == uid) return room;
        return null;
    }

    private Map<Integer, Integer> roles(int roomId) {
        return roles.computeIfAbsent(roomId, k -> new HashMap<>());
    }

    int role(int roomId, int uid) {
        Integer role = roles(roomId).get(uid);
        return role == null ? 0 : role;
    }

    Set<Integer> online(int roomId) {
        return online.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
    }

    private Set<Integer> black(Map<Integer, Set<Integer>> lists, int id) {
        return lists.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private void leave(int uid) {
        Integer id = where.remove(uid);
        if (id != null) online(id).remove(uid);
    }

    static JsonElement get(JsonObject o, String k) {
        return o.has(k) ? o.get(k) : null;
    }
}
