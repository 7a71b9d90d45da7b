/*
 * Part of the stand-in API server: the main shell's endpoints. The home page's banners, the rank marquee and
 * guess-you-like (read from the rooms of RoomApi and who is in them), the flash-chat home, the mine tab's own profile with its counts and news, another user's live room, gift walls, and the request demo's search suggestions.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

public final class MainApi {
    private static MainApi instance;
    private final Store st;
    /** Banners as an operator published them: title, imgpic, type, urlid, address, delivery (slot), banner_category. */
    public final List<JsonObject> banners = new ArrayList<>();
    /** Gifts given: {from, to, gift, count}, as the room's reward endpoint reports them through rewarded(). */
    private final List<int[]> rewards = new ArrayList<>();
    /** Per user: the fans they had when they last asked for their news. */
    private final Map<Integer, Set<Integer>> fansSeen = new HashMap<>();
    /** The operator's service phone that the mine tab dials. */
    private final String serviceMobile = "4000000000";

    private MainApi(Store st) {
        this.st = st;
    }

    /** This server's main-shell state, for the other areas' endpoints (gifts given, fans). */
    public static MainApi of(ApiServer s) {
        return instance;
    }

    static void register(ApiServer s) {
        MainApi m = instance = new MainApi(s.store);
        // Banner groups of a category, one per slot (delivery), in the order first published.
        s.on("GET", "/api/banner/chatroom/list", req -> {
            int category = req.num("banner_category", 0);
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject b : m.banners) {
                if (b.get("banner_category").getAsInt() != category) {
                    continue;
                }
                groups.computeIfAbsent(b.get("delivery").getAsString(), k -> new JsonArray()).add(b);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("delivery", g.getKey());
                group.add("data", g.getValue());
                out.add(group);
            }
            return out;
        });
        // The banners of the given slots (comma-joined) in a category.
        s.on("GET", "/api/banner/list", req -> {
            List<String> slots = Arrays.asList(req.need("delivery").split(","));
            int category = req.num("banner_category", 0);
            JsonArray out = new JsonArray();
            for (JsonObject b : m.banners) {
                if (b.get("banner_category").getAsInt() == category && slots.contains(b.get("delivery").getAsString())) {
                    out.add(b);
                }
            }
            return out;
        });
        // The request demo's search suggestions, in the suggest service's own shape (not the envelope): the stored
        // words (room titles, nicknames) that contain q, each with how many records bear it.
        s.on("GET", "/sug", req -> {
            String q = req.need("q");
            List<JsonElement> words = new ArrayList<>();
            for (JsonObject room : m.rooms().rooms.values()) {
                words.add(room.get("title"));
            }
            for (JsonObject u : m.st.users.values()) {
                words.add(u.get("nickname"));
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement w : words) {
                if (w != null && !w.isJsonNull() && w.getAsString().contains(q)) {
                    counts.merge(w.getAsString(), 1, Integer::sum);
                }
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonArray pair = new JsonArray();
                pair.add(c.getKey());
                pair.add(String.valueOf(c.getValue()));
                result.add(pair);
            }
            JsonObject entity = new JsonObject();
            entity.add("result", result);
            return new MockResponse().setBody(ApiServer.encode(entity.toString()));
        });
        // Flash chat on the home page: how many users take flash chats now.
        s.on("GET", "/api/shortChat/home", req -> {
            req.user();
            int roles = 0;
            for (JsonObject u : m.st.users.values()) {
                if (num(u, "is_short_chat_role") == 1) {
                    roles++;
                }
            }
            JsonObject home = new JsonObject();
            home.addProperty("role_num", roles);
            return home;
        });
        // The busiest rooms for the marquee: title, owner's line and up to three heads of those in it.
        s.on("GET", "/api/chatroom/rank/three", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject room : m.openRooms()) {
                if (out.size() >= req.num("row", 3)) {
                    break;
                }
                JsonObject row = new JsonObject();
                row.add("name", room.get("title"));
                row.addProperty("describe", m.rooms().online(room.get("id").getAsInt()).size() + "人在线");
                JsonArray heads = new JsonArray();
                for (int uid : m.rooms().online(room.get("id").getAsInt())) {
                    if (heads.size() == 3) {
                        break;
                    }
                    JsonObject h = new JsonObject();
                    h.add("head", m.st.users.get(uid).get("head"));
                    heads.add(h);
                }
                row.add("list", heads);
                out.add(row);
            }
            return out;
        });
        // Other users: those in a room first, then the newest (status 1: open their room; 2: open their profile).
        s.on("GET", "/api/chatroom/you-like", req -> {
            int me = uid(req.user());
            List<JsonObject> inRoom = new ArrayList<>(), others = new ArrayList<>();
            for (JsonObject u : m.st.users.values()) {
                int uid = uid(u);
                if (uid == me || num(u, "is_visitor") == 1) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String f : new String[]{"uid", "nickname", "head", "sex", "vip_cover"}) {
                    if (u.has(f)) {
                        row.add(f, u.get(f));
                    }
                }
                row.add("tags", u.has("sign") ? u.get("sign") : u.get("nickname"));
                JsonObject room = m.roomOf(uid);
                row.addProperty("chatroom_id", room == null ? 0 : room.get("id").getAsInt());
                row.addProperty("chatroom_status", room == null ? 2 : 1);
                if (room == null) {
                    others.add(0, row);
                } else {
                    inRoom.add(row);
                }
            }
            inRoom.addAll(others);
            return UserApi.page(inRoom, req);
        });
        // The caller's own profile with the counts of the mine tab.
        s.on("GET", "/api/user/info", req -> {
            JsonObject u = req.user(), r = new JsonObject();
            int uid = uid(u);
            for (String f : new String[]{"uid", "nickname", "head", "head_box"}) {
                if (u.has(f)) {
                    r.add(f, u.get(f));
                }
            }
            r.add("beautiful_uid", u.has("beautiful_uid") ? u.get("beautiful_uid") : u.get("uid"));
            r.addProperty("follow", String.valueOf(m.users().following(uid).size()));
            r.addProperty("fans", String.valueOf(m.fans(uid).size()));
            r.addProperty("service_mobile", m.serviceMobile);
            r.addProperty("authentication", u.has("realname") ? 1 : 0);
            // anchor application: -1 none, 0 under review, 1 passed, 2 refused
            r.addProperty("has_wechat", u.has("anchor_status") ? u.get("anchor_status").getAsInt() : -1);
            r.addProperty("diamonds", u.has("diamonds") ? u.get("diamonds").getAsDouble() : 0);
            return r;
        });
        // The caller's news by kind (1: fans gained since last asked); each kind is seen once asked.
        s.on("GET", "/api/common/v2/userHistory", req -> {
            int uid = uid(req.user());
            JsonArray out = new JsonArray();
            for (String type : req.need("type").split(",")) {
                if (!"1".equals(type)) {
                    continue;
                }
                Set<Integer> fans = m.fans(uid), seen = m.fansSeen.getOrDefault(uid, new HashSet<>());
                int fresh = 0;
                for (int f : fans) {
                    if (!seen.contains(f)) {
                        fresh++;
                    }
                }
                m.fansSeen.put(uid, fans);
                JsonObject row = new JsonObject();
                row.addProperty("id", 1);
                row.addProperty("num", fresh);
                out.add(row);
            }
            return out;
        });
        // The room the user is in now (0 when none).
        s.on("GET", "/api/user/userHomeCount", req -> {
            req.user();
            JsonObject room = m.roomOf(Integer.parseInt(req.need("uid")));
            JsonObject r = new JsonObject();
            r.addProperty("chatroom_id", room == null ? 0 : room.get("id").getAsInt());
            if (room != null) {
                r.add("easemob_chatroom_id", room.get("easemob_chatroom_id"));
            }
            return r;
        });
        // The gifts a user received (type 1), gave (2) or both (3), counted per gift, with both totals.
        s.on("GET", "/api/user/userGiftWall", req -> {
            req.user();
            int uid = Integer.parseInt(req.need("uid")), type = req.num("type", 3);
            int income = 0, expend = 0;
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (int[] r : m.rewards) {
                boolean in = r[1] == uid, out = r[0] == uid;
                if (in) {
                    income += r[3];
                }
                if (out) {
                    expend += r[3];
                }
                if (in && type != 2 || out && type != 1) {
                    counts.merge(r[2], r[3], Integer::sum);
                }
            }
            JsonObject wall = new JsonObject();
            wall.add("income", count(income));
            wall.add("expend", count(expend));
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                JsonObject g = RoomInsideApi.of(s).gifts.get(e.getKey()), row = new JsonObject();
                row.add("title", g == null ? null : g.get("title"));
                row.add("logo", g == null ? null : g.get("logo"));
                row.addProperty("medal", e.getValue());
                list.add(row);
            }
            wall.add("list", list);
            return wall;
        });
    }

    /** Told by the room's reward endpoint: count of a gift went from one user to another. */
    void rewarded(int from, int to, int giftId, int count) {
        rewards.add(new int[]{from, to, giftId, count});
    }

    private RoomApi rooms() {
        return RoomApi.of(null);
    }

    private UserApi users() {
        return UserApi.instance;
    }

    Set<Integer> fans(int uid) {
        Set<Integer> fans = new HashSet<>();
        for (int u : st.users.keySet()) {
            if (users().following(u).contains(uid)) {
                fans.add(u);
            }
        }
        return fans;
    }

    /** Open rooms shown on the home page, most people first. */
    private List<JsonObject> openRooms() {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject room : rooms().rooms.values()) {
            if (num(room, "chatroom_status") == 1 && num(room, "is_show_index") == 1) {
                open.add(room);
            }
        }
        open.sort((a, b) -> rooms().online(b.get("id").getAsInt()).size() - rooms().online(a.get("id").getAsInt()).size());
        return open;
    }

    private JsonObject roomOf(int uid) {
        for (JsonObject room : rooms().rooms.values()) {
            if (rooms().online(room.get("id").getAsInt()).contains(uid)) {
                return room;
            }
        }
        return null;
    }

    private static JsonObject count(int n) {
        JsonObject c = new JsonObject();
        c.addProperty("num", String.valueOf(n));
        return c;
    }

    private static int num(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsInt() : 0;
    }

    private static int uid(JsonObject u) {
        return u.get("uid").getAsInt();
    }
}
