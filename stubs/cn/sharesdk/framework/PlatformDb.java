// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): what a platform keeps of the signed-in account.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }

    public String getUserId() {
        return values.get("userID");
    }

    /** Everything kept, as a JSON object. */
    public String exportData() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> e : values.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
