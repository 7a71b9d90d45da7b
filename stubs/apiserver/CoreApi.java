/*
 * Part of the stand-in API server: the endpoints of the app's core (the start-up ads).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class CoreApi {
    /** Ads as an admin published them (fields of the app's AD_A); deliveaddress says which group. */
    public final List<JsonObject> adverts = new ArrayList<>();
    /** True while the server's ad backend fails: its endpoints answer 503. */
    public boolean down;

    private CoreApi() {
    }

    static CoreApi register(ApiServer s) {
        CoreApi api = new CoreApi();
        // for signed-in users (the app fetches them from its main screen)
        s.on("GET", "/api/advert/list", req -> {
            req.user();
            if (api.down) {
                throw new ApiServer.Fail(503, 503, "服务暂不可用", null);
            }
            int where = req.num("deliveaddress", 0);
            JsonArray list = new JsonArray();
            for (JsonObject ad : api.adverts) {
                if (ad.get("deliveaddress").getAsInt() == where) {
                    list.add(ad);
                }
            }
            return list;
        });
        return api;
    }
}
