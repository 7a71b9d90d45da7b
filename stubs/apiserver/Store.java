/*
 * Part of the stand-in API server: its in-memory store. Records are JSON objects, so each endpoint
 * hands back what was stored in the field names the app reads.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final SecureRandom random = new SecureRandom();
    /** Accounts by uid; passwords are kept apart so they are never sent back. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** The last SMS code sent, by "mobile/type". */
    public final Map<String, String> smsCodes = new HashMap<>();
    private int nextUid = 10001;

    public JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (u.has("mobile") && mobile.equals(u.get("mobile").getAsString())) {
                return u;
            }
        }
        return null;
    }

    JsonObject byToken(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** A new account with its own tokens for the API and the IM service. */
    public JsonObject newUser(String mobile, String nickname, int sex) {
        JsonObject u = new JsonObject();
        int uid = nextUid++;
        u.addProperty("uid", uid);
        u.addProperty("mobile", mobile);
        u.addProperty("nickname", nickname);
        u.addProperty("sex", sex);
        u.addProperty("is_visitor", 0);
        u.addProperty("is_short_chat_role", 0);
        u.addProperty("status", 1);
        users.put(uid, u);
        return u;
    }

    /** Starts a session: a fresh auth token (and IM token) in the user's record. */
    public JsonObject signIn(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.get("uid").getAsInt());
        u.addProperty("auth_token", token);
        u.addProperty("netease_token", UUID.randomUUID().toString());
        return u;
    }

    /** Ends every session of the user: its tokens are no longer accepted. */
    public void signOut(JsonObject u) {
        tokens.values().removeIf(uid -> uid == u.get("uid").getAsInt());
    }

    public void setPassword(JsonObject u, String password) {
        passwords.put(u.get("uid").getAsInt(), password);
    }

    String issueCode(String mobile, String type) {
        String code = String.valueOf(1000 + random.nextInt(9000)); // the app's code boxes take four digits
        smsCodes.put(mobile + "/" + type, code);
        return code;
    }

    /** A code is good once: the last one sent to that phone for that purpose. */
    boolean useCode(String mobile, String type, String code) {
        String key = mobile + "/" + type;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }
}
