/*
 * Stand-in for the health app's backend (the real server can't be had here).
 *
 * This file is the HTTP side: start/stop on 127.0.0.1 with an ephemeral port, one dispatcher
 * mapping "METHOD path" to the handlers registered by UserApi, RecordApi and ContentApi, the
 * wire envelope {"returncode":"SUCCESS"|"ERROR","errormsg":"...","data":...} (HTTP 200 always
 * for known endpoints), request parsing (query, Gson JSON bodies, multipart uploads) and the
 * plain GETs the app follows: uploaded files (/files/...), placeholder images (/img/...),
 * article pages (/pages/...) and the order cashier page (/pay/cashier).
 * It keeps nothing itself: Model.State holds all per-uid data in memory, Catalog the read-only
 * data read at start from the directory in system property "standin.data"
 * (default "stubs/standin/data", relative to the working directory).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The app counts days in UTC+8 (day * 86400000 - 28800000), so does the server. */
    static final ZoneOffset TZ = ZoneOffset.ofHours(8);
    static final long DAY = 86_400_000L;

    interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by handlers: becomes returncode ERROR with this message. */
    static final class ApiError extends RuntimeException {
        ApiError(String msg) { super(msg); }
    }

    final Model.State st = new Model.State();
    final Catalog cat;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Map<String, Handler> routes = new HashMap<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            cat = new Catalog(Paths.get(System.getProperty("standin.data", "stubs/standin/data")), base);
        } catch (RuntimeException e) {
            http.stop(0);                               // release the port before failing
            throw e;
        }
        UserApi.register(this);
        RecordApi.register(this);
        ContentApi.register(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only hook: the payment provider's callback. Marks the order paid and makes its user VIP. */
    public void markOrderPaid(String mhtOrderNo) {
        synchronized (st) { UserApi.markPaid(this, mhtOrderNo); }
    }

    /** Test-only view: the rows a user has sent of one kind, "feedback" or "menuFeedback". */
    public List<Map<String, Object>> rowsOf(String kind, int uid) {
        synchronized (st) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : kind.equals("feedback") ? st.feedback : st.menuFeedback) {
                if (Integer.valueOf(uid).equals(f.get("uid"))) out.add(f);
            }
            return out;
        }
    }

    void route(String methodAndPath, Handler h) { routes.put(methodAndPath, h); }

    Model.User user(int uid) {
        Model.User u = st.users.get(uid);
        if (u == null) throw new ApiError("用户不存在: " + uid);
        return u;
    }

    // ------------------------------------------------------------------ dispatch

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String p = r.path;
            if (r.method.equals("GET") && p.startsWith("files/")) {
                Model.StoredFile f;
                synchronized (st) { f = st.files.get(p.substring("files/".length())); }
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.contentType, f.data);
                return;
            }
            if (r.method.equals("GET") && p.startsWith("img/")) {
                send(ex, 200, "image/png", placeholderPng(p));
                return;
            }
            if (r.method.equals("GET") && (p.startsWith("pages/") || p.equals("pay/cashier"))) {
                String html;
                synchronized (st) {
                    html = p.startsWith("pages/") ? ContentApi.articlePage(this, p) : UserApi.cashierPage(this, r.q("mhtOrderNo"));
                }
                if (html == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(r.method + " " + p);
            if (h == null) {
                send(ex, 404, "text/plain", ("stand-in has no " + r.method + " " + p).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String code = "SUCCESS", msg = "";
            Object data = null;
            try {
                synchronized (st) { data = h.handle(r); }
            } catch (ApiError e) {
                code = "ERROR";
                msg = e.getMessage();
            } catch (Exception e) {
                code = "ERROR";
                msg = "请求处理失败: " + e;
            }
            String json = "{\"returncode\":" + GSON.toJson(code) + ",\"errormsg\":" + GSON.toJson(msg)
                    + ",\"data\":" + (data == null ? "null" : GSON.toJson(data)) + "}";
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** A small PNG whose colour is derived from the path, so every catalogue picture URL resolves. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = placeholderColor(path);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Color placeholderColor(String path) {
        return Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.95f);
    }

    // ------------------------------------------------------------------ request

    static final class Part {
        String name, filename, contentType;
        byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    static final class Req {
        final String method, path, contentType;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        private JsonElement json;
        private Map<String, List<Part>> parts;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            while (p.startsWith("/")) p = p.substring(1);
            path = p;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    if (kv.isEmpty()) continue;
                    int eq = kv.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
                    query.putIfAbsent(k, v);
                }
            }
            body = ex.getRequestBody().readAllBytes();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
        }

        String q(String k) { return query.get(k); }

        Integer qiOpt(String k) {
            String v = q(k);
            if (v == null || v.isBlank() || v.equals("null")) return null;
            try {
                return (int) Math.round(Double.parseDouble(v.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError("参数 " + k + " 不是数字: " + v);
            }
        }

        int qi(String k) {
            Integer v = qiOpt(k);
            if (v == null) throw new ApiError("缺少参数 " + k);
            return v;
        }

        Long qlOpt(String k) {
            String v = q(k);
            if (v == null || v.isBlank() || v.equals("null")) return null;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(v.trim());
                } catch (NumberFormatException e2) {
                    throw new ApiError("参数 " + k + " 不是数字: " + v);
                }
            }
        }

        long ql(String k) {
            Long v = qlOpt(k);
            if (v == null) throw new ApiError("缺少参数 " + k);
            return v;
        }

        JsonElement json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                json = s.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(s);
            }
            return json;
        }

        JsonObject obj() {
            if (!json().isJsonObject()) throw new ApiError("请求体应为 JSON 对象");
            return json().getAsJsonObject();
        }

        JsonArray arr() {
            if (!json().isJsonArray()) throw new ApiError("请求体应为 JSON 数组");
            return json().getAsJsonArray();
        }

        <T> T bean(Class<T> c) {
            if (!json().isJsonObject()) throw new ApiError("请求体应为 JSON 对象");
            return GSON.fromJson(json(), c);
        }

        List<Part> parts(String name) {
            if (parts == null) parts = parseMultipart(body, contentType);
            return parts.getOrDefault(name, List.of());
        }

        Part part(String name) {
            List<Part> l = parts(name);
            return l.isEmpty() ? null : l.get(0);
        }

        String partText(String name) {
            Part p = part(name);
            return p == null ? null : p.text().trim();
        }
    }

    static Map<String, List<Part>> parseMultipart(byte[] body, String contentType) {
        Map<String, List<Part>> out = new LinkedHashMap<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) throw new ApiError("请求应为 multipart");
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new ApiError("multipart 缺少 boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, crlf2, start);
            if (hdrEnd < 0 || hdrEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, hdrEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int end = next - 2 >= hdrEnd + 4 ? next - 2 : next;   // drop the CRLF before the delimiter
            part.data = Arrays.copyOfRange(body, hdrEnd + 4, end);
            if (part.name != null) out.computeIfAbsent(part.name, k -> new ArrayList<>()).add(part);
            pos = next;
        }
        return out;
    }

    private static String headerParam(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an upload and returns the URL this server serves it under. */
    String storeFile(Part p) {
        if (p == null || p.data == null || p.data.length == 0) throw new ApiError("没有上传文件");
        String name = p.filename == null ? "upload.bin" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (st.next("file")) + "-" + name;
        Model.StoredFile f = new Model.StoredFile();
        f.data = p.data;
        f.contentType = p.contentType != null ? p.contentType : "application/octet-stream";
        st.files.put(key, f);
        return base + "files/" + key;
    }

    // ------------------------------------------------------------------ small helpers for handlers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double d(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isBlank()) return null;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Integer i(JsonObject o, String k) {
        Double v = d(o, k);
        return v == null ? null : (int) Math.round(v);
    }

    static Long l(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isBlank()) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            Double dv = d(o, k);
            return dv == null ? null : dv.longValue();
        }
    }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objs(JsonArray arr) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** Copy of src with only the given keys (the bean's fields; catalogue-only keys stay behind). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (src.has(k)) r.add(k, src.get(k));
        return r;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** Epoch day in UTC+8, the app's day number. */
    static int day(long ms) { return (int) Math.floorDiv(ms + 8 * 3_600_000L, DAY); }

    static <T> List<T> page(List<T> all, int pageNum, int size) {
        int p = Math.max(1, pageNum), sz = size <= 0 ? 20 : size;
        int from = (p - 1) * sz;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + sz)));
    }

    /** Rounded to one decimal. */
    static double r1(double v) { return Math.round(v * 10) / 10.0; }

    static float f1(double v) { return (float) r1(v); }

    /** 60.0 -> "60", 60.5 -> "60.5" */
    static String num(double v) {
        return new BigDecimal(String.valueOf(r1(v))).stripTrailingZeros().toPlainString();
    }
}
