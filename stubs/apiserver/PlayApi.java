/*
 * Part of the stand-in API server: the play-with area. A catalogue of game categories, their service
 * types, units and price tiers, and tags; the listings users publish (audit state, price tier, start/stop);
 * the orders placed on listings moving through their states, and appeals on them; each move of an order is told to
 * both its parties through the IM service.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayApi {
    /** Order states, as the app's OrderStaus names them. */
    public static final int WAITING_ACCEPT = 2, DOING = 3, SERVICE_DONE = 4, TO_RATE = 5, APPEAL = 6,
            CANCELLED = 9, FINISHED = 99;
    /** Audit states of a listing: 0 waiting, 1 passed, 2 refused. */
    public static final int AUDITING = 0, PASSED = 1;
    /**
     * Order notices (the extra "type" of the system account's P2P messages): the app takes 301-399 as order notices
     * and its chat order panel reloads on 301, 302, 305 and 313 only; every move below changes that panel, so each
     * goes out as one of those: placed, accepted, cancelled (by the customer, or declined by the player), and the
     * customer's word on a served order (completed, or an appeal withdrawn).
     */
    static final int NOTICE_PLACED = 301, NOTICE_ACCEPTED = 302, NOTICE_CANCELLED = 305, NOTICE_SERVED = 313;
    private static PlayApi instance;

    /** Categories with their game items (addServiceInfo), service types by game item, tags by category. */
    final JsonArray categories = new JsonArray();
    private final Map<Integer, JsonArray> typesByGame = new LinkedHashMap<>();
    private final Map<Integer, JsonArray> tagsByCategory = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> listings = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private int nextListing = 1, nextOrder = 1, nextFeedback = 1;

    private PlayApi() {
    }

    /** The play-with part of the running server. */
    public static PlayApi get() {
        return instance;
    }

    static void register(ApiServer s) {
        PlayApi p = new PlayApi();
        instance = p;
        p.catalogue();
        s.on("GET", "/api/addser/addsercategory", req -> p.categories);
        s.on("GET", "/api/addser/addsertwocategory", req -> {
            req.user();
            JsonArray types = p.typesByGame.get(req.num("id", -1));
            if (types == null) {
                throw fail("没有该游戏");
            }
            JsonArray out = types.deepCopy();
            for (JsonElement t : out) {
                for (JsonElement u : t.getAsJsonObject().getAsJsonArray("addServiceInfo")) {
                    p.markSatisfied(u.getAsJsonObject().getAsJsonArray("price"), req.user());
                }
            }
            return out;
        });
        s.on("GET", "/api/addser/addertag", req -> {
            JsonArray tags = p.tagsByCategory.get(req.num("id", -1));
            if (tags == null) {
                throw fail("没有该分类");
            }
            return tags;
        });
        s.on("GET", "/api/great/url", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", "http://h5.app.example/main/template/index.html?name=great_god_treaty");
            return o;
        });
        s.on("GET", "/api/adder/useradder", req -> {
            int uid = uid(req.user());
            JsonArray out = new JsonArray();
            for (JsonObject l : p.listings.values()) {
                if (l.get("uid").getAsInt() == uid) {
                    out.add(p.view(l, req.user()));
                }
            }
            return out;
        });
        // the players list: passed listings taking orders, of a game item (0: all) and a sex (0: all);
        // order 1 the most served first, 2 the lowest price first
        s.on("GET", "/api/adder/index", req -> {
            int game = req.num("game_id", 0), sex = req.num("sex", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : p.listings.values()) {
                JsonObject u = s.store.users.get(l.get("uid").getAsInt()), v = p.view(l, u), row = new JsonObject();
                if (l.get("is_audit").getAsInt() != PASSED || l.get("stop_order").getAsInt() != 0
                        || game != 0 && game != l.get("game_id").getAsInt() || sex != 0 && sex != u.get("sex").getAsInt()) {
                    continue;
                }
                row.add("uid", l.get("uid"));
                row.add("name", u.get("nickname"));
                for (String k : new String[]{"head", "city", "voice", "voice_time"}) {
                    if (u.has(k) && (!k.equals("city") || l.get("is_display_position").getAsInt() == 1)) {
                        row.add(k, u.get(k));
                    }
                }
                row.add("game_title", l.get("title"));
                for (String k : new String[]{"price", "units", "order_count"}) {
                    row.add(k, v.get(k));
                }
                rows.add(row);
            }
            rows.sort(req.num("order", 1) == 2 ? Comparator.comparingInt(r -> r.get("price").getAsInt())
                    : Comparator.comparingInt(r -> -r.get("order_count").getAsInt()));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return RoomApi.page(out, req);
        });
        s.on("POST", "/api/adder/releaseadder", req -> {
            JsonObject user = req.user();
            int game = req.num("game_id", -1);
            JsonObject price = p.findPrice(game, req.num("adder_game_id", -1), req.num("adder_service_id", -1),
                    req.num("adder_service_price_id", -1));
            if (price == null) {
                throw fail("请选择服务项目");
            }
            if (!p.satisfied(price, user)) {
                throw fail("该价格需要接单" + price.get("limit_count").getAsString() + "次");
            }
            String cover = req.need("service_path");
            JsonObject l = new JsonObject();
            l.addProperty("id", p.nextListing++);
            l.addProperty("uid", uid(user));
            l.addProperty("game_id", game);
            l.addProperty("adder_game_id", req.num("adder_game_id", -1));
            l.addProperty("adder_service_id", req.num("adder_service_id", -1));
            l.addProperty("adder_service_price_id", price.get("id").getAsInt());
            l.addProperty("title", p.gameItem(game).get("title").getAsString());
            l.addProperty("tag_ids", p.checkTags(p.categoryOf(game), req.str("tag")));
            l.addProperty("content", req.need("content"));
            l.addProperty("service_path", cover);
            l.addProperty("is_display_position", 1);
            l.addProperty("is_audit", AUDITING);
            l.addProperty("stop_order", 1);
            l.addProperty("star", 0f);
            p.listings.put(l.get("id").getAsInt(), l);
            JsonObject out = new JsonObject();
            out.addProperty("qq", "");
            return out;
        });
        s.on("GET", "/api/adder/editinfo", req -> {
            JsonObject l = p.own(req, "adderId");
            JsonObject o = new JsonObject();
            o.addProperty("id", l.get("id").getAsInt());
            o.addProperty("game_id", l.get("game_id").getAsInt());
            o.addProperty("adder_game_id", l.get("adder_game_id").getAsInt());
            o.addProperty("tags", l.get("tag_ids").getAsString());
            List<String> chosen = Arrays.asList(l.get("tag_ids").getAsString().split(","));
            JsonArray tags = p.tagsByCategory.get(p.categoryOf(l.get("game_id").getAsInt())).deepCopy();
            for (JsonElement t : tags) {
                JsonObject tag = t.getAsJsonObject();
                tag.addProperty("is_select", chosen.contains(tag.get("id").getAsString()) ? 1 : 0);
            }
            o.add("tag", tags);
            o.addProperty("content", l.get("content").getAsString());
            o.addProperty("service_path", l.get("service_path").getAsString());
            o.addProperty("image_path", l.get("service_path").getAsString());
            o.addProperty("is_service_path", 1);
            o.addProperty("is_display_position", l.get("is_display_position").getAsInt());
            return o;
        });
        s.on("POST", "/api/adder/updateadder", req -> {
            JsonObject l = p.own(req, "adderId");
            String tags = p.checkTags(p.categoryOf(l.get("game_id").getAsInt()), req.str("tags"));
            l.addProperty("content", req.need("content"));
            l.addProperty("service_path", req.need("service_path"));
            l.addProperty("tag_ids", tags);
            l.addProperty("is_display_position", req.num("is_display_position", 1));
            // changed content is audited again
            l.addProperty("is_audit", AUDITING);
            JsonObject out = new JsonObject();
            out.addProperty("qq", "");
            return out;
        });
        s.on("POST", "/api/adder/deleteuseradder", req -> {
            JsonObject l = p.own(req, "id");
            for (JsonObject o : p.orders.values()) {
                int st = o.get("status").getAsInt();
                if (o.get("adder_id").getAsInt() == l.get("id").getAsInt() && st >= WAITING_ACCEPT && st <= APPEAL && st != TO_RATE) {
                    throw fail("该服务还有未完成的订单");
                }
            }
            p.listings.remove(l.get("id").getAsInt());
            return null;
        });
        s.on("POST", "/api/adder/beginadder", req -> {
            JsonObject l = p.own(req, "id");
            if (l.get("is_audit").getAsInt() != PASSED) {
                throw fail("审核通过后才能接单");
            }
            l.addProperty("stop_order", 0);
            return null;
        });
        s.on("POST", "/api/adder/stopadder", req -> {
            p.own(req, "id").addProperty("stop_order", 1);
            return null;
        });
        s.on("POST", "/api/adder/updateprice", req -> {
            JsonObject l = p.own(req, "id");
            if (l.get("is_audit").getAsInt() != PASSED) {
                throw fail("审核中无法编辑");
            }
            if (l.get("stop_order").getAsInt() == 0) {
                throw fail("请停止接单");
            }
            JsonObject price = p.findPrice(l.get("game_id").getAsInt(), l.get("adder_game_id").getAsInt(),
                    l.get("adder_service_id").getAsInt(), req.num("priceId", -1));
            if (price == null) {
                throw fail("没有该价格");
            }
            if (!p.satisfied(price, req.user())) {
                throw fail("需要接单" + price.get("limit_count").getAsString() + "次");
            }
            l.addProperty("adder_service_price_id", price.get("id").getAsInt());
            return null;
        });
        s.on("GET", "/api/adderorder/chatindex/{uid}", req -> {
            int me = uid(req.user()), peer = req.num("uid", -1);
            JsonObject last = null;
            for (JsonObject o : p.orders.values()) {
                int a = o.get("uid").getAsInt(), b = o.get("to_uid").getAsInt();
                if (a == me && b == peer || a == peer && b == me) {
                    last = o;
                }
            }
            return last;
        });
        s.on("POST", "/api/adder/order/{order_id}/receive", req -> {
            JsonObject o = p.order(req, "to_uid", WAITING_ACCEPT);
            o.addProperty("status", DOING);
            notice(o, NOTICE_ACCEPTED, "订单已接单");
            return null;
        });
        s.on("POST", "/api/adder/order/{orderid}/cancel", req -> {
            req.vars.put("order_id", req.vars.get("orderid"));
            JsonObject o = p.order(req, "uid", WAITING_ACCEPT);
            o.addProperty("status", CANCELLED);
            notice(o, NOTICE_CANCELLED, "订单已取消");
            return null;
        });
        s.on("POST", "/api/adder/order/{order_id}/complete", req -> {
            JsonObject o = p.order(req, "uid", SERVICE_DONE);
            o.addProperty("status", TO_RATE);
            notice(o, NOTICE_SERVED, "订单已完成");
            return null;
        });
        s.on("POST", "/api/adder/order/{order_id}/feedback/{feedback_id}/cancel", req -> {
            JsonObject o = p.order(req, "uid", APPEAL);
            if (!o.get("feedback_id").getAsString().equals(req.vars.get("feedback_id"))) {
                throw fail("没有该申诉");
            }
            o.addProperty("status", o.get("status_before_appeal").getAsInt());
            o.addProperty("feedback_id", "0");
            notice(o, NOTICE_SERVED, "申诉已撤销");
            return null;
        });
    }

    /** An order that a customer placed and paid for on the web pages (outside the app), waiting for the player. */
    public JsonObject placeOrder(int customerUid, int listingId, int nums) {
        JsonObject l = listings.get(listingId);
        JsonObject price = priceOf(l);
        JsonObject o = new JsonObject();
        o.addProperty("id", nextOrder++);
        o.addProperty("uid", customerUid);
        o.addProperty("to_uid", l.get("uid").getAsInt());
        o.addProperty("adder_id", listingId);
        o.addProperty("status", WAITING_ACCEPT);
        o.addProperty("games_title", l.get("title").getAsString());
        o.addProperty("units", price.get("units").getAsString());
        o.addProperty("price", price.get("price").getAsInt());
        o.addProperty("nums", nums);
        o.addProperty("feedback_id", "0");
        orders.put(o.get("id").getAsInt(), o);
        notice(o, NOTICE_PLACED, "新订单");
        return o;
    }

    /** The player declines a waiting order on the web page the chat's order panel opens. */
    public void decline(int orderId) {
        JsonObject o = orders.get(orderId);
        o.addProperty("status", CANCELLED);
        notice(o, NOTICE_CANCELLED, "订单已被拒绝");
    }

    /** Tells the customer and the player that the order moved, from the account the app takes as the system ("admin"). */
    private static void notice(JsonObject o, int type, String text) {
        for (String party : new String[]{"uid", "to_uid"}) {
            IMMessage m = MessageBuilder.createTextMessage(o.get(party).getAsString(), SessionTypeEnum.P2P,
                    text + ": " + o.get("games_title").getAsString());
            m.setRemoteExtension(Collections.singletonMap("type", (Object) type));
            NIMHub.get().send("admin", m);
        }
    }

    /** The customer's appeal on an order (filed on the web pages); withdrawing it restores the state. */
    public String appeal(int orderId) {
        JsonObject o = orders.get(orderId);
        o.addProperty("status_before_appeal", o.get("status").getAsInt());
        o.addProperty("status", APPEAL);
        o.addProperty("feedback_id", String.valueOf(nextFeedback++));
        return o.get("feedback_id").getAsString();
    }

    private static ApiServer.Fail fail(String info) {
        return new ApiServer.Fail(422, 422, info, null);
    }

    private static int uid(JsonObject user) {
        return user.get("uid").getAsInt();
    }

    /** The caller's listing named by the parameter; another user's listing is refused. */
    private JsonObject own(ApiServer.Req req, String param) throws ApiServer.Fail {
        JsonObject l = listings.get(req.num(param, -1));
        if (l == null) {
            throw fail("服务不存在");
        }
        if (l.get("uid").getAsInt() != uid(req.user())) {
            throw new ApiServer.Fail(403, 403, "无权操作", null);
        }
        return l;
    }

    /** The order of the path, when the caller is its party of that role and it is in the given state. */
    private JsonObject order(ApiServer.Req req, String role, int status) throws ApiServer.Fail {
        JsonObject o = orders.get(req.num("order_id", -1));
        if (o == null) {
            throw fail("订单不存在");
        }
        if (o.get(role).getAsInt() != uid(req.user())) {
            throw fail("无权操作该订单");
        }
        if (o.get("status").getAsInt() != status) {
            throw fail("订单状态已改变");
        }
        return o;
    }

    /** Orders this user served to the end. */
    private int served(JsonObject user) {
        int n = 0;
        for (JsonObject o : orders.values()) {
            int st = o.get("status").getAsInt();
            if (o.get("to_uid").getAsInt() == uid(user) && (st == TO_RATE || st == FINISHED)) {
                n++;
            }
        }
        return n;
    }

    private boolean satisfied(JsonObject price, JsonObject user) {
        return served(user) >= price.get("limit_count").getAsInt();
    }

    private void markSatisfied(JsonArray prices, JsonObject user) {
        for (JsonElement e : prices) {
            JsonObject pr = e.getAsJsonObject();
            pr.addProperty("is_satisfied", satisfied(pr, user) ? 1 : 0);
        }
    }

    /** A listing as its owner's list shows it: the price, the tags, the tiers of its unit, the orders served. */
    private JsonObject view(JsonObject l, JsonObject user) {
        JsonObject v = l.deepCopy();
        JsonObject price = priceOf(l);
        v.addProperty("units", price.get("units").getAsString());
        v.addProperty("price", price.get("price").getAsInt());
        JsonArray tags = new JsonArray();
        for (JsonElement t : tagsByCategory.get(categoryOf(l.get("game_id").getAsInt()))) {
            if (Arrays.asList(l.get("tag_ids").getAsString().split(",")).contains(t.getAsJsonObject().get("id").getAsString())) {
                tags.add(t);
            }
        }
        v.add("tags", tags);
        JsonArray tiers = unitOf(l).getAsJsonArray("price").deepCopy();
        markSatisfied(tiers, user);
        v.add("different_price", tiers);
        int count = 0;
        for (JsonObject o : orders.values()) {
            int st = o.get("status").getAsInt();
            if (o.get("adder_id").equals(l.get("id")) && (st == TO_RATE || st == FINISHED)) {
                count++;
            }
        }
        v.addProperty("order_count", String.valueOf(count));
        return v;
    }

    private JsonObject unitOf(JsonObject l) {
        for (JsonElement t : typesByGame.get(l.get("game_id").getAsInt())) {
            if (t.getAsJsonObject().get("id").getAsInt() != l.get("adder_game_id").getAsInt()) {
                continue;
            }
            for (JsonElement u : t.getAsJsonObject().getAsJsonArray("addServiceInfo")) {
                if (u.getAsJsonObject().get("id").getAsInt() == l.get("adder_service_id").getAsInt()) {
                    return u.getAsJsonObject();
                }
            }
        }
        throw new IllegalStateException("listing without a unit");
    }

    private JsonObject priceOf(JsonObject l) {
        return findPrice(l.get("game_id").getAsInt(), l.get("adder_game_id").getAsInt(),
                l.get("adder_service_id").getAsInt(), l.get("adder_service_price_id").getAsInt());
    }

    /** The price tier, when game item, type, unit and tier belong together. */
    private JsonObject findPrice(int game, int type, int unit, int priceId) {
        JsonArray types = typesByGame.get(game);
        if (types == null) {
            return null;
        }
        for (JsonElement t : types) {
            if (t.getAsJsonObject().get("id").getAsInt() != type) {
                continue;
            }
            for (JsonElement u : t.getAsJsonObject().getAsJsonArray("addServiceInfo")) {
                if (u.getAsJsonObject().get("id").getAsInt() != unit) {
                    continue;
                }
                for (JsonElement pr : u.getAsJsonObject().getAsJsonArray("price")) {
                    if (pr.getAsJsonObject().get("id").getAsInt() == priceId) {
                        return pr.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private JsonObject gameItem(int game) {
        for (JsonElement c : categories) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("addServiceInfo")) {
                if (i.getAsJsonObject().get("id").getAsInt() == game) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private int categoryOf(int game) {
        for (JsonElement c : categories) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("addServiceInfo")) {
                if (i.getAsJsonObject().get("id").getAsInt() == game) {
                    return c.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return -1;
    }

    /** 1 to 5 known tag ids of the category, as "3,7". */
    private String checkTags(int category, String tags) throws ApiServer.Fail {
        if (tags == null || tags.isEmpty()) {
            throw fail("请选择标签");
        }
        List<String> known = new ArrayList<>();
        for (JsonElement t : tagsByCategory.get(category)) {
            known.add(t.getAsJsonObject().get("id").getAsString());
        }
        String[] ids = tags.split(",");
        if (ids.length > 5) {
            throw fail("最多选择5个标签");
        }
        for (String id : ids) {
            if (!known.contains(id)) {
                throw fail("标签不存在");
            }
        }
        return tags;
    }

    // ---- the catalogue the server is set up with ----

    private void catalogue() {
        JsonObject games = category(1, "游戏", item(11, "王者荣耀"), item(12, "和平精英"));
        JsonObject fun = category(2, "娱乐", item(21, "连麦聊天"), item(22, "唱歌"));
        categories.add(games);
        categories.add(fun);
        typesByGame.put(11, array(type(101, "上分", unit(201, "局", price(301, 10, 0, "局"), price(302, 20, 2, "局"), price(303, 50, 10, "局"))),
                type(102, "娱乐陪玩", unit(202, "小时", price(304, 20, 0, "小时"), price(305, 40, 5, "小时")))));
        typesByGame.put(12, array(type(103, "吃鸡陪玩", unit(203, "局", price(306, 10, 0, "局"), price(307, 30, 3, "局")))));
        typesByGame.put(21, array(type(104, "哄睡", unit(204, "半小时", price(308, 5, 0, "半小时"), price(309, 15, 5, "半小时")))));
        typesByGame.put(22, array(type(105, "点歌", unit(205, "首", price(310, 2, 0, "首")))));
        tagsByCategory.put(1, array(tag(1, "技术流"), tag(2, "声音好听"), tag(3, "幽默"), tag(4, "耐心"), tag(5, "带飞"), tag(6, "萌新友好")));
        tagsByCategory.put(2, array(tag(7, "温柔"), tag(8, "治愈"), tag(9, "御姐音"), tag(10, "少年音")));
    }

    private static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) {
            a.add(i);
        }
        return a;
    }

    private static JsonObject named(int id, int levels, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("levels", levels);
        o.addProperty("title", title);
        return o;
    }

    private static JsonObject category(int id, String title, JsonObject... items) {
        JsonObject c = named(id, 1, title);
        c.addProperty("cover", "");
        c.add("addServiceInfo", array(items));
        return c;
    }

    private static JsonObject item(int id, String title) {
        JsonObject i = named(id, 2, title);
        i.addProperty("cover", "");
        return i;
    }

    private static JsonObject type(int id, String title, JsonObject... units) {
        JsonObject t = named(id, 3, title);
        t.addProperty("cover", "");
        t.addProperty("has_upload", 1);
        t.add("addServiceInfo", array(units));
        return t;
    }

    private static JsonObject unit(int id, String title, JsonObject... prices) {
        JsonObject u = named(id, 4, title);
        u.addProperty("has_upload", 1);
        u.add("price", array(prices));
        return u;
    }

    private static JsonObject price(int id, int price, int limit, String units) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("price", price);
        p.addProperty("units", units);
        p.addProperty("limit_count", String.valueOf(limit));
        return p;
    }

    private static JsonObject tag(int id, String title) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("title", title);
        return t;
    }
}
