/*
 * Part of the stand-in API server: accounts, SMS codes, sign-up and sign-in, third-party open ids, the security
 * centre, passwords, profiles, follows and fans, user search, reports, qualification review, visitors, and the
 * upload tokens of the Qiniu upload host stand-in.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class UserApi {
    /** The reasons a user can be reported for (type, title). */
    private static final String[] REPORT_REASONS = {"色情低俗", "政治敏感", "广告骚扰", "辱骂攻击", "诈骗", "其他"};
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "成都", "重庆", "西安", "武汉", "南京"};
    /** Register, third-party bind and reset-password code types, as the app sends them. */
    private static final String CODE_REGISTER = "1", CODE_RESET = "2", CODE_BIND = "3";

    /** This server's accounts, for the other areas' endpoints that read follows (MainApi), and for tests. */
    public static UserApi instance;
    private final Store st;
    private final QiniuUploadServer uploads;
    /** Third-party accounts: "type/openid" to uid, and a phone checked for an open id not yet bound. */
    private final Map<String, Integer> openIds = new HashMap<>();
    private final Map<String, String> verifiedPhones = new HashMap<>();
    /** Phones whose code was checked by /api/sms/check, as "mobile/type", until a step uses the check. */
    private final Set<String> checkedPhones = new HashSet<>();
    /** Who follows whom: follower uid to the uids followed, in the order followed. */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Posted reports, complaints and qualification requests, as posted. */
    public final List<JsonObject> reports = new ArrayList<>();
    public final Map<Integer, JsonObject> qualifications = new HashMap<>();

    private UserApi(ApiServer s) {
        this.st = s.store;
        this.uploads = new QiniuUploadServer(s);
    }

    static void register(ApiServer s) {
        (instance = new UserApi(s)).routes(s);
    }

    private void routes(ApiServer s) {
        // 1001: no such account; 1002: an account with a password; 1005: an account without one.
        s.on("POST", "/api/user/register/check", req -> {
            JsonObject u = st.userByMobile(req.need("mobile"));
            if (u == null) {
                throw new ApiServer.Fail(1001, "未注册");
            }
            throw new ApiServer.Fail(st.passwords.containsKey(uid(u)) ? 1002 : 1005, "已注册");
        });
        s.on("POST", "/api/sms/send/code", req -> {
            st.issueCode(req.need("mobile"), req.need("type"));
            return null;
        });
        s.on("POST", "/api/sms/check", req -> {
            String mobile = req.need("mobile"), type = req.need("type");
            if (!st.useCode(mobile, type, req.str("code"))) {
                throw refused(1003, "验证码错误");
            }
            // checked once here; the step that follows may present the same code again
            st.smsCodes.put(mobile + "/" + type, req.str("code"));
            checkedPhones.add(mobile + "/" + type);
            return null;
        });
        s.on("POST", "/api/user/login", req -> {
            JsonObject u = st.userByMobile(req.need("mobile"));
            String pwd = u == null ? null : st.passwords.get(uid(u));
            if (pwd == null || !pwd.equals(req.need("password"))) {
                throw refused(1006, "账号或密码错误");
            }
            return st.signIn(u);
        });
        s.on("POST", "/api/user/login/code", req -> {
            String mobile = req.need("mobile");
            code(mobile, req.need("type"), req.str("code"));
            JsonObject u = st.userByMobile(mobile);
            return st.signIn(u != null ? u : st.newUser(mobile, mobile, 0));
        });
        s.on("POST", "/api/user/register", req -> {
            String mobile = req.need("mobile");
            if (st.userByMobile(mobile) != null) {
                throw refused(1002, "已注册");
            }
            code(mobile, CODE_REGISTER, req.str("code"));
            String nickname = req.str("nickname");
            JsonObject u = st.newUser(mobile, nickname == null || nickname.isEmpty() ? mobile : nickname, req.num("sex", 0));
            u.addProperty("head", req.str("head"));
            u.addProperty("birthday", req.str("birthday"));
            st.passwords.put(uid(u), req.need("password"));
            return st.signIn(u);
        });
        s.on("GET", "/api/qiniu/token", req -> {
            JsonObject t = new JsonObject();
            t.addProperty("token", uploads.issueToken());
            return t;
        });
        s.on("POST", "/api/user/logout", req -> {
            req.user();
            st.tokens.remove(req.token);
            return null;
        });

        thirdParty(s);
        security(s);
        profile(s);
        contacts(s);
        reports(s);
        visitors(s);
    }

    private void thirdParty(ApiServer s) {
        // 1004: this open id has no account yet, so the app asks for a phone to bind.
        s.on("POST", "/api/user/thirdlogin", req -> {
            Integer uid = openIds.get(req.need("type") + "/" + req.need("openid"));
            if (uid == null) {
                throw new ApiServer.Fail(1004, "请绑定手机号");
            }
            return st.signIn(st.users.get(uid));
        });
        // The phone's code is checked: an existing account gets the open id and signs in; a new phone (1001) first
        // needs a profile, which /thirdlogin/bind then brings with the checked phone.
        s.on("POST", "/api/user/thirdlogin/direction", req -> {
            String mobile = req.need("mobile"), key = req.need("platform_type") + "/" + req.need("openid");
            code(mobile, req.need("code_type"), req.str("code"));
            if (openIds.containsKey(key)) {
                throw refused(1007, "该账号已绑定");
            }
            JsonObject u = st.userByMobile(mobile);
            if (u == null) {
                verifiedPhones.put(key, mobile);
                throw new ApiServer.Fail(1001, "请完善资料");
            }
            bindOpenId(u, key);
            return st.signIn(u);
        });
        s.on("POST", "/api/user/thirdlogin/bind", req -> {
            String mobile = req.need("mobile"), key = req.need("type") + "/" + req.need("openid");
            if (!mobile.equals(verifiedPhones.get(key)) && !st.useCode(mobile, CODE_BIND, req.str("code"))) {
                throw refused(1003, "请先验证手机号");
            }
            if (openIds.containsKey(key)) {
                throw refused(1007, "该账号已绑定");
            }
            if (st.userByMobile(mobile) != null) {
                throw refused(1002, "该手机号已注册");
            }
            verifiedPhones.remove(key);
            JsonObject u = st.newUser(mobile, req.need("nickname"), req.num("sex", 0));
            u.addProperty("head", req.str("head"));
            u.addProperty("birthday", req.str("birthday"));
            if (req.str("password") != null && !req.str("password").isEmpty()) {
                st.passwords.put(uid(u), req.str("password"));
            }
            bindOpenId(u, key);
            return st.signIn(u);
        });
        s.on("POST", "/api/user/thirdlogin/bind2", req -> {
            bindThird(req.user(), req.need("type"), req.need("openid"));
            return null;
        });
        s.on("POST", "/api/security_center/bind_third", req -> {
            bindThird(req.user(), req.need("type"), req.need("openid"));
            return null;
        });
        s.on("POST", "/api/user/thirdlogin/unbind", req -> {
            JsonObject u = req.user();
            String key = platform(req.need("type")) + "/" + req.need("openid");
            if (!Integer.valueOf(uid(u)).equals(openIds.get(key))) {
                throw refused(1008, "未绑定该账号");
            }
            openIds.remove(key);
            u.remove("has_" + platform(req.need("type")).toLowerCase());
            return null;
        });
    }

    /** QQ is sent as "QQ" or "qq", WeChat as "wechat" or "weixin". */
    private static String platform(String type) {
        String t = type.toLowerCase();
        return t.equals("qq") ? "QQ" : t.startsWith("we") ? "wechat" : type;
    }

    private void bindThird(JsonObject u, String type, String openid) throws ApiServer.Fail {
        String key = platform(type) + "/" + openid;
        Integer owner = openIds.get(key);
        if (owner != null && owner != uid(u)) {
            throw refused(1007, "该账号已绑定其他用户");
        }
        bindOpenId(u, key);
    }

    private void bindOpenId(JsonObject u, String key) {
        String platform = platform(key.substring(0, key.indexOf('/')));
        openIds.put(platform + key.substring(key.indexOf('/')), uid(u));
        u.addProperty("has_" + platform.toLowerCase(), 1);
    }

    private void security(ApiServer s) {
        s.on("GET", "/api/security_center/all", req -> {
            JsonObject u = req.user(), r = new JsonObject();
            String mobile = str(u, "mobile");
            r.addProperty("has_mobile", mobile == null || mobile.isEmpty() ? 0 : 1);
            r.addProperty("has_realname", u.has("realname") ? 1 : 0);
            r.addProperty("has_password", st.passwords.containsKey(uid(u)) ? 1 : 0);
            r.addProperty("has_qq", u.has("has_qq") ? 1 : 0);
            r.addProperty("has_wechat", u.has("has_wechat") ? 1 : 0);
            r.addProperty("mobile", mobile);
            return r;
        });
        s.on("POST", "/api/security_center/bind_mobile", req -> {
            JsonObject u = req.user();
            String mobile = req.need("mobile");
            code(mobile, req.need("type"), req.str("code"));
            if (st.userByMobile(mobile) != null) {
                throw refused(1002, "该手机号已注册");
            }
            u.addProperty("mobile", mobile);
            return null;
        });
        s.on("POST", "/api/security_center/set_password", req -> {
            JsonObject u = req.user();
            if (st.passwords.containsKey(uid(u))) {
                throw refused(1009, "已设置密码");
            }
            st.passwords.put(uid(u), req.need("password"));
            return null;
        });
        s.on("POST", "/api/security_center/certification", req -> {
            JsonObject u = req.user();
            u.addProperty("realname", req.need("realname"));
            u.addProperty("id_card", req.need("id_card"));
            return null;
        });
        // Change: the caller's own phone and old password.
        s.on("POST", "/api/user/password/forget", req -> {
            JsonObject u = req.user();
            String pwd = st.passwords.get(uid(u));
            if (!req.need("mobile").equals(str(u, "mobile"))) {
                throw refused(1010, "手机号不一致");
            }
            if (pwd == null || !pwd.equals(req.need("oldpassword"))) {
                throw refused(1006, "原密码错误");
            }
            st.passwords.put(uid(u), req.need("password"));
            return null;
        });
        // Reset: a reset code sent to the account's phone.
        s.on("POST", "/api/user/back/password", req -> {
            String mobile = req.need("mobile");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) {
                throw refused(1001, "未注册");
            }
            code(mobile, CODE_RESET, req.str("code"));
            st.passwords.put(uid(u), req.need("password"));
            return null;
        });
    }

    private void profile(ApiServer s) {
        s.on("GET", "/api/user/{uid}/info", req -> {
            JsonObject u = user(req.str("uid")), r = u.deepCopy();
            r.addProperty("age", age(str(u, "birthday")));
            // stored files are shown as addresses on the upload host: the first photo is the avatar
            String host = "http://" + req.raw.getHeader("Host") + "/";
            JsonArray images = new JsonArray();
            String imgs = str(u, "imgs");
            if (imgs != null) {
                for (String k : imgs.split(",")) {
                    if (!k.isEmpty()) {
                        images.add(host + k);
                    }
                }
            } else if (str(u, "head") != null) {
                images.add(host + str(u, "head"));
            }
            r.add("user_image", images);
            if (str(u, "head") != null) {
                r.addProperty("head", host + str(u, "head"));
            }
            JsonObject me = req.token == null ? null : st.byToken(req.token);
            if (me != null) {
                r.addProperty("is_follow", following(uid(me)).contains(uid(u)) ? 1 : 0);
            }
            // who has black-listed whom (the user's own black list, kept with the rooms)
            if (me != null) {
                r.addProperty("is_black", RoomApi.of(null).userBlackOf(uid(me)).contains(uid(u)) ? 1 : 0);
            }
            if (me != null) {
                r.addProperty("mine_black", RoomApi.of(null).userBlackOf(uid(u)).contains(uid(me)) ? 1 : 0);
            }
            return r;
        });
        // Any of the fields given is stored; the first image is the avatar.
        s.on("POST", "/api/user/info/edits", req -> edit(req.user(), req));
        s.on("POST", "/api/user/info/edit", req -> edit(req.user(), req));
        s.on("GET", "/api/city", req -> {
            JsonArray cities = new JsonArray();
            for (int i = 0; i < CITIES.length; i++) {
                cities.add(city(i + 1));
            }
            return cities;
        });
    }

    private JsonObject edit(JsonObject u, ApiServer.Req req) throws ApiServer.Fail {
        for (String f : new String[]{"nickname", "sign", "birthday", "voice", "voice_time"}) {
            String v = req.str(f);
            if (v != null) {
                u.addProperty(f, v);
            }
        }
        if (req.str("nickname") != null && req.str("nickname").trim().isEmpty()) {
            throw refused(1011, "昵称不能为空");
        }
        if (req.str("sex") != null) {
            int sex = req.num("sex", 0);
            if (sex != 1 && sex != 2) {
                throw refused(1011, "性别错误");
            }
            if (u.get("sex").getAsInt() != 0 && u.get("sex").getAsInt() != sex) {
                throw refused(1012, "性别不能修改");
            }
            u.addProperty("sex", sex);
        }
        if (req.str("city") != null) {
            int id = req.num("city", 0);
            if (id < 1 || id > CITIES.length) {
                throw refused(1011, "城市不存在");
            }
            u.addProperty("city_id", id);
            u.addProperty("city", CITIES[id - 1]);
        }
        String imgs = req.str("imgs");
        if (imgs != null) {
            // a photo kept from before comes back as its address (or its path): keep its key
            imgs = imgs.replaceAll("[^,]*/", "");
            if (imgs.isEmpty()) {
                throw refused(1011, "请上传头像");
            }
            u.addProperty("imgs", imgs);
            u.addProperty("head", imgs.split(",")[0]);
        }
        return u;
    }

    private static JsonObject city(int id) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", CITIES[id - 1]);
        return c;
    }

    private static int age(String birthday) {
        try {
            LocalDate born = birthday.matches("\\d+") ? java.time.Instant.ofEpochSecond(Long.parseLong(birthday))
                    .atZone(ZoneId.systemDefault()).toLocalDate() : LocalDate.parse(birthday);
            return java.time.Period.between(born, LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    private void contacts(ApiServer s) {
        // The users followed, grouped by the first letter of the nickname ("#" for others); with a keyword, a plain
        // list of those whose nickname contains it.
        s.on("GET", "/api/user/follow", req -> {
            JsonObject me = req.user();
            String keyword = req.str("keyword");
            Map<String, JsonArray> groups = new TreeMap<>();
            JsonArray found = new JsonArray();
            for (int uid : following(uid(me))) {
                JsonObject u = st.users.get(uid), row = row(me, u);
                row.addProperty("id", String.valueOf(uid));
                String nick = str(u, "nickname");
                if (keyword != null) {
                    if (nick != null && nick.contains(keyword)) {
                        found.add(row);
                    }
                    continue;
                }
                char c = nick == null || nick.isEmpty() ? '#' : Character.toUpperCase(nick.charAt(0));
                String title = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                row.addProperty("title", title);
                groups.computeIfAbsent(title, k -> new JsonArray()).add(row);
            }
            if (keyword != null) {
                return found;
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("title", g.getKey());
                group.add("data", g.getValue());
                out.add(group);
            }
            return out;
        });
        s.on("GET", "/api/user/{uid}/fans", req -> {
            JsonObject me = req.user();
            int of = uid(user(req.str("uid")));
            List<JsonObject> fans = new ArrayList<>();
            for (Map.Entry<Integer, Set<Integer>> f : new HashMap<>(follows).entrySet()) {
                if (f.getValue().contains(of)) {
                    JsonObject row = row(me, st.users.get(f.getKey()));
                    row.addProperty("id", String.valueOf(f.getKey()));
                    fans.add(row);
                }
            }
            return page(fans, req);
        });
        s.on("POST", "/api/user/follow/{uid}/action", req -> {
            JsonObject me = req.user();
            int uid = uid(user(req.str("uid")));
            if (uid == uid(me)) {
                throw refused(1013, "不能关注自己");
            }
            Set<Integer> mine = following(uid(me));
            JsonObject r = new JsonObject();
            r.addProperty("status", mine.remove(uid) ? 0 : 1);
            if (r.get("status").getAsInt() == 1) {
                mine.add(uid);
            }
            return r;
        });
        // Type 1: users whose nickname contains the keywords or whose uid is the keywords.
        s.on("GET", "/api/record/search/{type}", req -> {
            if ("3".equals(req.vars.get("type"))) {
                return RoomApi.of(s).searchRooms(req);
            }
            JsonObject me = req.user();
            String k = req.need("keywords");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : st.users.values()) {
                String nick = str(u, "nickname");
                if ((nick != null && nick.contains(k)) || String.valueOf(uid(u)).equals(k)) {
                    JsonObject row = row(me, u);
                    row.addProperty("uid", uid(u));
                    row.addProperty("age", age(str(u, "birthday")));
                    found.add(row);
                }
            }
            return page(found, req);
        });
        // the user's own black list, kept with the rooms (its list screen and the profile's is_black read it)
        s.on("POST", "/api/user/addbacklist", req -> {
            RoomApi.of(s).userBlackOf(uid(req.user())).add(uid(user(req.need("uid"))));
            return null;
        });
        s.on("POST", "/api/user/removebacklist", req -> {
            RoomApi.of(s).userBlackOf(uid(req.user())).remove(uid(user(req.need("uid"))));
            return null;
        });
    }

    private JsonObject row(JsonObject me, JsonObject u) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"nickname", "head", "sex", "sign", "vip_cover"}) {
            if (u.has(f)) {
                row.add(f, u.get(f));
            }
        }
        row.addProperty("is_follow", following(uid(me)).contains(uid(u)) ? 1 : 0);
        return row;
    }

    static JsonArray page(List<JsonObject> rows, ApiServer.Req req) {
        int p = Math.max(1, req.num("p", 1)), row = Math.max(1, req.num("row", 15));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * row; i < Math.min(rows.size(), p * row); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    Set<Integer> following(int uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private void reports(ApiServer s) {
        s.on("GET", "/api/user/reportProblemList", req -> {
            JsonArray out = new JsonArray();
            for (int i = 0; i < REPORT_REASONS.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("type", i + 1);
                r.addProperty("title", REPORT_REASONS[i]);
                out.add(r);
            }
            return out;
        });
        s.on("POST", "/api/user/report", req -> {
            JsonObject me = req.user();
            int to = uid(user(req.need("to_uid")));
            if (to == uid(me)) {
                throw refused(1013, "不能举报自己");
            }
            return report(me, "user", "to_uid", String.valueOf(to), req);
        });
        s.on("POST", "/api/chatroom/report", req -> {
            JsonObject me = req.user();
            int room = req.num("chatroom_id", -1);
            if (RoomApi.of(s).room(room) == null) {
                throw refused(1018, "房间不存在");
            }
            return report(me, "chatroom", "chatroom_id", String.valueOf(room), req);
        });
        s.on("POST", "/api/user/complaints", req -> {
            JsonObject me = req.user(), r = new JsonObject();
            user(req.need("uid"));
            r.addProperty("kind", "complaint");
            r.addProperty("from_uid", uid(me));
            r.addProperty("uid", req.need("uid"));
            r.addProperty("remark", req.need("remark"));
            reports.add(r);
            return null;
        });
        s.on("POST", "/api/adder/adderqualification", req -> {
            JsonObject me = req.user(), q = new JsonObject();
            JsonObject old = qualifications.get(uid(me));
            if (old != null && old.get("status").getAsInt() == 0) {
                throw refused(1014, "资料审核中");
            }
            for (String f : new String[]{"username", "mobile", "idcard_z", "idcard_f", "idcard"}) {
                String key = req.need(f);
                if (f.startsWith("idcard") && QiniuUploadServer.file(key) == null) {
                    throw refused(1015, "图片未上传");
                }
                q.addProperty(f, key);
            }
            q.addProperty("status", 0);
            qualifications.put(uid(me), q);
            return null;
        });
    }

    /** A report of a user or a room: the reason type must be one of the list, the pictures uploaded. */
    JsonObject report(JsonObject me, String kind, String field, String target, ApiServer.Req req) throws ApiServer.Fail {
        int type = req.num("type", 0);
        if (type < 1 || type > REPORT_REASONS.length) {
            throw refused(1011, "请选择举报原因");
        }
        String imgs = req.str("imgs");
        if (imgs != null) {
            for (String k : imgs.split(",")) {
                if (!k.isEmpty() && QiniuUploadServer.file(k) == null) {
                    throw refused(1015, "图片未上传");
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("from_uid", uid(me));
        r.addProperty(field, target);
        r.addProperty("type", type);
        r.addProperty("report", req.str("report"));
        r.addProperty("imgs", imgs);
        reports.add(r);
        return null;
    }

    private void visitors(ApiServer s) {
        // One visitor account per device.
        s.on("POST", "/api/visitor/login", req -> {
            String imei = req.need("imei");
            for (JsonObject u : st.users.values()) {
                if (imei.equals(str(u, "imei")) && u.get("is_visitor").getAsInt() == 1) {
                    return st.signIn(u);
                }
            }
            String nickname = req.str("nickname");
            JsonObject u = st.newUser("", nickname == null ? "游客" + st.users.size() : nickname, req.num("sex", 0));
            u.addProperty("is_visitor", 1);
            u.addProperty("imei", imei);
            u.addProperty("head", req.str("head"));
            u.addProperty("itag", req.str("itag"));
            u.addProperty("inRoomId", 0);
            return st.signIn(u);
        });
        // A visitor becomes a normal account with the phone (checked by code just before) and a password.
        s.on("POST", "/api/user/update/mobile", req -> {
            JsonObject u = req.user();
            String mobile = req.need("mobile");
            if (u.get("is_visitor").getAsInt() != 1) {
                throw refused(1016, "非游客账号");
            }
            if (st.userByMobile(mobile) != null) {
                throw refused(1002, "该手机号已注册");
            }
            if (!checkedPhones.remove(mobile + "/" + CODE_REGISTER)) {
                throw refused(1003, "请先验证手机号");
            }
            u.addProperty("mobile", mobile);
            u.addProperty("is_visitor", 0);
            st.passwords.put(uid(u), req.need("password"));
            return null;
        });
    }

    /** A refused request: an HTTP 422 whose body carries the code and the text the app shows. */
    private static ApiServer.Fail refused(int code, String info) {
        return new ApiServer.Fail(422, code, info, null);
    }

    private void code(String mobile, String type, String code) throws ApiServer.Fail {
        if (!st.useCode(mobile, type, code)) {
            throw refused(1003, "验证码错误");
        }
    }

    private JsonObject user(String uid) throws ApiServer.Fail {
        JsonObject u = null;
        try {
            u = st.users.get(Integer.parseInt(uid));
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        if (u == null) {
            throw refused(1017, "用户不存在");
        }
        return u;
    }

    private static int uid(JsonObject u) {
        return u.get("uid").getAsInt();
    }

    private static String str(JsonObject u, String f) {
        JsonElement e = u.get(f);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
