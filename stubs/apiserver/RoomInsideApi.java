/*
 * Part of the stand-in API server: inside a chat room. Mic seats (take, leave, lock, mute, music, hold a user on a seat)
 * and the queue of those who asked for one, the public-screen ban and the mic gag, kicks, the room notice, follows of
 * the room, the room info the room screen shows, gifts that move diamonds and charm, the looks and mini games, and the
 * lucky-box lottery. Rooms, roles and who is in a room are RoomApi's (room(id), role(roomId, uid), online(roomId));
 * RoomApi's member lists can read a member's seat through seatOf(roomId, uid) and queued(roomId, uid).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class RoomInsideApi {
    static final int HOST_SEAT = 99, BAG = 901;
    private static RoomInsideApi instance;
    private final Store st;
    private final SecureRandom random = new SecureRandom();
    /** Per room: seat position -> seat (uid 0 when free); 99 is the host's seat. */
    private final Map<Integer, TreeMap<Integer, JsonObject>> seats = new HashMap<>();
    /** Per room: uid -> the seat they asked for, in the order they asked. */
    private final Map<Integer, LinkedHashMap<Integer, Integer>> queue = new HashMap<>();
    /** Per room: uid -> charm received there; uid -> diamonds given there. */
    private final Map<Integer, Map<Integer, Integer>> charm = new HashMap<>(), given = new HashMap<>();
    /** Per room: who follows it, who may not write on the public screen, whose mic is gagged. */
    private final Map<Integer, Set<Integer>> followers = new HashMap<>(), screenBanned = new HashMap<>(), gagged = new HashMap<>();
    /** Per room: the DES key and iv that sign its game messages. */
    private final Map<Integer, String[]> keys = new HashMap<>();
    /** Rooms whose public screen is closed. */
    private final Set<Integer> screenClosed = new LinkedHashSet<>();
    /** The gifts on sale: id -> gift (title, logo, special_path, gift_value). */
    public final Map<Integer, JsonObject> gifts = new LinkedHashMap<>();
    /** Per user: gift id -> how many of it are in the bag. */
    private final Map<Integer, Map<Integer, Integer>> bags = new HashMap<>();
    /** Results an operator has appointed for a user's next mini game: "uid/type" -> code. */
    public final Map<String, String> appointed = new HashMap<>();
    /** The lucky boxes (lottery_model): id -> {id, lottery_id, price}; their prizes: gift ids. */
    private final Map<Integer, JsonObject> boxes = new LinkedHashMap<>();
    /** Every draw: {uid, nickname, head, sex, title, cover, count, time, value}. */
    private final List<JsonObject> draws = new ArrayList<>();

    private RoomInsideApi(Store st) {
        this.st = st;
        String[][] catalogue = {{"1", "棒棒糖", "1"}, {"2", "玫瑰", "10"}, {"3", "跑车", "520"}, {"4", "城堡", "1314"}};
        for (String[] g : catalogue) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", Integer.parseInt(g[0]));
            gift.addProperty("title", g[1]);
            gift.addProperty("logo", "");
            gift.addProperty("special_path", "");
            gift.addProperty("gift_value", Integer.parseInt(g[2]));
            gifts.put(Integer.parseInt(g[0]), gift);
        }
        int[] prices = {20, 200};
        for (int i = 0; i < prices.length; i++) {
            JsonObject box = new JsonObject();
            box.addProperty("id", i + 1);
            box.addProperty("lottery_id", 1);
            box.addProperty("price", prices[i]);
            boxes.put(i + 1, box);
        }
    }

    /** The state of this server's rooms, for tests that set up what an operator would. */
    public static RoomInsideApi of(ApiServer s) {
        return instance;
    }

    static void register(ApiServer s) {
        RoomInsideApi r = instance = new RoomInsideApi(s.store);
        RoomApi rooms = RoomApi.of(s);
        // ---- the room screen ----
        s.on("GET", "/api/chatroom/look", req -> r.looks());
        s.on("GET", "/api/chatroom/system/msg", req -> {
            JsonObject c = new JsonObject();
            c.addProperty("msg", "欢迎来到聊天室，请文明发言，禁止发布违法违规内容。");
            c.addProperty("limit_num", 150);
            return c;
        });
        s.on("GET", "/api/chatroom/miniGamesAppoint", req -> r.miniGame(RoomApi.uid(req.user()), req.num("id", 0)));
        s.on("GET", "/api/chatroom/red/setting", req -> r.giftGroups(RoomApi.uid(req.user())));
        s.on("POST", "/api/chatroom/screen/status", req -> {
            int id = r.managed(rooms, req, "chatroomId");
            if (req.num("status", 0) == 1) {
                r.screenClosed.add(id);
            } else {
                r.screenClosed.remove(id);
            }
            return null;
        });
        s.on("GET", "/api/chatroom/{id}", req -> r.info(rooms, r.room(rooms, req), RoomApi.uid(req.user())));
        s.on("GET", "/api/chatroom/{id}/showCharm", req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : r.charm(r.id(rooms, req)).entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("to_uid", e.getKey());
                c.addProperty("charm", e.getValue());
                list.add(c);
            }
            return list;
        });
        s.on("GET", "/api/chatroom/{id}/member/{uid}/userinfo", req -> r.card(rooms, r.id(rooms, req), req.num("uid", 0), RoomApi.uid(req.user())));
        s.on("GET", "/api/chatroom/{id}/showIntro", req -> {
            JsonObject room = r.room(rooms, req), intro = new JsonObject();
            intro.add("intro", room.get("intro"));
            intro.add("intro_title", room.get("intro_title"));
            return intro;
        });
        s.on("POST", "/api/chatroom/{id}/editIntro", req -> {
            JsonObject room = rooms.room(r.managed(rooms, req, "id"));
            String intro = req.str("intro") == null ? "" : req.str("intro");
            if (intro.length() > 150) {
                throw new ApiServer.Fail(400, 1101, "公告不能超过150字", null);
            }
            room.addProperty("intro", intro);
            if (req.str("intro_title") != null) {
                room.addProperty("intro_title", req.str("intro_title"));
            }
            return null;
        });
        s.on("POST", "/api/chatroom/{id}/member/collection", req -> {
            Set<Integer> f = r.set(r.followers, r.id(rooms, req));
            int uid = RoomApi.uid(req.user());
            if (!f.remove(uid)) {
                f.add(uid);
            }
            throw new ApiServer.Fail(200, 0, f.contains(uid) ? "关注成功" : "已取消关注", null);
        });
        // ---- seats and the queue ----
        s.on("GET", "/api/chatroom/{id}/member/wheat", req -> {
            int id = r.id(rooms, req);
            JsonArray list = new JsonArray();
            for (JsonObject seat : r.seats(rooms, id).values()) {
                int uid = seat.get("uid").getAsInt();
                if (uid == 0) {
                    continue;
                }
                JsonObject u = r.st.users.get(uid), m = new JsonObject();
                m.addProperty("uid", String.valueOf(uid));
                m.add("nickname", u.get("nickname"));
                m.add("head", u.get("head"));
                m.add("position", seat.get("position"));
                list.add(m);
            }
            return list;
        });
        s.on("POST", "/api/chatroom/{id}/member/wheat/on", req -> r.onMic(rooms, req));
        s.on("POST", "/api/chatroom/{id}/member/wheat/embraconWheat", req -> r.embrace(rooms, req));
        s.on("POST", "/api/chatroom/{id}/member/wheat/under", req -> r.under(rooms, req));
        s.on("POST", "/api/chatroom/{id}/mic", req -> {
            int id = r.managed(rooms, req, "id");
            JsonObject seat = r.seat(rooms, id, req.num("position", -1));
            seat.addProperty("is_lock", req.num("type", 0) == 1 ? 1 : 0);
            throw new ApiServer.Fail(200, 0, req.num("type", 0) == 1 ? "锁麦成功" : "解锁成功", null);
        });
        s.on("POST", "/api/chatroom/{id}/Managementwheat", req -> {
            JsonObject seat = r.seat(rooms, r.managed(rooms, req, "id"), req.num("position", -1));
            seat.addProperty("management_wheat", req.num("type", 0));
            throw new ApiServer.Fail(200, 0, req.num("type", 0) == 1 ? "已静麦" : "已开麦", null);
        });
        s.on("POST", "/api/chatroom/{id}/Managingmusic", req -> {
            JsonObject seat = r.seat(rooms, r.managed(rooms, req, "id"), req.num("position", -1));
            seat.addProperty("managing_music", req.num("type", 0));
            throw new ApiServer.Fail(200, 0, "设置成功", null);
        });
        // ---- bans and kicks ----
        s.on("POST", "/api/chatroom/{id}/member/gag", req -> {
            int id = r.managed(rooms, req, "id"), uid = req.num("uid", 0);
            r.outranks(rooms, req, id, uid);
            Set<Integer> g = r.set(r.gagged, id);
            if (!g.remove(uid)) {
                g.add(uid);
            }
            JsonObject shut = new JsonObject();
            shut.addProperty("is_gag", g.contains(uid) ? 1 : 0);
            return shut;
        });
        s.on("POST", "/api/chatroom/{id}/Management", req -> {
            int id = r.managed(rooms, req, "id"), uid = req.num("uid", 0);
            r.outranks(rooms, req, id, uid);
            if (req.num("management", 0) == 1) {
                r.set(r.screenBanned, id).add(uid);
            } else {
                r.set(r.screenBanned, id).remove(uid);
            }
            JsonObject m = new JsonObject();
            m.addProperty("management", r.set(r.screenBanned, id).contains(uid) ? 1 : 0);
            throw new ApiServer.Fail(200, 0, m.get("management").getAsInt() == 1 ? "已禁止公屏发言" : "已解除禁言", m);
        });
        s.on("POST", "/api/chatroom/{id}/Managements", req -> {
            int id = r.id(rooms, req);
            JsonObject m = new JsonObject();
            m.addProperty("management", r.set(r.screenBanned, id).contains(req.num("uid", 0)) ? 1 : 0);
            return m;
        });
        s.on("POST", "/api/chatroom/{id}/member/kick", req -> {
            int id = r.managed(rooms, req, "id"), uid = req.num("uid", 0);
            r.outranks(rooms, req, id, uid);
            if (!rooms.online(id).contains(uid)) {
                throw new ApiServer.Fail(400, 1104, "该用户不在房间内", null);
            }
            rooms.leave(uid);
            r.leaveSeat(rooms, id, uid);
            throw new ApiServer.Fail(200, 0, "已踢出房间", null);
        });
        // ---- gifts ----
        s.on("POST", "/api/chatroom/{id}/gift/reward", req -> r.reward(rooms, req));
        // ---- the lucky box ----
        s.on("GET", "/api/lottery/index", req -> {
            JsonObject play = new JsonObject();
            play.addProperty("describe", "开启宝箱，赢取礼物");
            JsonArray models = new JsonArray();
            for (JsonObject b : r.boxes.values()) {
                models.add(b);
            }
            play.add("lottery_model", models);
            JsonArray list = new JsonArray();
            list.add(play);
            return list;
        });
        s.on("POST", "/api/lottery/draw", req -> r.draw(req));
        s.on("GET", "/api/lottery/myHistory", req -> {
            int uid = RoomApi.uid(req.user());
            JsonArray list = new JsonArray();
            for (int i = r.draws.size() - 1; i >= 0; i--) {
                if (r.draws.get(i).get("uid").getAsInt() == uid) {
                    list.add(r.draws.get(i));
                }
            }
            return RoomApi.page(list, req);
        });
        s.on("GET", "/api/prize/{type}/rank", req -> {
            Map<Integer, Integer> won = new HashMap<>();
            for (JsonObject d : r.draws) {
                won.merge(d.get("uid").getAsInt(), d.get("value").getAsInt(), Integer::sum);
            }
            List<Map.Entry<Integer, Integer>> order = new ArrayList<>(won.entrySet());
            order.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : order) {
                JsonObject u = r.st.users.get(e.getKey()), row = new JsonObject();
                for (String k : new String[]{"nickname", "head", "sex", "age"}) {
                    if (u.has(k)) {
                        row.add(k, u.get(k));
                    }
                }
                row.addProperty("money", String.valueOf(e.getValue()));
                list.add(row);
            }
            return list;
        });
        s.on("GET", "/api/lottery/prizeList", req -> {
            JsonObject box = r.boxes.get(req.num("lottery_model_id", 0));
            if (box == null) {
                throw new ApiServer.Fail(400, 1201, "宝箱不存在", null);
            }
            JsonArray list = new JsonArray();
            for (int giftId : r.prizes(box)) {
                JsonObject g = r.gifts.get(giftId), p = new JsonObject();
                p.add("title", g.get("title"));
                p.add("cover", g.get("logo"));
                p.add("value", g.get("gift_value"));
                list.add(p);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalPage", 1);
            out.add("list", list);
            return out;
        });
    }

    // ---- rooms ----

    private JsonObject room(RoomApi rooms, ApiServer.Req req) throws ApiServer.Fail {
        JsonObject room = rooms.room(req.num("id", -1));
        if (room == null) {
            throw new ApiServer.Fail(400, 101, "聊天室不存在或者不可用", null);
        }
        return room;
    }

    private int id(RoomApi rooms, ApiServer.Req req) throws ApiServer.Fail {
        return room(rooms, req).get("id").getAsInt();
    }

    /** The room named by the request's field, when the caller manages it (role 1 or 2). */
    private int managed(RoomApi rooms, ApiServer.Req req, String field) throws ApiServer.Fail {
        int id = req.num(field, -1);
        if (rooms.room(id) == null) {
            throw new ApiServer.Fail(400, 101, "聊天室不存在或者不可用", null);
        }
        if (rooms.role(id, RoomApi.uid(req.user())) < 1) {
            throw new ApiServer.Fail(400, 1032, "没有权限", null);
        }
        return id;
    }

    /** A manager may act on ordinary members only, the owner on everyone but himself. */
    private void outranks(RoomApi rooms, ApiServer.Req req, int id, int uid) throws ApiServer.Fail {
        int me = RoomApi.uid(req.user());
        if (st.users.get(uid) == null) {
            throw new ApiServer.Fail(400, 1103, "用户不存在", null);
        }
        if (uid == me || rooms.role(id, uid) >= rooms.role(id, me)) {
            throw new ApiServer.Fail(400, 1032, "没有权限", null);
        }
    }

    private Set<Integer> set(Map<Integer, Set<Integer>> sets, int id) {
        return sets.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private Map<Integer, Integer> charm(int id) {
        return charm.computeIfAbsent(id, k -> new HashMap<>());
    }

    /** The room's seats: 1..mic_num (as its settings say now) and the host's 99. */
    private TreeMap<Integer, JsonObject> seats(RoomApi rooms, int id) {
        TreeMap<Integer, JsonObject> all = seats.computeIfAbsent(id, k -> new TreeMap<>());
        JsonObject room = rooms.room(id);
        int count = room.has("mic_num") ? room.get("mic_num").getAsInt() : 8;
        for (int p = 1; p <= count; p++) {
            if (!all.containsKey(p)) {
                all.put(p, emptySeat(p));
            }
        }
        if (!all.containsKey(HOST_SEAT)) {
            all.put(HOST_SEAT, emptySeat(HOST_SEAT));
        }
        while (all.lowerKey(HOST_SEAT) != null && all.lowerKey(HOST_SEAT) > count) {
            JsonObject gone = all.remove(all.lowerKey(HOST_SEAT));
            if (gone.get("uid").getAsInt() != 0) {
                queue(id).remove(gone.get("uid").getAsInt());
            }
        }
        return all;
    }

    private static JsonObject emptySeat(int position) {
        JsonObject seat = new JsonObject();
        seat.addProperty("position", position);
        seat.addProperty("uid", 0);
        seat.addProperty("is_lock", 0);
        seat.addProperty("management_wheat", 0);
        seat.addProperty("managing_music", 0);
        return seat;
    }

    private JsonObject seat(RoomApi rooms, int id, int position) throws ApiServer.Fail {
        JsonObject seat = seats(rooms, id).get(position);
        if (seat == null) {
            throw new ApiServer.Fail(400, 1102, "麦位不存在", null);
        }
        return seat;
    }

    private LinkedHashMap<Integer, Integer> queue(int id) {
        return queue.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    /** The seat the user sits on in the room, or 0. */
    public int seatOf(int roomId, int uid) {
        synchronized (st) {
            TreeMap<Integer, JsonObject> all = seats.get(roomId);
            if (all != null) {
                for (JsonObject seat : all.values()) {
                    if (seat.get("uid").getAsInt() == uid) {
                        return seat.get("position").getAsInt();
                    }
                }
            }
            return 0;
        }
    }

    /** The seat the user asked for in the room, or null when they are not in its queue. */
    public Integer queued(int roomId, int uid) {
        synchronized (st) {
            return queue(roomId).get(uid);
        }
    }

    /** Takes the user off the room's seats and out of its queue; the seat they left, or 0. */
    int leaveSeat(RoomApi rooms, int id, int uid) {
        queue(id).remove(uid);
        for (JsonObject seat : seats(rooms, id).values()) {
            if (seat.get("uid").getAsInt() == uid) {
                seat.addProperty("uid", 0);
                return seat.get("position").getAsInt();
            }
        }
        return 0;
    }

    /** Sits the user on the seat: it must exist, be free and unlocked; the user leaves any other seat. */
    private JsonObject sit(RoomApi rooms, int id, int uid, int position) throws ApiServer.Fail {
        if (!rooms.online(id).contains(uid)) {
            throw new ApiServer.Fail(400, 1104, "该用户不在房间内", null);
        }
        JsonObject seat = seat(rooms, id, position);
        if (seat.get("uid").getAsInt() == uid) {
            return seat;
        }
        if (seat.get("uid").getAsInt() != 0) {
            throw new ApiServer.Fail(400, 1105, "该麦位已有人", null);
        }
        if (seat.get("is_lock").getAsInt() == 1) {
            throw new ApiServer.Fail(400, 1106, "该麦位已锁", null);
        }
        if (position == HOST_SEAT && rooms.role(id, uid) < 1) {
            throw new ApiServer.Fail(400, 1032, "主持麦仅限房主和管理员", null);
        }
        leaveSeat(rooms, id, uid);
        seat.addProperty("uid", uid);
        return seat;
    }

    /** The first free, unlocked guest seat, preferring the one asked for. */
    private int freeSeat(RoomApi rooms, int id, int wanted) throws ApiServer.Fail {
        TreeMap<Integer, JsonObject> all = seats(rooms, id);
        JsonObject w = all.get(wanted);
        if (w != null && wanted != HOST_SEAT && w.get("uid").getAsInt() == 0 && w.get("is_lock").getAsInt() == 0) {
            return wanted;
        }
        for (JsonObject seat : all.headMap(HOST_SEAT).values()) {
            if (seat.get("uid").getAsInt() == 0 && seat.get("is_lock").getAsInt() == 0) {
                return seat.get("position").getAsInt();
            }
        }
        throw new ApiServer.Fail(400, 1107, "麦位已满", null);
    }

    /** wheat/on: the caller takes a seat (free-mic mode), or a manager lets a member up, on the seat asked or the first free one. */
    private Object onMic(RoomApi rooms, ApiServer.Req req) throws ApiServer.Fail {
        int id = id(rooms, req), me = RoomApi.uid(req.user()), uid = req.num("uid", 0), position = req.num("position", 0);
        if (uid == 0) {
            uid = me;
        }
        JsonObject room = rooms.room(id);
        if (uid != me) {
            managed(rooms, req, "id");
            position = freeSeat(rooms, id, position);
        } else if (rooms.role(id, me) < 1 && room.get("wheat_mode").getAsInt() == 1) {
            throw new ApiServer.Fail(400, 1108, "当前为抱麦模式,请申请上麦", null);
        }
        JsonObject seat = sit(rooms, id, uid, position), mic = new JsonObject();
        mic.add("position", seat.get("position"));
        throw new ApiServer.Fail(200, 0, "上麦成功", mic);
    }

    /**
     * embraconWheat: with uid 0 the caller asks for the seat (a manager, or anyone for seat 8, sits at once; others join
     * the queue); with a uid a manager holds that member on the seat.
     */
    private Object embrace(RoomApi rooms, ApiServer.Req req) throws ApiServer.Fail {
        int id = id(rooms, req), me = RoomApi.uid(req.user()), uid = req.num("uid", 0), position = req.num("position", 0);
        if (uid != 0 && uid != me) {
            managed(rooms, req, "id");
            sit(rooms, id, uid, position);
            throw new ApiServer.Fail(200, 0, "抱麦成功", null);
        }
        if (position == 8 || rooms.role(id, me) >= 1) {
            sit(rooms, id, me, position);
            throw new ApiServer.Fail(200, 0, "上麦成功", null);
        }
        seat(rooms, id, position);
        if (seatOf(id, me) != 0) {
            throw new ApiServer.Fail(400, 1109, "你已在麦上", null);
        }
        queue(id).put(me, position);
        throw new ApiServer.Fail(200, 0, "申请成功,请等待管理员同意", null);
    }

    /** wheat/under: uid 0 leaves the caller's own seat; a manager takes another member down. */
    private Object under(RoomApi rooms, ApiServer.Req req) throws ApiServer.Fail {
        int id = id(rooms, req), me = RoomApi.uid(req.user()), uid = req.num("uid", 0);
        if (uid == 0) {
            uid = me;
        }
        if (uid != me) {
            managed(rooms, req, "id");
        }
        int position = leaveSeat(rooms, id, uid);
        if (position == 0) {
            throw new ApiServer.Fail(400, 1110, "该用户不在麦上", null);
        }
        JsonObject mic = new JsonObject();
        mic.addProperty("position", position);
        throw new ApiServer.Fail(200, 0, "下麦成功", mic);
    }

    // ---- what the room screen shows ----

    private JsonObject userOf(int uid) {
        JsonObject u = st.users.get(uid), out = new JsonObject();
        out.addProperty("uid", uid);
        if (u != null) {
            for (String k : new String[]{"nickname", "head", "sex", "vip", "head_box"}) {
                if (u.has(k)) {
                    out.add(k, u.get(k));
                }
            }
        }
        return out;
    }

    private JsonObject info(RoomApi rooms, JsonObject room, int me) {
        int id = room.get("id").getAsInt(), owner = room.get("chatroom_uid").getAsInt();
        JsonObject info = room.deepCopy();
        info.remove("type");
        info.addProperty("beautiful_id", room.has("beautiful_id") ? room.get("beautiful_id").getAsString() : String.valueOf(id));
        info.addProperty("init_count", rooms.online(id).size());
        info.addProperty("role", rooms.role(id, me));
        info.addProperty("collection", set(followers, id).contains(me) ? 1 : 2);
        info.addProperty("is_joined", rooms.online(id).contains(me) ? 1 : 0);
        info.addProperty("is_gag", set(gagged, id).contains(me) ? 1 : 0);
        info.addProperty("is_send_screen", screenClosed.contains(id) ? 1 : 0);
        info.addProperty("is_apply_microphone", queue(id).isEmpty() ? 0 : 1); // someone waits for a seat (managers see a dot)
        info.addProperty("is_follow", me == owner ? 1 : 0);
        info.addProperty("url", "/rankings.html?chatroom_id=" + id);
        info.add("emcee", userOf(owner));
        String[] k = keys.computeIfAbsent(id, x -> new String[]{token(8), token(8)});
        info.addProperty("deskey", k[0]);
        info.addProperty("desvi", k[1]);
        JsonArray users = new JsonArray();
        for (JsonObject seat : seats(rooms, id).values()) {
            int uid = seat.get("uid").getAsInt();
            JsonObject u = uid == 0 ? new JsonObject() : userOf(uid);
            for (Map.Entry<String, com.google.gson.JsonElement> e : seat.entrySet()) {
                u.add(e.getKey(), e.getValue());
            }
            u.addProperty("is_gag", set(gagged, id).contains(uid) ? 1 : 0);
            u.addProperty("role", uid == 0 ? 0 : rooms.role(id, uid));
            if (seat.get("position").getAsInt() == HOST_SEAT) {
                info.add("chatroom_emcee", u);
                info.add("anchor_is_lock", seat.get("is_lock"));
            } else {
                users.add(u);
            }
        }
        info.add("users", users);
        List<Map.Entry<Integer, Integer>> order = new ArrayList<>(given.computeIfAbsent(id, x -> new HashMap<>()).entrySet());
        order.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray rank = new JsonArray();
        for (int i = 0; i < order.size(); i++) {
            JsonObject row = userOf(order.get(i).getKey());
            row.addProperty("money", String.valueOf(order.get(i).getValue()));
            row.addProperty("rk", i + 1);
            rank.add(row);
        }
        info.add("rank", rank);
        JsonObject draw = new JsonObject();
        draw.addProperty("open_chests", 1);
        info.add("draw_config", draw);
        info.addProperty("divination_config", 1);
        info.addProperty("limit_num", 6);
        return info;
    }

    /** A member's card as another member sees it. */
    private JsonObject card(RoomApi rooms, int id, int uid, int viewer) throws ApiServer.Fail {
        JsonObject u = st.users.get(uid);
        if (u == null) {
            throw new ApiServer.Fail(400, 1103, "用户不存在", null);
        }
        JsonObject c = userOf(uid);
        c.addProperty("uid", String.valueOf(uid));
        c.addProperty("age", u.has("age") ? u.get("age").getAsInt() : 0);
        c.addProperty("role", rooms.role(id, uid));
        c.addProperty("position", seatOf(id, uid));
        c.addProperty("is_gag", set(gagged, id).contains(uid) ? 1 : 0);
        c.addProperty("is_black", rooms.blackOf(id).contains(uid) ? 1 : 0);
        c.addProperty("is_follow", UserApi.instance.following(viewer).contains(uid) ? 1 : 0);
        c.addProperty("fans", MainApi.of(null).fans(uid).size());
        JsonObject car = new JsonObject();
        car.addProperty("img", u.has("car") ? u.get("car").getAsString() : "0");
        c.add("car", car);
        return c;
    }

    private String token(int n) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(chars.charAt(random.nextInt(chars.length())));
        }
        return b.toString();
    }

    // ---- looks and mini games ----

    private JsonArray looks() {
        String[] titles = {"开心", "大哭", "生气", "害羞", "点赞", "再见", "鼓掌", "晕"};
        JsonArray types = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(i + 1));
            t.addProperty("type", i + 1);
            t.addProperty("title", titles[i]);
            t.addProperty("icon", "look/" + (i + 1) + ".gif");
            types.add(t);
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", 1);
        group.addProperty("title", "表情");
        group.addProperty("icon", "look/group1.png");
        group.add("look_type", types);
        JsonArray list = new JsonArray();
        list.add(group);
        return list;
    }

    /** The result of a mini game (1 poker, 2 guess, 3 dice, 4 sort-mic, 5 magic number): an appointed one, else a draw. */
    private JsonObject miniGame(int uid, int type) throws ApiServer.Fail {
        String code = appointed.remove(uid + "/" + type);
        if (code == null) {
            switch (type) {
                case 1:
                    List<String> cards = new ArrayList<>();
                    while (cards.size() < 3) {
                        String card = "ABCD".charAt(random.nextInt(4)) + String.valueOf(1 + random.nextInt(13));
                        if (!cards.contains(card)) {
                            cards.add(card);
                        }
                    }
                    code = String.join(",", cards);
                    break;
                case 2:
                    code = String.valueOf("ABC".charAt(random.nextInt(3)));
                    break;
                case 3:
                    code = String.valueOf(1 + random.nextInt(6));
                    break;
                case 4:
                    code = String.valueOf(random.nextInt(9));
                    break;
                case 5:
                    code = random.nextInt(9) + "," + random.nextInt(9) + "," + random.nextInt(9);
                    break;
                default:
                    throw new ApiServer.Fail(400, 1111, "游戏不存在", null);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("set_code", code);
        return out;
    }

    // ---- gifts ----

    private Map<Integer, Integer> bag(int uid) {
        return bags.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public int bagCount(int uid, int giftId) {
        synchronized (st) {
            return bag(uid).getOrDefault(giftId, 0);
        }
    }

    public int charmOf(int roomId, int uid) {
        synchronized (st) {
            return charm(roomId).getOrDefault(uid, 0);
        }
    }

    /** The gift pages: what is on sale, then (id 901) what is in the caller's bag. */
    private JsonArray giftGroups(int uid) {
        JsonArray sale = new JsonArray(), mine = new JsonArray();
        for (JsonObject g : gifts.values()) {
            sale.add(g);
        }
        for (Map.Entry<Integer, Integer> e : bag(uid).entrySet()) {
            if (e.getValue() <= 0) {
                continue;
            }
            JsonObject g = gifts.get(e.getKey()).deepCopy();
            g.addProperty("num", e.getValue());
            mine.add(g);
        }
        JsonArray groups = new JsonArray();
        String[] titles = {"礼物", "背包"};
        JsonArray[] lists = {sale, mine};
        int[] ids = {1, BAG};
        for (int i = 0; i < 2; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("id", ids[i]);
            group.addProperty("title", titles[i]);
            group.add("redpacket", lists[i]);
            groups.add(group);
        }
        return groups;
    }

    /**
     * gift/reward: amount of one gift to each of uids (comma-joined), paid in diamonds, or (type 1) from the bag. Each
     * recipient must be in the room; their charm there grows by the gift's value.
     */
    private Object reward(RoomApi rooms, ApiServer.Req req) throws ApiServer.Fail {
        int id = id(rooms, req);
        JsonObject me = req.user();
        JsonObject gift = gifts.get(req.num("chatroom_redpacket_id", 0));
        if (gift == null) {
            throw new ApiServer.Fail(400, 1112, "礼物不存在", null);
        }
        int amount = req.num("amount", 0);
        if (amount <= 0) {
            throw new ApiServer.Fail(400, 1113, "请选择礼物数量", null);
        }
        List<Integer> to = new ArrayList<>();
        for (String s : req.need("uids").split(",")) {
            int uid;
            try {
                uid = Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail(400, 1114, "请选择打赏对象", null);
            }
            if (uid == RoomApi.uid(me)) {
                throw new ApiServer.Fail(400, 1115, "不能打赏自己", null);
            }
            if (!rooms.online(id).contains(uid)) {
                throw new ApiServer.Fail(400, 1114, "请选择打赏对象", null);
            }
            to.add(uid);
        }
        int count = amount * to.size(), value = gift.get("gift_value").getAsInt();
        if (req.num("type", 0) == 1) {
            int have = bagCount(RoomApi.uid(me), gift.get("id").getAsInt());
            if (have < count) {
                throw new ApiServer.Fail(400, 1116, "背包礼物数量不足", null);
            }
            bag(RoomApi.uid(me)).put(gift.get("id").getAsInt(), have - count);
        } else {
            double cost = (double) value * count;
            if (WalletApi.diamonds(me) < cost) {
                throw new ApiServer.Fail(400, 1117, "钻石不足,请充值", null);
            }
            me.addProperty("diamonds", WalletApi.diamonds(me) - cost);
        }
        for (int uid : to) {
            charm(id).merge(uid, value * amount, Integer::sum);
            rooms.gifted(id, RoomApi.uid(me), uid, value * amount);
            MainApi.of(null).rewarded(RoomApi.uid(me), uid, gift.get("id").getAsInt(), amount);
            JsonObject u = st.users.get(uid);
            u.addProperty("charm", (u.has("charm") ? u.get("charm").getAsInt() : 0) + value * amount);
        }
        given.computeIfAbsent(id, x -> new HashMap<>()).merge(RoomApi.uid(me), value * count, Integer::sum);
        throw new ApiServer.Fail(200, 0, "打赏成功", null);
    }

    // ---- the lucky box ----

    /** The gifts a box can give: those worth at most five times its price. */
    private List<Integer> prizes(JsonObject box) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject g : gifts.values()) {
            if (g.get("gift_value").getAsInt() <= 5 * box.get("price").getAsInt()) {
                out.add(g.get("id").getAsInt());
            }
        }
        return out;
    }

    /** lottery/draw: count openings of a box, paid in diamonds; each opening puts one of its prizes in the bag. */
    private Object draw(ApiServer.Req req) throws ApiServer.Fail {
        JsonObject me = req.user();
        JsonObject box = boxes.get(req.num("lottery_model_id", 0));
        int count = req.num("count", 0);
        if (box == null || box.get("lottery_id").getAsInt() != req.num("lottery_id", 0)) {
            throw new ApiServer.Fail(400, 1201, "宝箱不存在", null);
        }
        if (count != 1 && count != 10 && count != 100) {
            throw new ApiServer.Fail(400, 1202, "开启次数不正确", null);
        }
        double cost = box.get("price").getAsDouble() * count;
        if (WalletApi.diamonds(me) < cost) {
            throw new ApiServer.Fail(400, 1203, "余额不足", null);
        }
        me.addProperty("diamonds", WalletApi.diamonds(me) - cost);
        List<Integer> prizes = prizes(box);
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            won.merge(prizes.get(random.nextInt(prizes.size())), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : won.entrySet()) {
            JsonObject g = gifts.get(e.getKey()), p = new JsonObject();
            bag(RoomApi.uid(me)).merge(e.getKey(), e.getValue(), Integer::sum);
            p.addProperty("prize_id", e.getKey());
            p.addProperty("chatroom_redpacket_id", e.getKey());
            p.add("title", g.get("title"));
            p.add("img", g.get("logo"));
            p.add("value", g.get("gift_value"));
            p.addProperty("num", e.getValue());
            list.add(p);
            JsonObject d = new JsonObject();
            d.add("uid", me.get("uid"));
            for (String k : new String[]{"nickname", "head", "sex", "age"}) {
                if (me.has(k)) {
                    d.add(k, me.get(k));
                }
            }
            d.add("title", g.get("title"));
            d.add("cover", g.get("logo"));
            d.addProperty("count", e.getValue());
            d.addProperty("value", g.get("gift_value").getAsInt() * e.getValue());
            d.addProperty("time", System.currentTimeMillis() / 1000);
            draws.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("userLuckyValue", 0);
        out.add("prizeList", list);
        return out;
    }
}
