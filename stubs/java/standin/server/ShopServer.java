/*
 * Stand-in for the shop's backend, which can't be had here: a small HTTP server on a loopback
 * port that answers each /api/... path the app posts to with {code, msg, data}, in the shape its
 * callers read. State lives in memory, seeded from shop-seed.json; code 1 is success, and a
 * failure carries data "" and the message to show. Files posted as parts are kept and served
 * back under /uploads/; each picture the seed names is a plain one-colour placeholder, served from
 * resources/pictures by its URL path.
 *
 * Run alone: java standin.server.ShopServer [port]; the app reaches it through the system
 * property shop.server (see com.lzy.okgo.OkGo).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {
    /** One path's answer: returns the reply envelope (see ok and fail). */
    public interface Route {
        JsonObject handle(Call call);
    }

    /** A request as the routes see it: its form fields and files, and the server's state. */
    public static class Call {
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Uploaded files: field name to the paths that serve them back (uploads/...). */
        public final Map<String, List<String>> files = new LinkedHashMap<>();
        public final JsonObject state;

        Call(JsonObject state) {
            this.state = state;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** A whole-number field, at least 1; otherwise when it is missing or not a number. */
        public int number(String name, int otherwise) {
            try {
                return Math.max(1, Integer.parseInt(param(name)));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The page-th run (page from 1) of num items, num being perPage when not sent; empty past the end. */
        public JsonArray page(Iterable<? extends JsonElement> items, int perPage) {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement item : items) {
                all.add(item);
            }
            int num = number("num", perPage);
            int from = (int) Math.min(all.size(), (number("page", 1) - 1L) * num);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), (long) from + num); i++) {
                page.add(all.get(i));
            }
            return page;
        }

        /** The signed-in user that the "token" field names, or null. */
        public JsonObject user() {
            String token = param("token");
            for (JsonElement user : state.getAsJsonArray("users")) {
                JsonElement saved = user.getAsJsonObject().get("token");
                if (!token.isEmpty() && saved != null && token.equals(saved.getAsString())) {
                    return user.getAsJsonObject();
                }
            }
            return null;
        }
    }

    static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonObject state;
    private HttpServer http;

    public ShopServer() {
        try (InputStream seed = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
            state = GSON.fromJson(new InputStreamReader(seed, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("shop-seed.json can't be read", e);
        }
        UserRoutes.install(this);
        InfoRoutes.install(this);
        GoodsRoutes.install(this);
        HomeRoutes.install(this);
        CartRoutes.install(this);
        OrderRoutes.install(this);
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    public static JsonObject ok(String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        reply.add("data", GSON.toJsonTree(data));
        return reply;
    }

    public static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", msg);
        reply.addProperty("data", "");
        return reply;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL for shop.server. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] picture = picture(path);
        synchronized (this) {
            if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
                out = uploads.get(path.substring(9));
                type = "application/octet-stream";
            } else if (picture != null) {
                out = picture;
                type = "image/png";
            } else {
                Route route = path.startsWith("/api/") ? routes.get(path.substring(5).toLowerCase(Locale.ROOT)) : null;
                if (route == null) {
                    status = 404;
                    out = GSON.toJson(fail("no such path: " + path)).getBytes(StandardCharsets.UTF_8);
                } else {
                    Call call = new Call(state);
                    readBody(exchange, call);
                    out = GSON.toJson(route.handle(call)).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** A picture that the seed names, a PNG placeholder under resources/pictures by its URL path, or null. */
    private static byte[] picture(String path) throws IOException {
        if (!path.endsWith(".png")) {
            return null;
        }
        try (InputStream in = ShopServer.class.getResourceAsStream("/pictures" + path)) {
            return in == null ? null : readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private void readBody(HttpExchange exchange, Call call) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = readAll(in);
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            readParts(body, contentType.substring(contentType.indexOf("boundary=") + 9), call);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    private void readParts(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, part.length() - 2);
            String name = between(headers, "name=\"");
            String fileName = between(headers, "filename=\"");
            if (fileName == null) {
                call.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String saved = uploads.size() + "-" + fileName;
                uploads.put(saved, value.getBytes(StandardCharsets.ISO_8859_1));
                call.files.computeIfAbsent(name, key -> new ArrayList<>()).add("uploads/" + saved);
            }
        }
    }

    private static String between(String headers, String start) {
        int from = headers.indexOf(start);
        return from < 0 ? null : headers.substring(from + start.length(), headers.indexOf('"', from + start.length()));
    }

    public static void main(String[] args) throws IOException {
        String base = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop stand-in listening on " + base + " (use -Dshop.server=" + base + ")");
    }
}
