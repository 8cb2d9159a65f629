/*
 * Stand-in server for the app's remote services (not reachable here), run on 127.0.0.1 by the tests
 * and the start command. This file: the server itself and the content service (child tags, child
 * tags with resources, paged tag resources from content.json, PNG images from img/, read pages);
 * JuheStandIn answers the Juhe paths, VolcStandIn the Volc, key and statistics ones.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    static final Gson GSON = new Gson();

    static class Tag {
        String hashid, name, parent;
    }

    static class Res {
        String tag, name, desc, read;
        List<String> images;
    }

    static class Content {
        List<Tag> tags;
        List<Res> resources;
    }

    private static HttpServer server;
    private static String base;
    private static Content content;

    /**
     * Starts the server once per process and points the app at it (system property stk.api.host).
     *
     * @return its base url, http://127.0.0.1:PORT
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            try (InputStream in = StandInServer.class.getResourceAsStream("content.json")) {
                content = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Content.class);
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/resource/", StandInServer::content);
            server.createContext("/img/", StandInServer::image);
            server.createContext("/read/", StandInServer::page);
            server.createContext("/key/get", VolcStandIn::key);
            server.createContext("/api/statistic", VolcStandIn::statistic);
            server.createContext("/", ex -> {
                String query = ex.getRequestURI().getRawQuery();
                if (query != null && query.startsWith("Action=")) {
                    VolcStandIn.handle(ex);
                } else {
                    JuheStandIn.handle(ex);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("stk.api.host", base);
        return base;
    }

    /** Adds a service under path prefix. */
    static synchronized void handle(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** The query's and a form body's fields. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = type != null && type.contains("form-urlencoded")
                ? new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8) : "";
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> ret(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private static Tag tag(String hashid) {
        for (Tag tag : content.tags) {
            if (tag.hashid.equals(hashid)) return tag;
        }
        return null;
    }

    private static Map<String, Object> tagJson(Tag tag) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", tag.name);
        map.put("hashid", tag.hashid);
        return map;
    }

    /** A tag's resources as the service sends them. */
    static List<Map<String, Object>> resources(Tag tag) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < content.resources.size(); i++) {
            Res res = content.resources.get(i);
            if (!res.tag.equals(tag.hashid)) continue;
            List<String> urls = new ArrayList<>();
            for (String image : res.images) urls.add(base + "/img/" + image);
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("name", res.name);
            map.put("desc", res.desc);
            map.put("thumbnail_url", urls.get(0));
            map.put("thumbnail_url_list", urls);
            map.put("read_url", base + "/" + (res.read != null ? res.read : "read/" + i));
            map.put("tag_name", tag.name);
            map.put("hashid", tag.hashid);
            list.add(map);
        }
        return list;
    }

    /** /resource/{getChildTagList|getChildTagListWithResource|getTagResourceList}/{hashid}?page=&pageSize= */
    private static void content(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        Map<String, String> params = params(ex);
        Tag tag = path.length > 3 ? tag(path[3]) : null;
        if (tag == null) {
            sendJson(ex, ret(404, "no such tag", null));
            return;
        }
        List<Object> all = new ArrayList<>();
        switch (path[2]) {
            case "getChildTagList":
            case "getChildTagListWithResource":
                for (Tag child : content.tags) {
                    if (!tag.hashid.equals(child.parent)) continue;
                    Map<String, Object> map = tagJson(child);
                    if (path[2].equals("getChildTagListWithResource")) map.put("resource", resources(child));
                    all.add(map);
                }
                break;
            case "getTagResourceList":
                all.addAll(resources(tag));
                break;
            default:
                send(ex, 404, "text/plain", new byte[0]);
                return;
        }
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(params.getOrDefault("pageSize", "10"));
        int from = Math.min(all.size(), (page - 1) * pageSize);
        sendJson(ex, ret(200, "success", all.subList(from, Math.min(all.size(), from + pageSize))));
    }

    /** /img/{name}.png from the img folder beside this file. */
    private static void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        try (InputStream in = name.contains("/") ? null : StandInServer.class.getResourceAsStream("img/" + name)) {
            if (in == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "image/png", readAll(in));
            }
        }
    }

    /** /read/{index}: a page with the resource's name and description. */
    private static void page(HttpExchange ex) throws IOException {
        try {
            Res res = content.resources.get(Integer.parseInt(ex.getRequestURI().getPath().substring("/read/".length())));
            String html = "<html><body><h1>" + res.name + "</h1><p>" + res.desc + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }
}
