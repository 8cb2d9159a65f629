/*
 * Stand-in for the Volc visual service, the key service and the statistics service (not reachable
 * here), part of StandInServer. Volc checks each request's HMAC-SHA256 signature against the keys
 * the key service issued, answers code 10000 with an image derived from the one sent (its colours
 * turned by the action and options), and 50429 once a key has made more than LIMIT requests.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static stubserver.JuheStandIn.m;

public class VolcStandIn {

    /** Requests one key may make before the service answers 50429. */
    public static final int LIMIT = 3;
    /**
     * Only the signed-header list "host;x-date" is accepted here. Volcengine signing, like the AWS
     * SigV4 scheme it follows, lets the client choose which headers to sign, so a request that
     * also signs content-type gets 50400 from this stub.
     */
    private static final Pattern AUTH = Pattern.compile("HMAC-SHA256 Credential=([^/]+)/(\\d{8})/([^/]+)/([^/]+)/request, SignedHeaders=host;x-date, Signature=(\\w+)");

    /** secret and use count of each access key issued. */
    private static final Map<String, String> SECRETS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> USES = new ConcurrentHashMap<>();
    /** The current key of each key type. */
    private static final Map<String, String> CURRENT = new ConcurrentHashMap<>();
    /** Every Volc request: its action and access key. */
    public static final List<String> REQUESTS = new ArrayList<>();
    /** Every statistics report: key type and success. */
    public static final List<String> STATISTICS = new ArrayList<>();

    /** POST /key/get (app_key, key_type, force_new): the type's current key, a new one when forced or none. */
    static void key(HttpExchange ex) throws IOException {
        Map<String, String> p = StandInServer.params(ex);
        if (p.getOrDefault("app_key", "").isEmpty() || p.getOrDefault("key_type", "").isEmpty()) {
            StandInServer.sendJson(ex, m("code", 401, "message", "未知的应用", "data", null));
            return;
        }
        String ak = CURRENT.get(p.get("key_type"));
        if (ak == null || "true".equals(p.get("force_new"))) {
            ak = "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            SECRETS.put(ak, UUID.randomUUID().toString());
            USES.put(ak, 0);
            CURRENT.put(p.get("key_type"), ak);
        }
        StandInServer.sendJson(ex, m("code", 200, "message", "success", "data", m("api_key", ak, "api_secret", SECRETS.get(ak))));
    }

    /** POST /api/statistic (key_type, success, cost). */
    static void statistic(HttpExchange ex) throws IOException {
        Map<String, String> p = StandInServer.params(ex);
        synchronized (STATISTICS) {
            STATISTICS.add(p.get("key_type") + ":" + p.get("success"));
        }
        StandInServer.sendJson(ex, m("code", 200, "message", "success", "data", null));
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** @return the access key when the Authorization header is a valid signature of this request and its body */
    private static String verify(HttpExchange ex, byte[] body) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String xDate = ex.getRequestHeaders().getFirst("X-Date");
        Matcher matcher = auth == null || xDate == null ? null : AUTH.matcher(auth);
        if (matcher == null || !matcher.matches() || !SECRETS.containsKey(matcher.group(1))) return null;
        String scope = matcher.group(2) + "/" + matcher.group(3) + "/" + matcher.group(4) + "/request";
        // The query goes in exactly as sent. The real canonical request sorts and encodes the
        // parameters, so here the client must already send them in that order.
        String canonical = "POST\n/\n" + ex.getRequestURI().getRawQuery() + "\nhost:visual.volcengineapi.com\nx-date:" + xDate
                + "\n\nhost;x-date\n" + hex(MessageDigest.getInstance("SHA-256").digest(body));
        String toSign = "HMAC-SHA256\n" + xDate + "\n" + scope + "\n"
                + hex(MessageDigest.getInstance("SHA-256").digest(canonical.getBytes(StandardCharsets.UTF_8)));
        byte[] key = SECRETS.get(matcher.group(1)).getBytes(StandardCharsets.UTF_8);
        for (int i = 2; i <= 4; i++) key = hmac(key, matcher.group(i));
        key = hmac(key, "request");
        return hex(hmac(key, toSign)).equals(matcher.group(5)) ? matcher.group(1) : null;
    }

    /** POST /?Action=...&Version=... with the image as image_base64 (form) or binary_data_base64 (JSON). */
    static void handle(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        byte[] raw = StandInServer.readAll(ex.getRequestBody());
        ex.setStreams(new ByteArrayInputStream(raw), null);
        boolean list = query.endsWith("Version=2022-08-31");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String image;
        String options = query;
        if (type != null && type.contains("json")) {
            JsonObject body = JsonParser.parseString(new String(StandInServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            image = body.has("binary_data_base64") ? body.getAsJsonArray("binary_data_base64").get(0).getAsString() : null;
            body.remove("binary_data_base64");
            options += body;
        } else {
            Map<String, String> p = StandInServer.params(ex);
            image = p.remove("image_base64");
            options += p;
        }
        String ak;
        try {
            ak = verify(ex, raw);
        } catch (Exception e) {
            ak = null;
        }
        if (ak == null) {
            answer(ex, 401, 50400, "Invalid Authorization", null, list);
            return;
        }
        synchronized (REQUESTS) {
            REQUESTS.add(query + " " + ak);
        }
        if (USES.merge(ak, 1, Integer::sum) > LIMIT) {
            answer(ex, 429, 50429, "Request Has Reached API Limit", null, list);
            return;
        }
        BufferedImage in = null;
        try {
            in = image == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image)));
        } catch (IllegalArgumentException ignored) {
        }
        if (in == null) {
            answer(ex, 400, 50205, "Invalid Image", null, list);
            return;
        }
        int turn = options.hashCode() | 0x404040;
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) out.setRGB(x, y, in.getRGB(x, y) ^ turn);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        answer(ex, 200, 10000, "Success", Base64.getEncoder().encodeToString(png.toByteArray()), list);
    }

    private static void answer(HttpExchange ex, int status, int code, String message, String image, boolean list) throws IOException {
        Object data = image == null ? null : list ? m("binary_data_base64", List.of(image)) : m("image", image);
        byte[] body = StandInServer.GSON.toJson(m("code", code, "message", message, "data", data)).getBytes(StandardCharsets.UTF_8);
        StandInServer.send(ex, status, "application/json", body);
    }
}
