/*
 * Stand-in for the Qiniu upload host (an outside cloud no run may reach), served at "POST /" of the stand-in server's
 * address (the app's qiniu_up_host resource names it). It takes the SDK's form upload (multipart fields token, key, file), checks the token was issued by /api/qiniu/token and not
 * expired, stores the file and answers {"key","hash"} as the cloud does (key = the hash when none is given).
 */
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class QiniuUploadServer {
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Issued tokens and their deadlines (epoch seconds). */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    QiniuUploadServer(ApiServer s) {
        s.on("POST", "/", req -> upload(req.raw));
    }

    /** A stored upload by its key, or null. */
    public static byte[] file(String key) {
        return key == null ? null : files.get(key);
    }

    /** An upload token in the cloud's form: access key, signature, url-safe Base64 of the put policy. */
    String issueToken() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        byte[] sign = new byte[20];
        random.nextBytes(sign);
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String token = "standin:" + b64.encodeToString(sign) + ":"
                + b64.encodeToString(("{\"scope\":\"app\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        tokens.put(token, deadline);
        return token;
    }

    private MockResponse upload(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return reply(400, "not a form upload", null);
        }
        Map<String, byte[]> parts = parts(request.getBody().readByteArray(), type.substring(b + 9).replace("\"", ""));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        Long deadline = token == null ? null : tokens.get(token);
        if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
            return reply(401, "bad token", null);
        }
        byte[] data = parts.get("file");
        if (data == null) {
            return reply(400, "file is empty", null);
        }
        String hash = sha1(data);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        files.put(key, data);
        JsonObject body = new JsonObject();
        body.addProperty("key", key);
        body.addProperty("hash", hash);
        return reply(200, null, body);
    }

    private static MockResponse reply(int code, String error, JsonObject body) {
        if (body == null) {
            body = new JsonObject();
            body.addProperty("error", error);
        }
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", Long.toHexString(System.nanoTime())).setBody(body.toString());
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> out = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                int from = headersEnd + 4, to = next - 2; // the CRLF before the delimiter
                byte[] value = new byte[Math.max(0, to - from)];
                System.arraycopy(body, from, value, 0, value.length);
                out.put(name, value);
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
