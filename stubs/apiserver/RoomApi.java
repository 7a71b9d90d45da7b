/*
 * Part of the stand-in API server: chat rooms (owners, types, passwords and settings), who is in which room,
 * managers, the room black list, the user's own black list, the dress-up mall with what each user owns,
 * rank lists, room search, the shared background music, and the list of animation files (gifts, mounts, roles).
 * Other areas' endpoints in this package read the rooms through room(id), role(roomId, uid) and online(roomId).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;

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
            if (room != null) {
                mine.add("easemob_chatroom_id", room.get("easemob_chatroom_id"));
            }
            return mine;
        });
        s.on("GET", "/api/chatroom/mine", req -> {
            JsonObject mine = new JsonObject();
            Integer id = r.where.get(uid(req.user()));
            mine.addProperty("chatroom_id", id == null ? 0 : id);
            if (id != null) {
                mine.add("easemob_chatroom_id", r.rooms.get(id).get("easemob_chatroom_id"));
            }
            // the home page's float bar: whose it is (0: in no room), the room's title and cover, its owner's name
            mine.addProperty("uid", id == null ? 0 : uid(req.user()));
            if (id != null) {
                for (String k : new String[]{"title", "cover"}) {
                    mine.add(k, r.rooms.get(id).get(k));
                }
                mine.add("nickname", r.st.users.get(r.rooms.get(id).get("chatroom_uid").getAsInt()).get("nickname"));
            }
            return mine;
        });
        s.on("GET", "/api/chatroom/{id}/member/check", req -> {
            int uid = uid(req.user());
            JsonObject room = r.need(req);
            int id = room.get("id").getAsInt();
            JsonObject check = new JsonObject();
            for (String k : new String[]{"title", "easemob_chatroom_id", "audio_chatroom_id", "tong_quality"}) {
                check.add(k, room.get(k));
            }
            check.addProperty("chatroom_id", String.valueOf(id));
            check.add("uid", room.get("chatroom_uid"));
            check.addProperty("is_password", r.passwords.get(id).isEmpty() ? 0 : 1);
            check.addProperty("set_admin", r.role(id, uid) == 2 ? 1 : 0);
            if (r.black(r.roomBlack, id).contains(uid)) {
                throw new ApiServer.Fail(200, 111, "被踢出用户,不能再次进入", check);
            }
            if (room.get("chatroom_status").getAsInt() == 0 && r.role(id, uid) != 2) {
                throw new ApiServer.Fail(200, 102, "聊天室已关闭", check);
            }
            boolean member = r.role(id, uid) > 0 || r.online(id).contains(uid);
            throw new ApiServer.Fail(200, member ? 103 : 151, member ? "已经是该聊天室的成员" : "正常返回", check);
        });
        s.on("POST", "/api/chatroom/{id}/member/join", req -> {
            int uid = uid(req.user());
            JsonObject room = r.need(req);
            int id = room.get("id").getAsInt();
            if (r.black(r.roomBlack, id).contains(uid)) {
                throw new ApiServer.Fail(400, 111, "被踢出用户,不能再次进入", null);
            }
            String pwd = r.passwords.get(id);
            boolean free = r.role(id, uid) > 0 || r.online(id).contains(uid) || pwd.isEmpty();
            if (!free && !pwd.equals(req.str("password"))) {
                throw new ApiServer.Fail(400, 1030, "房间密码错误", null);
            }
            r.putIn(id, uid);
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
            info.addProperty("is_open", info.get("password").getAsString().isEmpty() ? 0 : 1);
            // stored files are shown as addresses on the file host
            for (String k : new String[]{"cover", "chatroom_cover"}) {
                if (info.has(k) && !info.get(k).getAsString().isEmpty()) {
                    info.addProperty(k, "http://localhost:" + ApiServer.PORT + "/files/" + info.get(k).getAsString());
                }
            }
            return info;
        });
        s.on("GET", "/api/chatroom/{id}/member/quit/info", req -> {
            JsonObject info = new JsonObject();
            Long since = r.joinedAt.get(uid(req.user()));
            long minutes = since == null ? 0 : (System.currentTimeMillis() - since) / 60000;
            info.addProperty("mintue", String.valueOf(minutes));
            info.addProperty("is_more_time", minutes >= 5 ? 1 : 0);
            info.addProperty("collection", 2);
            return info;
        });
        s.on("POST", "/api/chatroom/{id}/close", req -> {
            JsonObject room = r.managed(req, 2);
            room.addProperty("chatroom_status", 0);
            for (Integer uid : new ArrayList<>(r.online(room.get("id").getAsInt()))) {
                r.leave(uid);
            }
            return null;
        });
        // members: type 0 everyone in the room (a plain list); 1 the managers; 4 who may be made a manager; 5 who is in the room;
        // each with their role and their place on the mics
        s.on("GET", "/api/chatroom/{id}/member", req -> {
            int id = r.need(req).get("id").getAsInt(), type = req.num("type", 0);
            String key = req.str("keyword");
            List<Integer> uids = new ArrayList<>();
            if (type == 1) {
                for (Map.Entry<Integer, Integer> e : r.roles(id).entrySet()) {
                    if (e.getValue() == 1) {
                        uids.add(e.getKey());
                    }
                }
            } else {
                for (int uid : r.online(id)) {
                    if (type != 4 || r.role(id, uid) == 0) {
                        uids.add(uid);
                    }
                }
            }
            JsonArray rows = new JsonArray();
            for (int uid : uids) {
                JsonObject u = r.st.users.get(uid);
                if (key != null && !key.isEmpty() && !u.get("nickname").getAsString().contains(key) && !String.valueOf(uid).equals(key)) {
                    continue;
                }
                JsonObject m = card(u);
                m.addProperty("role", r.role(id, uid));
                // status 1 off the mic, 2 asking for one (position: the seat asked for), 3 on one (position: the seat)
                RoomInsideApi inside = RoomInsideApi.of(s);
                Integer asked = inside.queued(id, uid);
                int seat = inside.seatOf(id, uid);
                m.addProperty("status", seat != 0 ? 3 : asked != null ? 2 : 1);
                m.addProperty("position", seat != 0 ? seat : asked != null ? asked : 0);
                rows.add(m);
            }
            JsonArray page = page(rows, req);
            if (type == 0) {
                return page;
            }
            int managers = 0;
            for (int role : r.roles(id).values()) {
                if (role == 1) {
                    managers++;
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", page);
            out.addProperty("number", rows.size());
            out.addProperty("managerNum", managers);
            out.addProperty("managerSettingNum", MAX_MANAGERS); // the limit; the screens show it less those set
            return out;
        });
        s.on("POST", "/api/chatroom/{id}/manager/{uid}/set", req -> {
            int id = r.managed(req, 2).get("id").getAsInt(), uid = req.num("uid", 0);
            if (!r.st.users.containsKey(uid) || r.role(id, uid) == 2) {
                throw new ApiServer.Fail(400, 1033, "不能设置该用户", null);
            }
            if (req.num("status", 0) == 1) {
                long managers = r.roles(id).values().stream().filter(v -> v == 1).count();
                if (r.role(id, uid) != 1 && managers >= MAX_MANAGERS) {
                    throw new ApiServer.Fail(400, 1034, "管理员已满", null);
                }
                r.roles(id).put(uid, 1);
            } else {
                r.roles(id).remove(uid);
            }
            return null;
        });
        s.on("POST", "/api/chatroom/{id}/member/black", req -> {
            int id = r.managed(req, 1).get("id").getAsInt(), uid = req.num("uid", 0);
            if (r.role(id, uid) >= r.role(id, uid(req.user()))) {
                throw new ApiServer.Fail(400, 1035, "不能拉黑该用户", null);
            }
            r.black(r.roomBlack, id).add(uid);
            r.roles(id).remove(uid);
            if (Integer.valueOf(id).equals(r.where.get(uid))) {
                r.leave(uid);
            }
            RoomInsideApi.of(s).leaveSeat(r, id, uid);
            return null;
        });
        // the user's own black list
        s.on("GET", "/api/user/black", req -> {
            JsonArray rows = new JsonArray();
            for (int uid : r.black(r.userBlack, uid(req.user()))) {
                JsonObject b = card(r.st.users.get(uid));
                b.add("id", b.remove("uid"));
                rows.add(b);
            }
            return page(rows, req);
        });
        s.on("GET", "/api/user/black/{uid}/action", req -> {
            Set<Integer> mine = r.black(r.userBlack, uid(req.user()));
            int uid = req.num("uid", 0);
            if (!r.st.users.containsKey(uid) || uid == uid(req.user())) {
                throw new ApiServer.Fail(400, 1036, "用户不存在", null);
            }
            JsonObject status = new JsonObject();
            status.addProperty("black_status", mine.remove(uid) ? 0 : 1);
            if (status.get("black_status").getAsInt() == 1) {
                mine.add(uid);
            }
            return status;
        });
        // rooms by type, and the search (type 3 = rooms)
        s.on("GET", "/api/chatroom", req -> {
            int type = req.num("type", 0);
            JsonArray rows = new JsonArray();
            for (JsonObject room : r.rooms.values()) {
                if (room.get("chatroom_status").getAsInt() == 0 || room.get("is_show_index").getAsInt() == 0) {
                    continue;
                }
                boolean typed = false;
                for (JsonElement t : room.getAsJsonArray("type")) {
                    typed |= t.getAsInt() == type;
                }
                if (typed || type == 0) {
                    rows.add(r.listed(room));
                }
            }
            return page(rows, req);
        });
        // type 3 of /api/record/search/{type} (rooms) is answered by searchRooms, through the users' search endpoint
        // rank lists: type 1 rooms, 2 who gave, 3 who received; date_type 1 today, 2 the last 7 days, 3 the last 30 days, else all
        s.on("GET", "/api/chatroom/{id}/rank", req -> r.rank(req.num("id", 0), req));
        s.on("GET", "/api/chatroom/rank/info", req -> r.rank(0, req));
        DressMall.register(s, r.st);
        Music.register(s);
        r.music.files.put(PLACEHOLDER, placeholderMovie());
        // the animation files of the gifts, the mounts and the flash-chat roles; the body is the app's last answer
        s.on("POST", "/api/resources/update", req -> {
            String body = req.raw.getBody().readUtf8();
            JsonObject last = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            JsonObject out = new JsonObject(), html = new JsonObject();
            html.addProperty("path", "");
            html.addProperty("update", 0);
            out.add("html", html);
            for (JsonObject g : RoomInsideApi.of(s).gifts.values()) {
                resource(out, last, "gift", g.get("id").getAsInt(), g.get("special_path").getAsString());
            }
            for (int id : r.mall.goods.keySet()) {
                resource(out, last, "goods", id, "");
            }
            for (String[] role : WalletApi.ROLES) {
                resource(out, last, "role", Integer.parseInt(role[0]), "");
            }
            return out;
        });
    }

    /** The file a resource without an animation of its own is given. */
    private static final String PLACEHOLDER = "placeholder.svga";

    /** A movie of 20 frames at 20 fps that draws nothing: SVGA's zlib-packed MovieEntity, params (2) with fps (3) and frames (4). */
    private static byte[] placeholderMovie() {
        Deflater d = new Deflater();
        d.setInput(new byte[]{0x12, 4, 0x18, 20, 0x20, 20});
        d.finish();
        byte[] out = new byte[64];
        return Arrays.copyOf(out, d.deflate(out));
    }

    /** One animation file as GiftService reads it: its address on the file host, its key as the version, update 1 when the app's last answer had another. */
    private static void resource(JsonObject out, JsonObject last, String kind, int id, String key) {
        String file = key.isEmpty() ? PLACEHOLDER : key, had = null;
        if (last.has(kind)) {
            for (JsonElement e : last.getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    had = e.getAsJsonObject().get("version").getAsString();
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("path", "http://localhost:" + ApiServer.PORT + "/files/" + file);
        r.addProperty("version", file);
        r.addProperty("update", file.equals(had) ? 0 : 1);
        if (!out.has(kind)) {
            out.add(kind, new JsonArray());
        }
        out.getAsJsonArray(kind).add(r);
    }

    private static final int MAX_MANAGERS = 10;
    private final Map<Integer, Long> joinedAt = new HashMap<>();
    /** Gifts given in rooms: {room, from, to, value, time}. */
    private final List<long[]> gifts = new ArrayList<>();

    /** Records a gift given in a room, for the rank lists (called where gifts are given). */
    public synchronized void gifted(int roomId, int from, int to, int value) {
        gifts.add(new long[]{roomId, from, to, value, System.currentTimeMillis()});
    }

    private JsonObject rank(int roomId, ApiServer.Req req) {
        int type = req.num("type", 2), days = new int[]{0, 1, 7, 30}[Math.max(0, Math.min(3, req.num("date_type", 0)))];
        long since = days == 0 ? 0 : System.currentTimeMillis() - days * 86400000L;
        Map<Long, Long> sums = new LinkedHashMap<>();
        long total = 0;
        for (long[] g : gifts) {
            if ((roomId != 0 && g[0] != roomId) || g[4] < since) {
                continue;
            }
            sums.merge(type == 1 ? g[0] : type == 2 ? g[1] : g[2], g[3], Long::sum);
            total += g[3];
        }
        List<Map.Entry<Long, Long>> order = new ArrayList<>(sums.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray rows = new JsonArray();
        for (Map.Entry<Long, Long> e : order) {
            JsonObject row;
            if (type == 1) {
                JsonObject room = rooms.get(e.getKey().intValue());
                row = card(st.users.get(room.get("chatroom_uid").getAsInt()));
                row.addProperty("chatroom_id", room.get("id").getAsString());
                row.add("title", room.get("title"));
                row.add("cover", get(room, "cover"));
            } else {
                row = card(st.users.get(e.getKey().intValue()));
            }
            row.addProperty("money", String.valueOf(e.getValue()));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("data", page(rows, req));
        out.addProperty("total_money", String.valueOf(total));
        out.addProperty("type", "1,2,3");
        return out;
    }

    /** Rooms open now whose title contains the keywords or whose id is the keywords. */
    JsonArray searchRooms(ApiServer.Req req) throws ApiServer.Fail {
        String key = req.need("keywords");
        JsonArray rows = new JsonArray();
        for (JsonObject room : rooms.values()) {
            if (room.get("chatroom_status").getAsInt() == 1 && (room.get("title").getAsString().contains(key) || room.get("id").getAsString().equals(key))) {
                JsonObject row = listed(room);
                row.addProperty("id", row.get("id").getAsString());
                rows.add(row);
            }
        }
        return page(rows, req);
    }

    /** A room as the lists show it: with its owner's name and head, its first type and how many are in it. */
    private JsonObject listed(JsonObject room) {
        JsonObject owner = st.users.get(room.get("chatroom_uid").getAsInt()), row = new JsonObject();
        for (String k : new String[]{"id", "easemob_chatroom_id", "title", "cover"}) {
            row.add(k, get(room, k));
        }
        row.add("nickname", owner.get("nickname"));
        row.add("head", get(owner, "head"));
        row.addProperty("people", online(room.get("id").getAsInt()).size());
        JsonArray tags = new JsonArray();
        for (JsonElement t : room.getAsJsonArray("type")) {
            for (JsonObject l : labels) {
                if (l.get("id").getAsInt() == t.getAsInt()) {
                    tags.add(l);
                }
            }
        }
        row.add("type_tag", tags);
        return row;
    }

    /** A user as lists show one: uid, nickname, head, sex, age, vip badge. */
    static JsonObject card(JsonObject u) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"uid", "nickname", "head", "sex", "age", "vip_cover"}) {
            if (u.has(k)) {
                c.add(k, u.get(k));
            }
        }
        return c;
    }

    /** Page p (from 1) of row rows. */
    static JsonArray page(JsonArray rows, ApiServer.Req req) {
        int p = Math.max(1, req.num("p", 1)), row = Math.max(1, req.num("row", 20));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * row; i < Math.min(rows.size(), p * row); i++) {
            out.add(rows.get(i));
        }
        return out;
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
            if (ownedBy(uid(u)) != null) {
                throw new ApiServer.Fail(1031, "你已经有房间了");
            }
            room = newRoom(u, req.need("title"), req.str("password"));
        } else {
            room = managed(req, 2);
            if (req.str("title") != null && !req.str("title").isEmpty()) {
                room.addProperty("title", req.str("title"));
            }
            passwords.put(id, req.str("password") == null ? "" : req.str("password"));
        }
        for (String k : new String[]{"cover", "chatroom_cover", "intro", "intro_title"}) {
            if (req.str(k) != null) {
                room.addProperty(k, req.str(k));
            }
        }
        for (String k : new String[]{"wheat_mode", "is_show_index", "tong_quality", "chatroom_status", "mic_num", "clear_type"}) {
            if (req.str(k) != null) {
                room.addProperty(k, req.num(k, 0));
            }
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
        if (room == null) {
            throw new ApiServer.Fail(200, 101, "聊天室不存在或者不可用", null);
        }
        return room;
    }

    /** The room of the request's {id} (or chatroomId), when the caller's role there is at least minRole. */
    private JsonObject managed(ApiServer.Req req, int minRole) throws ApiServer.Fail {
        JsonObject room = rooms.get(req.num(req.vars.containsKey("id") ? "id" : "chatroomId", -1));
        if (room == null) {
            throw new ApiServer.Fail(200, 101, "聊天室不存在或者不可用", null);
        }
        if (role(room.get("id").getAsInt(), uid(req.user())) < minRole) {
            throw new ApiServer.Fail(1032, "没有权限");
        }
        return room;
    }

    public JsonObject room(int id) {
        return rooms.get(id);
    }

    public JsonObject ownedBy(int uid) {
        for (JsonObject room : rooms.values()) {
            if (room.get("chatroom_uid").getAsInt() == uid) {
                return room;
            }
        }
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

    void leave(int uid) {
        Integer id = where.remove(uid);
        if (id != null) {
            online(id).remove(uid);
        }
    }

    static JsonElement get(JsonObject o, String k) {
        return o.has(k) ? o.get(k) : null;
    }
    /** The dress-up mall: goods by type (2 mount, 3 head frame, 4 bubble), what each user owns until when, what they wear. */
    static final class DressMall {
        private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
        /** uid -> goods id -> owned until (ms); uid -> type -> goods id worn. */
        private final Map<Integer, Map<Integer, Long>> owned = new HashMap<>();
        private final Map<Integer, Map<Integer, Integer>> worn = new HashMap<>();

        static void register(ApiServer s, Store st) {
            DressMall m = new DressMall();
            String[][] rows = {{"2", "座驾"}, {"3", "头像框"}, {"4", "气泡"}};
            JsonArray groups = new JsonArray();
            int id = 1;
            for (String[] g : rows) {
                JsonObject group = new JsonObject();
                group.addProperty("type", Integer.parseInt(g[0]));
                group.addProperty("name", g[1]);
                groups.add(group);
                for (int price : new int[]{30, 300}) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.addProperty("type", Integer.parseInt(g[0]));
                    item.addProperty("title", g[1] + id);
                    item.addProperty("real_price", String.valueOf(price));
                    item.addProperty("days", price == 30 ? 7 : 30);
                    item.addProperty("time_str", (price == 30 ? 7 : 30) + "天");
                    m.goods.put(id++, item);
                }
            }
            s.on("GET", "/api/order/goodsGroup", req -> groups);
            s.on("GET", "/api/order/goodsList", req -> m.list(uid(req.user()), req, false));
            s.on("GET", "/api/order/myGoods", req -> m.list(uid(req.user()), req, true));
            // buy (type 1) or renew (type 2) for the goods' days, paid in diamonds
            s.on("POST", "/api/order/buyGoods", req -> {
                JsonObject u = req.user(), item = m.goods.get(req.num("id", 0));
                if (item == null) {
                    throw new ApiServer.Fail(400, 1201, "商品不存在", null);
                }
                double price = item.get("real_price").getAsDouble(), have = u.has("diamonds") ? u.get("diamonds").getAsDouble() : 0;
                if (have < price) {
                    throw new ApiServer.Fail(400, 1202, "钻石余额不足", null);
                }
                Map<Integer, Long> mine = m.owned.computeIfAbsent(uid(u), k -> new HashMap<>());
                long now = System.currentTimeMillis(), until = mine.getOrDefault(item.get("id").getAsInt(), 0L);
                if (req.num("type", 1) == 1 && until > now) {
                    throw new ApiServer.Fail(400, 1203, "已拥有该商品", null);
                }
                u.addProperty("diamonds", have - price);
                mine.put(item.get("id").getAsInt(), Math.max(until, now) + item.get("days").getAsInt() * 86400000L);
                return null;
            });
            // wear an owned item (taking off the one of its type), or take it off when worn
            s.on("POST", "/api/order/useGoods", req -> {
                int uid = uid(req.user());
                JsonObject item = m.goods.get(req.num("id", 0));
                if (item == null || m.until(uid, item) < System.currentTimeMillis()) {
                    throw new ApiServer.Fail(400, 1204, "未拥有该商品", null);
                }
                Map<Integer, Integer> wearing = m.worn.computeIfAbsent(uid, k -> new HashMap<>());
                int type = item.get("type").getAsInt(), gid = item.get("id").getAsInt();
                if (Integer.valueOf(gid).equals(wearing.get(type))) {
                    wearing.remove(type);
                    throw new ApiServer.Fail(200, 0, "已取消装扮", null);
                }
                wearing.put(type, gid);
                throw new ApiServer.Fail(200, 0, "装扮成功", null);
            });
            instance.mall = m;
        }

        private long until(int uid, JsonObject item) {
            return owned.getOrDefault(uid, new HashMap<>()).getOrDefault(item.get("id").getAsInt(), 0L);
        }

        /** The goods of a type; user_has 1 owned, 2 can buy, 3 expired (renew); is_use 1 when worn. */
        private JsonArray list(int uid, ApiServer.Req req, boolean mineOnly) {
            JsonArray rows = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject item : goods.values()) {
                if (item.get("type").getAsInt() != req.num("type", 0)) {
                    continue;
                }
                long until = until(uid, item);
                if (mineOnly && until == 0) {
                    continue;
                }
                JsonObject row = item.deepCopy();
                row.addProperty("user_has", until == 0 ? 2 : until > now ? 1 : 3);
                row.addProperty("is_use", item.get("id").getAsInt() == worn.getOrDefault(uid, new HashMap<>()).getOrDefault(item.get("type").getAsInt(), 0) ? 1 : 0);
                rows.add(row);
            }
            return page(rows, req);
        }

        /** The goods id this user wears of a type, or 0. */
        int wearing(int uid, int type) {
            return worn.getOrDefault(uid, new HashMap<>()).getOrDefault(type, 0);
        }
    }

    /** Shared background music: songs users have uploaded (file key, md5), how often each was downloaded. */
    static final class Music {
        private final Map<Integer, JsonObject> songs = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new HashMap<>();
        private int nextId = 1;

        static void register(ApiServer s) {
            Music m = instance.music = new Music();
            // type 0 hot (most downloaded first), 1 new (latest first)
            s.on("GET", "/api/musics", req -> {
                List<JsonObject> list = new ArrayList<>(m.songs.values());
                String key = req.str("keyword");
                if (key != null && !key.isEmpty()) {
                    list.removeIf(x -> !x.get("title").getAsString().contains(key) && !x.get("desc").getAsString().contains(key));
                }
                if ("1".equals(req.str("type"))) {
                    java.util.Collections.reverse(list);
                } else {
                    list.sort((a, b) -> b.get("downloads").getAsInt() - a.get("downloads").getAsInt());
                }
                JsonArray rows = new JsonArray();
                for (JsonObject x : list) {
                    rows.add(x);
                }
                return page(rows, req);
            });
            s.on("POST", "/api/musics/check-by-md5", req -> {
                String md5 = req.need("md5");
                for (JsonObject x : m.songs.values()) {
                    if (md5.equals(x.get("md5").getAsString())) {
                        throw new ApiServer.Fail(400, 1301, "该歌曲已被上传", null);
                    }
                }
                return null;
            });
            s.on("POST", "/api/musics/upload", req -> {
                JsonObject u = req.user();
                String md5 = req.need("md5");
                for (JsonObject x : m.songs.values()) {
                    if (md5.equals(x.get("md5").getAsString())) {
                        throw new ApiServer.Fail(400, 1301, "该歌曲已被上传", null);
                    }
                }
                JsonObject song = m.add(req.need("title"), req.str("desc"), req.need("src"), md5, req.num("size", 0));
                song.addProperty("cover", req.str("cover"));
                song.add("nickname", u.get("nickname"));
                return null;
            });
            s.on("POST", "/api/musics/{id}/download", req -> {
                JsonObject song = m.songs.get(req.num("id", 0));
                if (song == null) {
                    throw new ApiServer.Fail(400, 1302, "歌曲不存在", null);
                }
                song.addProperty("downloads", song.get("downloads").getAsInt() + 1);
                return null;
            });
            // the file host: a song's bytes by its key (uploaded through the upload host, or shared before)
            s.on("GET", "/files/{key}", req -> {
                String key = req.vars.get("key");
                byte[] data = m.files.containsKey(key) ? m.files.get(key) : QiniuUploadServer.file(key);
                if (data == null) {
                    throw new ApiServer.Fail(404, 404, "not found", null);
                }
                return new okhttp3.mockwebserver.MockResponse().setBody(new okio.Buffer().write(data));
            });
        }

        private JsonObject add(String title, String desc, String key, String md5, long size) {
            JsonObject song = new JsonObject();
            song.addProperty("id", nextId++);
            song.addProperty("title", title);
            song.addProperty("desc", desc == null ? "" : desc);
            song.addProperty("src", "http://localhost:" + ApiServer.PORT + "/files/" + key);
            song.addProperty("md5", md5);
            song.addProperty("size", size);
            song.addProperty("size_str", String.format(java.util.Locale.ROOT, "%.1fM", size / 1048576.0));
            song.addProperty("downloads", 0);
            songs.put(song.get("id").getAsInt(), song);
            return song;
        }
    }

    DressMall mall;
    Music music;

    /** A song shared by a user, its file kept by the file host under a new key (as an upload leaves it); its record. */
    public synchronized JsonObject shareSong(JsonObject by, String title, String artist, byte[] data) {
        synchronized (st) {
            String key = java.util.UUID.randomUUID().toString();
            music.files.put(key, data);
            JsonObject song = music.add(title, artist, key, Integer.toHexString(java.util.Arrays.hashCode(data)), data.length);
            song.add("nickname", by.get("nickname"));
            return song;
        }
    }

    /** A user's diamonds, as a recharge leaves them. */
    public void setDiamonds(JsonObject user, double diamonds) {
        synchronized (st) {
            user.addProperty("diamonds", diamonds);
        }
    }

    /** The goods id the user wears of a dress-up type (2 mount, 3 head frame, 4 bubble), or 0. */
    public int wearing(int uid, int type) {
        synchronized (st) {
            return mall.wearing(uid, type);
        }
    }

    /** This user comes into the room (their join). */
    public void putIn(int roomId, int uid) {
        synchronized (st) {
            leave(uid);
            online(roomId).add(uid);
            where.put(uid, roomId);
            joinedAt.put(uid, System.currentTimeMillis());
        }
    }

    public String passwordOf(int roomId) {
        synchronized (st) {
            return passwords.get(roomId);
        }
    }

    public Set<Integer> onlineIn(int roomId) {
        synchronized (st) {
            return new LinkedHashSet<>(online(roomId));
        }
    }

    public int roleOf(int roomId, int uid) {
        synchronized (st) {
            return role(roomId, uid);
        }
    }

    public Set<Integer> blackOf(int roomId) {
        synchronized (st) {
            return new LinkedHashSet<>(black(roomBlack, roomId));
        }
    }

    /** The user's own black list. */
    public Set<Integer> userBlackOf(int uid) {
        synchronized (st) {
            return black(userBlack, uid);
        }
    }
}
