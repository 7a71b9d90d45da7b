/*
 * Part of the stand-in API server: accounts, SMS codes, sign-up and sign-in.
 */
package apiserver;

import com.google.gson.JsonObject;

final class UserApi {
    private UserApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        // 1001: no such account; 1002: an account with a password; 1005: an account without one.
        s.on("POST", "/api/user/register/check", req -> {
            JsonObject u = st.userByMobile(req.need("mobile"));
            if (u == null) throw new ApiServer.Fail(1001, "未注册");
            throw new ApiServer.Fail(st.passwords.containsKey(u.get("uid").getAsInt()) ? 1002 : 1005, "已注册");
        });
        s.on("POST", "/api/sms/send/code", req -> {
            st.issueCode(req.need("mobile"), req.need("type"));
            return null;
        });
        s.on("POST", "/api/sms/check", req -> {
            String mobile = req.need("mobile"), type = req.need("type");
            if (!st.useCode(mobile, type, req.str("code"))) throw new ApiServer.Fail(1003, "验证码错误");
            // checked once here; the step that follows may present the same code again
            st.smsCodes.put(mobile + "/" + type, req.str("code"));
            return null;
        });
        s.on("POST", "/api/user/login", req -> {
            JsonObject u = st.userByMobile(req.need("mobile"));
            String pwd = u == null ? null : st.passwords.get(u.get("uid").getAsInt());
            if (pwd == null || !pwd.equals(req.need("password"))) throw new ApiServer.Fail(1006, "账号或密码错误");
            return st.signIn(u);
        });
        s.on("POST", "/api/user/login/code", req -> {
            String mobile = req.need("mobile");
            if (!st.useCode(mobile, req.need("type"), req.str("code"))) throw new ApiServer.Fail(1003, "验证码错误");
            JsonObject u = st.userByMobile(mobile);
            return st.signIn(u != null ? u : st.newUser(mobile, mobile, 0));
        });
        s.on("POST", "/api/user/register", req -> {
            String mobile = req.need("mobile");
            if (st.userByMobile(mobile) != null) throw new ApiServer.Fail(1002, "已注册");
            JsonObject u = st.newUser(mobile, req.need("nickname"), req.num("sex", 0));
            u.addProperty("head", req.str("head"));
            u.addProperty("birthday", req.str("birthday"));
            st.passwords.put(u.get("uid").getAsInt(), req.need("password"));
            return st.signIn(u);
        });
    }
}
