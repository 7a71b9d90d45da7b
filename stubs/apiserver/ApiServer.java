/*
 * Stand-in for the app's own API server (an outside server that can't be had): a small HTTP server on
 * 127.0.0.1 (okhttp's MockWebServer with a Dispatcher) over an in-memory store. Each endpoint does the
 * work from the request: it stores what is posted and returns what is stored, in the app's envelope
 * {"code","info","data"} and with the app's DES body protocol. The areas' endpoints are in the *Api classes.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ApiServer extends Dispatcher {
    /** The port that the app's api_base_url resource names. */
    public static final int PORT = 8080;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    static final Gson GSON = new Gson();
    private static ApiServer instance;

    public Store store;
    /** The core endpoints' state (start-up ads). */
    public CoreApi core;
    /** The wallet, pay-order, feedback, VIP, anchor and flash-chat endpoints' state. */
    public WalletApi wallet;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    /** Starts the server once per process; later calls hand back the running one with its store. */
    public static synchronized ApiServer start() throws Exception {
        if (instance == null) {
            ApiServer s = new ApiServer();
            s.fresh();
            // another process on this machine may hold the port for a while: wait for it
            for (int i = 0; ; i++) {
                try {
                    s.server = new MockWebServer();
                    s.server.setDispatcher(s);
                    s.server.start(InetAddress.getByName("127.0.0.1"), PORT);
                    break;
                } catch (java.net.BindException e) {
                    if (i == 600) {
                        throw e;
                    }
                    Thread.sleep(1000);
                }
            }
            instance = s;
        }
        return instance;
    }

    private void fresh() {
        routes.clear();
        store = new Store();
        UserApi.register(this);
        MainApi.register(this);
        wallet = WalletApi.register(this);
        RoomApi.register(this);
        PlayApi.register(this);
        RoomInsideApi.register(this);
        core = CoreApi.register(this);
    }

    /** One endpoint's work: returns the data of a successful reply or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** A refused request: a business code in a 200 reply, or an HTTP error with an info text. */
    public static final class Fail extends Exception {
        final int http, code;
        final Object data;

        public Fail(int code, String info) {
            this(200, code, info, null);
        }

        public Fail(int http, int code, String info, Object data) {
            super(info);
            this.http = http;
            this.code = code;
            this.data = data;
        }
    }

    /** A parsed request: query and form fields in one map, the path's {names}, and the caller by token. */
    public final class Req {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> vars = new HashMap<>();
        final String token;
        /** The request as received (for bodies that are not form fields, such as uploads). */
        final RecordedRequest raw;

        Req(RecordedRequest r) throws Exception {
            raw = r;
            method = r.getMethod();
            String full = r.getPath();
            int q = full.indexOf('?');
            path = q < 0 ? full : full.substring(0, q);
            if (q >= 0) {
                parse(full.substring(q + 1));
            }
            String type = r.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(r.getBody().readUtf8());
            }
            token = r.getHeader("token");
        }

        private void parse(String s) throws Exception {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int e = pair.indexOf('=');
                String k = URLDecoder.decode(e < 0 ? pair : pair.substring(0, e), "UTF-8");
                params.put(k, e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), "UTF-8"));
            }
        }

        public String str(String name) {
            String v = params.get(name);
            return v != null ? v : vars.get(name);
        }

        public String need(String name) throws Fail {
            String v = str(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(422, 422, "缺少参数 " + name, null);
            }
            return v;
        }

        public int num(String name, int dflt) {
            try {
                return Integer.parseInt(str(name));
            } catch (Exception e) {
                return dflt;
            }
        }

        /** The signed-in caller, from the token header; a request without a valid token is refused. */
        public JsonObject user() throws Fail {
            JsonObject u = token == null ? null : store.byToken(token);
            if (u == null) {
                throw new Fail(403, 403, "登录已失效,请重新登录", null);
            }
            return u;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.replaceAll("^/", "").split("/");
            this.handler = handler;
        }

        boolean match(Req req) {
            String[] p = req.path.replaceAll("^/+", "").split("/");
            if (!method.equals(req.method) || p.length != parts.length) {
                return false;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), p[i]);
                } else if (!parts[i].equals(p[i])) {
                    return false;
                }
            }
            req.vars.putAll(vars);
            return true;
        }
    }

    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            Req req = new Req(request);
            for (Route r : routes) {
                if (r.match(req)) {
                    synchronized (store) {
                        Object data = r.handler.handle(req);
                        // an outside service's own reply format (not the app's envelope)
                        if (data instanceof MockResponse) {
                            return (MockResponse) data;
                        }
                        return reply(200, 0, "成功", data);
                    }
                }
            }
            return reply(404, 404, "not found", null);
        } catch (Fail f) {
            return reply(f.http, f.code, f.getMessage(), f.data);
        } catch (Exception e) {
            return reply(500, 500, String.valueOf(e), null);
        }
    }

    private static MockResponse reply(int http, int code, String info, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("info", info);
        body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        String text = body.toString();
        return new MockResponse().setResponseCode(http).setBody(http == 401 ? text : encode(text));
    }

    /** The app's body protocol: DES/CBC/PKCS5Padding under the app's key, in Base64. */
    static String encode(String text) {
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(
                    new DESKeySpec(Arrays.copyOf("xeApiKey".getBytes(UTF_8), 8))),
                    new IvParameterSpec(Arrays.copyOf("xeApiIv0".getBytes(UTF_8), 8)));
            return java.util.Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
