// Backend stand-in for tests: one HTTP request as a route handler sees it, and the reply it gives.
// Start the stand-in: java -cp <stubs classes>:gson-2.10.1.jar backend.BackendStub [port]
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request: method, normalized path, query, headers (lower-case names) and the parsed body. */
public final class Call {
    public final String method;
    /** Path without the leading "/" and with repeated slashes collapsed ("df-gw//user" -> "df-gw/user"). */
    public final String path;
    public final String rawPath;
    public final String rawQuery;
    public final Map<String, List<String>> headers;
    public final Map<String, String> query;
    public final String body;
    /** The body's bytes as received (a multipart upload's file part is binary). */
    public final byte[] bytes;
    /** The body as an object: JSON as sent, a form as string properties, the inner "body" of a signed envelope. */
    public final JsonObject json;
    /** Whether a signed envelope's sign matched; null when the body was not an envelope. */
    public final Boolean signValid;
    public final long time = System.currentTimeMillis();

    /** Set by the server for routes that need a session. */
    public Store.User user;
    public Store.Company company;
    public Store.Session session;

    Call(String method, String rawPath, String rawQuery, Map<String, List<String>> headers, byte[] bytes) {
        String body = new String(bytes, StandardCharsets.UTF_8);
        this.bytes = bytes;
        this.method = method;
        this.rawPath = rawPath;
        this.path = normalize(rawPath);
        this.rawQuery = rawQuery;
        this.headers = Collections.unmodifiableMap(headers);
        this.query = parseForm(rawQuery);
        this.body = body;
        JsonObject parsed = parseBody(body);
        Boolean valid = null;
        // A signed envelope (RequestBodyCreator): {appId, msgId, timestamp, version, body: "<json>", sign}.
        if (parsed.has("sign") && parsed.has("appId") && parsed.has("body") && parsed.get("body").isJsonPrimitive()) {
            String inner = parsed.get("body").getAsString();
            valid = signMatches(header("Channel"), inner, parsed.get("sign").getAsString());
            parsed = parseBody(inner);
        }
        this.json = parsed;
        this.signValid = valid;
    }

    public static String normalize(String p) {
        if (p == null) return "";
        String s = p.replaceAll("/{2,}", "/");
        while (s.startsWith("/")) s = s.substring(1);
        return s;
    }

    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String token() {
        return header("User-Token");
    }

    public String q(String name) {
        return query.get(name);
    }

    /** A body property as text (numbers and booleans too); null when absent or JSON null. */
    public String str(String name) {
        JsonElement e = json.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    @Override
    public String toString() {
        return method + " /" + path + (rawQuery == null ? "" : "?" + rawQuery) + (body.isEmpty() ? "" : " " + body);
    }

    /** df-gw paths answer the BFF code family ("BFF000000"); the others "0". */
    public boolean isBff() {
        return path.startsWith("df-gw/");
    }

    /**
     * SecretSignFactory signs key + body + key with MD5Util.encryptToSHA under the key of the Channel
     * header (dev; test/debug; stage; anything else release). MD5Util is not in the tree, so both
     * SHA-1 and SHA-256 hex digests are accepted.
     */
    static boolean signMatches(String channel, String body, String sign) {
        String key;
        if ("dev".equals(channel)) key = "YOUR_DEV_SECRET_KEY";
        else if ("test".equals(channel) || "debug".equals(channel)) key = "YOUR_DEBUG_SECRET_KEY";
        else if ("stage".equals(channel)) key = "YOUR_STAGE_SECRET_KEY";
        else key = "YOUR_RELEASE_SECRET_KEY";
        String text = key + body + key;
        return sign.equalsIgnoreCase(hex("SHA-1", text)) || sign.equalsIgnoreCase(hex("SHA-256", text));
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject parseBody(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        String t = body.trim();
        if (t.startsWith("{")) {
            try {
                return JsonParser.parseString(t).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        if (t.startsWith("--")) return new JsonObject(); // a multipart body carries no form fields
        JsonObject o = new JsonObject();
        parseForm(t).forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try { // a binary body (e.g. an OTLP protobuf export) is no form: its "%" bytes decode to nothing
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) { }
        }
        return m;
    }

    /** What a route answers: data in the app's envelope, a business failure, or a raw body. */
    public static final class Reply {
        final int status;
        final boolean ok;
        final boolean raw;
        final String code;
        final String message;
        final Object data;

        private Reply(int status, boolean ok, boolean raw, String code, String message, Object data) {
            this.status = status;
            this.ok = ok;
            this.raw = raw;
            this.code = code;
            this.message = message;
            this.data = data;
        }

        /** Success: code "0" (or "BFF000000" on df-gw paths) with data. */
        public static Reply ok(Object data) {
            return new Reply(200, true, false, null, "", data);
        }

        public static Reply fail(String code, String message) {
            return new Reply(200, false, false, code, message, null);
        }

        public static Reply fail(String code, String message, Object data) {
            return new Reply(200, false, false, code, message, data);
        }

        /** The object itself as the JSON body, without the envelope; a byte[] is sent as it is. */
        public static Reply raw(Object body) {
            return new Reply(200, true, true, null, "", body);
        }

        static Reply status(int status, String text) {
            return new Reply(status, false, true, null, text, text);
        }
    }
}
