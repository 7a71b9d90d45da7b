/*
 * Part of the stand-in API server: the wallet (balances on the user record: "diamonds", "charm"), recharge orders
 * (created unpaid; nothing here ever marks one paid), the withdraw password and Alipay account, exchange and
 * withdrawal, the currency history, feedback, VIP level, anchor application, the piazza tags, heartbeats and the
 * flash chat (match, invite, ready, chat; its steps reach the phones as IM messages from "admin", types 800-802).
 * It also stands in for the face verification service (OAuth token and person verify, in that service's own JSON).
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
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

public final class WalletApi {
    /** The face service client the app is registered as (its face_client_id / face_client_secret settings). */
    static final String FACE_CLIENT_ID = "face-client-local", FACE_CLIENT_SECRET = "face-secret-local";
    /** The app's WeChat app id (its wx_app_id setting). */
    static final String WX_APP_ID = "wx0000000000000000";
    /** Charm per diamond, charm per yuan, withdrawal fee in percent. */
    public static final double CHARM_PER_DIAMOND = 2, CHARM_PER_YUAN = 10, WITHDRAW_FEE = 5;
    /** History currencies as the app asks for them: 2 diamonds, 3 charm; type 226 is a withdrawal. */
    public static final int DIAMONDS = 2, CHARM = 3, WITHDRAWAL = 226;
    private static final int[] VIP_LEVELS = {0, 100, 500, 2000, 10000, 50000};
    private static final String[][] PACKAGES = {{"6", "60"}, {"30", "300"}, {"98", "980"}, {"198", "1980"}, {"298", "2980"}, {"518", "5180"}};
    private static final String[][] ISSUES = {{"1", "功能异常", "功能无法使用或出错"}, {"2", "充值问题", "充值未到账等"},
            {"3", "产品建议", "对产品的意见和建议"}, {"4", "其他问题", "其他"}};
    static final String[][] ROLES = {{"1", "倾听者"}, {"2", "知心姐姐"}, {"3", "邻家男孩"}, {"4", "段子手"}, {"5", "夜猫子"}};

    /** Pay orders by order number; "status" stays "unpaid". */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Feedback as posted, "imgs" split into keys. */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** Last heartbeat (epoch ms) by uid. */
    public final Map<Integer, Long> heartbeats = new HashMap<>();
    /** Flash chats by id: a, b (uids), accepted, ready (uids), seconds. */
    public final Map<Integer, JsonObject> chats = new LinkedHashMap<>();
    private final Map<Integer, String> payPasswords = new HashMap<>();
    /** Users whose withdraw password was just checked: the next exchange or withdrawal may go. */
    private final Set<Integer> passwordChecked = new HashSet<>();
    private final Map<Integer, List<JsonObject>> history = new HashMap<>();
    private final Set<String> faceTokens = new HashSet<>();
    private final List<Integer> waiting = new ArrayList<>();
    private final Store st;
    private int nextChat = 1;

    private WalletApi(Store st) {
        this.st = st;
    }

    static WalletApi register(ApiServer s) {
        WalletApi w = new WalletApi(s.store);
        w.wallet(s);
        w.withdraw(s);
        w.misc(s);
        w.flashChat(s);
        w.face(s);
        return w;
    }

    // ---- balances ----

    public static double diamonds(JsonObject u) {
        return u.has("diamonds") ? u.get("diamonds").getAsDouble() : 0;
    }

    public static int charm(JsonObject u) {
        return u.has("charm") ? u.get("charm").getAsInt() : 0;
    }

    private static int uid(JsonObject u) {
        return u.get("uid").getAsInt();
    }

    private static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : null;
    }

    private static boolean realNamed(JsonObject u) {
        return u.has("realname");
    }

    /** A refusal the app's screens show: its presenters take any 200 reply as done. */
    private static ApiServer.Fail fail(int code, String info) {
        return new ApiServer.Fail(400, code, info, null);
    }

    public void setPayPassword(JsonObject u, String password) {
        payPasswords.put(uid(u), password);
    }

    public String payPassword(int uid) {
        return payPasswords.get(uid);
    }

    /** The user's records of one currency, newest first. */
    public List<JsonObject> history(int uid, int currency) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : history.getOrDefault(uid, new ArrayList<>())) {
            if (r.get("currency").getAsInt() == currency) {
                out.add(0, r);
            }
        }
        return out;
    }

    private JsonObject record(JsonObject u, int currency, int type, String title, String gold) {
        JsonObject r = new JsonObject();
        r.addProperty("currency", currency);
        r.addProperty("type", type);
        r.addProperty("type_title", title);
        r.addProperty("gold", gold);
        r.addProperty("creat", System.currentTimeMillis() / 1000);
        history.computeIfAbsent(uid(u), k -> new ArrayList<>()).add(r);
        return r;
    }

    /** A checked withdraw password is good for one exchange or withdrawal. */
    private void usePasswordCheck(JsonObject u) throws ApiServer.Fail {
        if (!passwordChecked.remove(uid(u))) {
            throw fail(1202, "请先验证提现密码");
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private void wallet(ApiServer s) {
        s.on("GET", "/api/user/diamonds", req -> {
            JsonObject u = req.user(), r = new JsonObject();
            r.addProperty("diamonds", diamonds(u));
            r.addProperty("charm", String.valueOf(charm(u)));
            r.addProperty("account", str(u, "alipay_account"));
            r.addProperty("has_account", u.has("alipay_account") ? 1 : 0);
            r.addProperty("authentication", realNamed(u) ? 1 : 0);
            r.addProperty("is_set_password", payPasswords.containsKey(uid(u)) ? 1 : 0);
            return r;
        });
        s.on("GET", "/api/rechargediamond/data", req -> {
            JsonObject u = req.user(), r = new JsonObject();
            r.addProperty("copy_writing", "1元=10钻石");
            r.addProperty("diamonds", String.valueOf(diamonds(u)));
            JsonArray list = new JsonArray();
            for (String[] p : PACKAGES) {
                JsonObject o = new JsonObject();
                o.addProperty("money", p[0]);
                o.addProperty("diamond", p[1]);
                list.add(o);
            }
            r.add("recharge_data", list);
            return r;
        });
        // An order for one of the packages, to be paid through the payment SDK; it stays unpaid here.
        s.on("POST", "/api/pay/order/adder", req -> {
            JsonObject u = req.user();
            String money = req.need("money"), type = req.need("payment_type");
            String diamond = null;
            for (String[] p : PACKAGES) {
                if (p[0].equals(money)) {
                    diamond = p[1];
                }
            }
            if (diamond == null) {
                throw fail(1301, "充值金额不存在");
            }
            if (!type.equals("alipay_app") && !type.equals("weixin_app")) {
                throw fail(1302, "不支持的支付方式");
            }
            String no = "XE" + System.currentTimeMillis() + orders.size();
            JsonObject order = new JsonObject();
            order.addProperty("order_no", no);
            order.addProperty("uid", uid(u));
            order.addProperty("money", money);
            order.addProperty("diamond", diamond);
            order.addProperty("payment_type", type);
            order.addProperty("imei", req.str("imei"));
            order.addProperty("status", "unpaid");
            orders.put(no, order);
            JsonObject r = new JsonObject();
            // The sign is Base64 of a random UUID and covers none of the order parameters. The
            // real payment services sign those parameters (RSA2 for Alipay, a keyed hash for
            // WeChat Pay), so they would not accept this signature.
            String sign = Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes());
            if (type.equals("alipay_app")) {
                r.addProperty("alipay_params", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                        + "&biz_content=" + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money
                        + "\",\"subject\":\"" + diamond + "钻石\"}") + "&sign_type=RSA2&sign=" + java.net.URLEncoder.encode(sign));
            } else {
                JsonObject p = new JsonObject();
                p.addProperty("appid", WX_APP_ID);
                p.addProperty("partnerid", "1900000109");
                p.addProperty("prepayid", "wx" + no);
                p.addProperty("package", "Sign=WXPay");
                p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                p.addProperty("sign", sign);
                r.add("weixin_params", p);
            }
            return r;
        });
        s.on("GET", "/api/user/usergoldhistory", req -> {
            JsonObject u = req.user();
            List<JsonObject> list = history(uid(u), req.num("currency", 0));
            int row = Math.max(1, req.num("row", 12)), from = (Math.max(1, req.num("p", 1)) - 1) * row;
            JsonArray out = new JsonArray();
            for (int i = from; i < Math.min(list.size(), from + row); i++) {
                out.add(list.get(i));
            }
            return out;
        });
    }

    private void withdraw(ApiServer s) {
        s.on("GET", "/api/user/withdrawaldata", req -> {
            JsonObject u = req.user(), r = new JsonObject();
            String currency = req.need("currency");
            r.addProperty("audit", realNamed(u) ? 2 : 0);
            r.addProperty("account", str(u, "alipay_account"));
            r.addProperty("rate", currency.equals("charm") ? CHARM_PER_DIAMOND : CHARM_PER_YUAN);
            r.addProperty("withdrawal_ratio", currency.equals("charm") ? 0 : WITHDRAW_FEE);
            return r;
        });
        s.on("GET", "/api/user/getuserinfo", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("is_set_password", payPasswords.containsKey(uid(req.user())) ? 1 : 0);
            return r;
        });
        s.on("POST", "/api/check/password", req -> {
            JsonObject u = req.user();
            String pwd = payPasswords.get(uid(u));
            if (pwd == null) {
                throw fail(1203, "请先设置提现密码");
            }
            passwordChecked.remove(uid(u));
            if (!pwd.equals(req.str("password"))) {
                throw fail(1201, "提现密码错误");
            }
            passwordChecked.add(uid(u));
            return null;
        });
        // First setting needs no code; a change needs the SMS code of type 6 sent to the user's phone.
        s.on("POST", "/api/user/setpaypassword", req -> {
            JsonObject u = req.user();
            String pwd = req.need("password");
            if (!pwd.matches("\\d{6}")) {
                throw fail(1204, "请输入6位数字密码");
            }
            if (payPasswords.containsKey(uid(u)) && !st.useCode(str(u, "mobile"), "6", req.str("code"))) {
                throw fail(1003, "验证码错误");
            }
            payPasswords.put(uid(u), pwd);
            return null;
        });
        s.on("POST", "/api/user/bindaccount", req -> {
            JsonObject u = req.user();
            if (!realNamed(u)) {
                throw fail(1205, "请先实名认证");
            }
            if (u.has("alipay_account")) {
                throw fail(1206, "已绑定支付宝账户");
            }
            u.addProperty("alipay_account", req.need("account"));
            return null;
        });
        s.on("POST", "/api/user/updateaccount", req -> {
            JsonObject u = req.user();
            if (!u.has("alipay_account")) {
                throw fail(1207, "未绑定支付宝账户");
            }
            String account = req.need("account");
            if (!st.useCode(str(u, "mobile"), "5", req.str("code"))) {
                throw fail(1003, "验证码错误");
            }
            u.addProperty("alipay_account", account);
            return null;
        });
        s.on("POST", "/api/currency/exchange", req -> {
            JsonObject u = req.user();
            if (!"charm_to_diamonds".equals(req.str("currency_str"))) {
                throw fail(1208, "不支持的兑换");
            }
            int n;
            try {
                n = Integer.parseInt(req.need("currency_number"));
            } catch (NumberFormatException e) {
                throw fail(1209, "兑换数量有误");
            }
            if (n <= 0) {
                throw fail(1209, "兑换数量有误");
            }
            usePasswordCheck(u);
            if (n > charm(u)) {
                throw fail(1210, "魅力值不足");
            }
            double got = n / CHARM_PER_DIAMOND;
            u.addProperty("charm", charm(u) - n);
            u.addProperty("diamonds", diamonds(u) + got);
            record(u, CHARM, 1, "兑换钻石", "-" + n);
            record(u, DIAMONDS, 1, "魅力值兑换", "+" + money(got));
            return null;
        });
        s.on("POST", "/api/user/withdrawals", req -> {
            JsonObject u = req.user();
            int n;
            try {
                n = Integer.parseInt(req.need("charm_money_num"));
            } catch (NumberFormatException e) {
                throw fail(1209, "提现数量有误");
            }
            if (n <= 0 || n % 100 != 0) {
                throw fail(1211, "兑换的魅力值需为100的倍数!");
            }
            if (!realNamed(u)) {
                throw fail(1205, "请先实名认证");
            }
            if (!u.has("alipay_account")) {
                throw fail(1207, "未绑定支付宝账户");
            }
            usePasswordCheck(u);
            if (n > charm(u)) {
                throw fail(1210, "魅力值不足");
            }
            double gross = n / CHARM_PER_YUAN, fee = gross * WITHDRAW_FEE / 100;
            u.addProperty("charm", charm(u) - n);
            JsonObject r = record(u, CHARM, WITHDRAWAL, "提现", "-" + n);
            r.addProperty("status", 0);
            r.addProperty("money", money(gross - fee));
            r.addProperty("ratio", money(fee));
            r.addProperty("pay", str(u, "alipay_account"));
            r.addProperty("order_no", "TX" + System.currentTimeMillis());
            return null;
        });
    }

    private void misc(ApiServer s) {
        s.on("GET", "/api/user/personFeedback/data", req -> {
            req.user();
            JsonObject r = new JsonObject();
            r.addProperty("qq", "800000001");
            JsonArray list = new JsonArray();
            for (String[] i : ISSUES) {
                JsonObject o = new JsonObject();
                o.addProperty("type", i[0]);
                o.addProperty("title", i[1]);
                o.addProperty("content", i[2]);
                list.add(o);
            }
            r.add("list", list);
            return r;
        });
        // Pictures are the keys of files already uploaded to the storage host.
        s.on("POST", "/api/user/personFeedback", req -> {
            JsonObject u = req.user();
            String type = req.need("type");
            boolean known = false;
            for (String[] i : ISSUES) {
                known |= i[0].equals(type);
            }
            if (!known) {
                throw fail(1401, "问题类型不存在");
            }
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid(u));
            f.addProperty("type", type);
            f.addProperty("feedback", req.need("feedback"));
            f.addProperty("contact_type", req.need("contact_type"));
            f.addProperty("contact", req.need("contact"));
            f.addProperty("model", req.str("model"));
            f.addProperty("system_version", req.str("system_version"));
            JsonArray imgs = new JsonArray();
            String all = req.str("imgs");
            if (all != null && !all.isEmpty()) {
                for (String key : all.split(",")) {
                    if (QiniuUploadServer.file(key) == null) {
                        throw fail(1402, "图片不存在");
                    }
                    imgs.add(key);
                }
            }
            f.add("imgs", imgs);
            feedback.add(f);
            return null;
        });
        s.on("GET", "/api/vip/data/{uid}", req -> {
            req.user();
            JsonObject u;
            try {
                u = st.users.get(Integer.parseInt(req.need("uid")));
            } catch (NumberFormatException e) {
                u = null;
            }
            if (u == null) {
                throw fail(1501, "用户不存在");
            }
            int growth = integral(u), level = level(growth), next = Math.min(level + 1, VIP_LEVELS.length - 1);
            JsonObject r = card(u);
            r.addProperty("title", String.valueOf(level));
            r.addProperty("next_title", String.valueOf(next));
            r.addProperty("next_integral_start", String.valueOf(VIP_LEVELS[next]));
            r.addProperty("diamonds", growth);
            r.addProperty("end_integral", Math.max(0, VIP_LEVELS[next] - growth));
            List<JsonObject> ranked = new ArrayList<>(st.users.values());
            ranked.removeIf(x -> integral(x) <= 0);
            ranked.sort((a, b) -> integral(b) - integral(a));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(ranked.size(), Math.max(1, req.num("row", 50))); i++) {
                JsonObject c = card(ranked.get(i));
                c.addProperty("uid", uid(ranked.get(i)));
                list.add(c);
            }
            r.add("list", list);
            return r;
        });
        // The application of a real-named user; it waits for review (anchor_status 0).
        s.on("POST", "/api/security_center/anchorWechat", req -> {
            JsonObject u = req.user();
            if (req.num("uid", -1) != uid(u)) {
                throw fail(1601, "参数异常");
            }
            if (!realNamed(u)) {
                throw fail(1205, "请先实名认证");
            }
            int status = u.has("anchor_status") ? u.get("anchor_status").getAsInt() : -1;
            if (status == 0 || status == 1) {
                throw fail(1602, status == 0 ? "申请审核中" : "已认证为主播");
            }
            u.addProperty("anchor_wechat", req.need("wechat"));
            u.addProperty("anchor_status", 0);
            return null;
        });
        s.on("POST", "/api/heartbeat", req -> {
            heartbeats.put(uid(req.user()), System.currentTimeMillis());
            return null;
        });
        // The piazza's featured play-with items (the game items of the play-with catalogue) and its tag pages (0 = recommended).
        s.on("GET", "/api/addser/addserspecial", req -> {
            JsonObject r = new JsonObject();
            JsonArray home = new JsonArray(), little = new JsonArray();
            little.add(item(0, "推荐"));
            for (JsonElement c : PlayApi.get().categories) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("addServiceInfo")) {
                    JsonObject g = e.getAsJsonObject(), o = item(g.get("id").getAsInt(), g.get("title").getAsString());
                    o.add("cover", g.get("cover"));
                    home.add(o);
                    little.add(item(g.get("id").getAsInt(), g.get("title").getAsString()));
                }
            }
            r.add("home", home);
            r.add("home_little", little);
            return r;
        });
    }

    private static JsonObject item(int id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    private static int integral(JsonObject u) {
        return u.has("integral") ? u.get("integral").getAsInt() : 0;
    }

    private static int level(int growth) {
        int level = 0;
        for (int i = 0; i < VIP_LEVELS.length; i++) {
            if (growth >= VIP_LEVELS[i]) {
                level = i;
            }
        }
        return level;
    }

    private static JsonObject card(JsonObject u) {
        JsonObject c = new JsonObject();
        c.addProperty("head", str(u, "head"));
        c.addProperty("nickname", str(u, "nickname"));
        c.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        c.addProperty("age", u.has("age") ? u.get("age").getAsInt() : 0);
        c.addProperty("vip_img", level(integral(u)) > 0 ? "vip/" + level(integral(u)) + ".png" : "");
        return c;
    }

    // ---- flash chat ----

    /** Tells a phone a flash chat step, as the IM service's "admin" account does. */
    private static void notify(int to, int type, int chatId, int target) {
        IMMessage m = MessageBuilder.createTextMessage(String.valueOf(to), SessionTypeEnum.P2P, "flash chat " + type);
        Map<String, Object> ext = new HashMap<>();
        ext.put("type", type);
        ext.put("order_id", chatId);
        ext.put("target_id", target);
        m.setRemoteExtension(ext);
        NIMHub.get().send("admin", m);
    }

    private JsonObject chat(ApiServer.Req req, JsonObject u) throws ApiServer.Fail {
        JsonObject c = chats.get(req.num("id", -1));
        if (c == null || c.get("a").getAsInt() != uid(u) && c.get("b").getAsInt() != uid(u)) {
            throw fail(1701, "闪聊不存在");
        }
        return c;
    }

    private static int other(JsonObject c, JsonObject u) {
        int a = c.get("a").getAsInt();
        return a == uid(u) ? c.get("b").getAsInt() : a;
    }

    private void flashChat(ApiServer s) {
        s.on("GET", "/api/shortChat/role", req -> {
            JsonObject u = req.user(), r = new JsonObject();
            int mine = u.has("short_chat_role_id") ? u.get("short_chat_role_id").getAsInt() : 0;
            r.addProperty("short_chat_role_id", mine);
            JsonArray info = new JsonArray();
            for (String[] role : ROLES) {
                JsonObject o = item(Integer.parseInt(role[0]), role[1]);
                o.addProperty("owner_status", Integer.parseInt(role[0]) == mine ? 1 : 0);
                info.add(o);
            }
            r.add("info", info);
            return r;
        });
        s.on("POST", "/api/shortChat/role/update", req -> {
            JsonObject u = req.user();
            int id = req.num("id", -1);
            if (id < 1 || id > ROLES.length) {
                throw fail(1702, "角色不存在");
            }
            u.addProperty("short_chat_role_id", id);
            u.addProperty("is_short_chat_role", id);
            return null;
        });
        // Matches the caller with the first one waiting (who is invited, type 800), or queues the caller (uid 0).
        s.on("POST", "/api/shortChat/apply", req -> {
            JsonObject u = req.user(), r = new JsonObject();
            if (!u.has("short_chat_role_id")) {
                throw fail(1703, "请先选择角色");
            }
            waiting.remove((Integer) uid(u));
            if (waiting.isEmpty()) {
                waiting.add(uid(u));
                r.addProperty("uid", 0);
                return r;
            }
            int partner = waiting.remove(0), id = nextChat++;
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("a", partner);
            c.addProperty("b", uid(u));
            c.addProperty("accepted", false);
            c.add("ready", new JsonArray());
            c.addProperty("seconds", 300);
            chats.put(id, c);
            notify(partner, 800, id, uid(u));
            r.addProperty("uid", partner);
            return r;
        });
        s.on("POST", "/api/shortChat/cancelMatch", req -> {
            if (!waiting.remove((Integer) uid(req.user()))) {
                throw fail(1704, "未在匹配中");
            }
            return null;
        });
        // The invited one accepts: both phones go to the ready screen (801).
        s.on("POST", "/api/shortChat/accept", req -> {
            JsonObject u = req.user(), c = chat(req, u);
            if (c.get("a").getAsInt() != uid(u) || req.num("user_id", -1) != c.get("b").getAsInt()) {
                throw fail(1705, "无效的邀请");
            }
            if (c.get("accepted").getAsBoolean()) {
                throw fail(1706, "已接受");
            }
            c.addProperty("accepted", true);
            notify(c.get("a").getAsInt(), 801, c.get("id").getAsInt(), c.get("b").getAsInt());
            notify(c.get("b").getAsInt(), 801, c.get("id").getAsInt(), c.get("a").getAsInt());
            return null;
        });
        s.on("GET", "/api/shortChat/planData", req -> {
            JsonObject u = req.user(), c = chat(req, u);
            JsonObject r = card(st.users.get(other(c, u)));
            r.addProperty("uid", other(c, u));
            return r;
        });
        // When both are ready the chat starts on both phones (802).
        s.on("POST", "/api/shortChat/prepare", req -> {
            JsonObject u = req.user(), c = chat(req, u);
            if (!c.get("accepted").getAsBoolean()) {
                throw fail(1707, "对方尚未接受");
            }
            JsonArray ready = c.getAsJsonArray("ready");
            if (!ready.contains(new com.google.gson.JsonPrimitive(uid(u)))) {
                ready.add(uid(u));
            }
            if (ready.size() == 2) {
                notify(c.get("a").getAsInt(), 802, c.get("id").getAsInt(), c.get("b").getAsInt());
                notify(c.get("b").getAsInt(), 802, c.get("id").getAsInt(), c.get("a").getAsInt());
            }
            throw new ApiServer.Fail(200, 0, ready.size() == 2 ? "准备完成" : "已准备,等待对方", null);
        });
        s.on("GET", "/api/shortChat/chat", req -> {
            JsonObject u = req.user(), c = chat(req, u);
            JsonObject r = card(st.users.get(other(c, u)));
            r.addProperty("uid", other(c, u));
            r.addProperty("seconds", c.get("seconds").getAsInt());
            return r;
        });
        s.on("POST", "/api/shortChat/addTime", req -> {
            JsonObject c = chat(req, req.user());
            c.addProperty("seconds", c.get("seconds").getAsInt() + 300);
            JsonObject r = new JsonObject();
            r.addProperty("seconds", c.get("seconds").getAsInt());
            return r;
        });
    }

    // ---- the face verification service ----

    private static MockResponse faceReply(int http, JsonObject body) {
        return new MockResponse().setResponseCode(http).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /** An 18-digit resident id with its check digit. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private void face(ApiServer s) {
        s.on("GET", "/oauth/2.0/token", req -> {
            JsonObject r = new JsonObject();
            if (!"client_credentials".equals(req.str("grant_type")) || !FACE_CLIENT_ID.equals(req.str("client_id"))
                    || !FACE_CLIENT_SECRET.equals(req.str("client_secret"))) {
                r.addProperty("error", "invalid_client");
                r.addProperty("error_description", "unknown client id");
                return faceReply(401, r);
            }
            String token = UUID.randomUUID().toString();
            // Tokens here never expire. The set only grows, and the expires_in value sent back is
            // never checked. The real OAuth service stops accepting a token once that lifetime has
            // passed.
            faceTokens.add(token);
            r.addProperty("access_token", token);
            r.addProperty("expires_in", 2592000);
            return faceReply(200, r);
        });
        // The face is checked to be a JPEG; the name and id must make a valid identity.
        s.on("POST", "/rest/2.0/face/v3/person/verify", req -> {
            JsonObject r = new JsonObject();
            byte[] image;
            try {
                image = Base64.getDecoder().decode(req.str("image") == null ? "" : req.str("image"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            int code = 0;
            String msg = "SUCCESS";
            if (!faceTokens.contains(req.str("access_token"))) {
                code = 110;
                msg = "Access token invalid or no longer valid";
            } else if (image.length < 2 || (image[0] & 0xff) != 0xFF || (image[1] & 0xff) != 0xD8) {
                code = 222203;
                msg = "image check fail";
            } else if (req.str("name") == null || req.str("name").trim().isEmpty() || !validIdCard(req.str("id_card_number"))) {
                code = 222351;
                msg = "id number and name not match or id number not exist";
            }
            r.addProperty("error_code", code);
            r.addProperty("error_msg", msg);
            if (code == 0) {
                JsonObject result = new JsonObject();
                // Every passing request gets the same fixed score, 92.5, whoever is pictured. The
                // real service returns a similarity score from its comparison.
                result.addProperty("score", 92.5);
                r.add("result", result);
            }
            return faceReply(200, r);
        });
    }
}
