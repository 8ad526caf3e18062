// Stand-in for the app's HTTP server (the API behind NetService / Domain, the a/setting.json host,
// image and APK downloads): a small in-memory server on loopback, seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's endpoints in the shapes the entity classes parse: envelope
 * {"code","popups","data"}, pager {"datas","nextOffset","totalCount","limit"}, login cookie w3tk.
 * Also answers requests in proxy form (absolute URI in the request line), so the fixed release host
 * of a/setting.json reaches it through http.proxyHost/proxyPort.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String COOKIE = "w3tk";
    private static final long COOKIE_AGE_S = 30L * 24 * 3600;

    private final HttpServer mHttp;
    private final ExecutorService mPool;
    private final String mBaseUrl;
    final Store store;
    private final List<Route> mRoutes = new ArrayList<>();
    private final List<String> mRequests = java.util.Collections.synchronizedList(new ArrayList<String>());

    private StubServer() throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mBaseUrl = "http://127.0.0.1:" + mHttp.getAddress().getPort();
        store = new Store(mBaseUrl);
        AccountApi.register(this);
        ReadingApi.register(this);
        WritingApi.register(this);
        MiscApi.register(this);
        mPool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        mHttp.setExecutor(mPool);
        mHttp.createContext("/", this::serve);
        mHttp.start();
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", also the {@code domain} of the served config. */
    public String baseUrl() {
        return mBaseUrl;
    }

    public void stop() {
        mHttp.stop(0);
        mPool.shutdownNow();
    }

    /**
     * Registers a newer APK for a/ver/check.json; the bytes are served with Range support. md5 null =
     * the real md5 of the bytes.
     */
    public void registerUpdate(int verCode, String verName, byte[] apk, String md5, boolean force) {
        synchronized (store) {
            store.registerUpdate(verCode, verName, apk, md5 != null ? md5 : Store.md5Hex(apk), force);
        }
    }

    public void registerUpdate(int verCode, String verName, byte[] apk) {
        registerUpdate(verCode, verName, apk, null, false);
    }

    /** The paths asked for so far, in order: what the app has called. */
    public List<String> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** Text of the image captcha served last by /a/captcha.json (drawn into the image too). */
    public String lastCaptcha() {
        synchronized (store) {
            return store.lastCaptcha();
        }
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** Ends a handler with a failure envelope: negative code, optional toast popup. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String toast;
        final Object data;

        Fail(int code, String toast) {
            this(code, toast, null);
        }

        Fail(int code, String toast, Object data) {
            super(code + " " + toast, null, false, false);
            this.code = code;
            this.toast = toast;
            this.data = data;
        }
    }

    /** Success with a toast popup. */
    static final class Toasted {
        final Object data;
        final String toast;

        Toasted(Object data, String toast) {
            this.data = data;
            this.toast = toast;
        }
    }

    /** Raw (non-envelope) answer: images, APK, web pages. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(Pattern pattern, List<String> names, Handler handler) {
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /**
     * Registers a path such as "/a/user/{userId}.json". Methods are not told apart: each path the app
     * calls has one meaning (same-path pairs differ by their fields).
     */
    void on(String path, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder re = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)\\}|\\*").matcher(path);
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start())));
            if (m.group(1) != null) {
                names.add(m.group(1));
                re.append("([^/]+)");
            } else {
                re.append(".*");
            }
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        mRoutes.add(new Route(Pattern.compile(re.toString()), names, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req q = new Req(ex);
            mRequests.add(q.path);
            Route route = null;
            Matcher matcher = null;
            // The most literal match wins: /a/user/invited.json before /a/user/{userId}.json.
            for (Route r : mRoutes) {
                Matcher m = r.pattern.matcher(q.path);
                if (m.matches() && (route == null || r.names.size() < route.names.size())) {
                    route = r;
                    matcher = m;
                }
            }
            if (route == null) {
                send(ex, 404, "text/plain", ("no route " + q.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (int i = 0; i < route.names.size(); i++) {
                q.pathParams.put(route.names.get(i), decode(matcher.group(i + 1)));
            }
            int code = 0;
            String toast = null;
            Object data;
            try {
                synchronized (store) {
                    q.userId = store.sessionUser(q.cookies.get(COOKIE));
                    data = route.handler.handle(q);
                }
            } catch (Fail f) {
                code = f.code;
                toast = f.toast;
                data = f.data;
            }
            for (String c : q.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                if (raw.type.equals("application/vnd.android.package-archive")) {
                    sendRanged(ex, raw);
                } else {
                    send(ex, 200, raw.type, raw.bytes);
                }
                return;
            }
            if (data instanceof Toasted) {
                toast = ((Toasted) data).toast;
                data = ((Toasted) data).data;
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            if (toast != null) {
                env.add("popups", J.o("type", 1, "content", toast, "title", ""));
            }
            if (data != null) {
                env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Serves bytes honouring "Range: bytes=a-b" / "bytes=a-" (206) so downloads can resume. */
    private static void sendRanged(HttpExchange ex, Raw raw) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        int total = raw.bytes.length;
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(ex, 200, raw.type, raw.bytes);
            return;
        }
        int from;
        int to;
        if (m.group(1).isEmpty()) {
            from = Math.max(0, total - Integer.parseInt(m.group(2)));
            to = total - 1;
        } else {
            from = Integer.parseInt(m.group(1));
            to = m.group(2).isEmpty() ? total - 1 : Math.min(total - 1, Integer.parseInt(m.group(2)));
        }
        if (from >= total || from > to) {
            h.set("Content-Range", "bytes */" + total);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        h.set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(raw.bytes, from, part, 0, part.length);
        send(ex, 206, raw.type, part);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Set-Cookie value for the login token, 30 days ahead. */
    static String loginCookie(String token) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        String expires = f.format(new Date(System.currentTimeMillis() + COOKIE_AGE_S * 1000));
        return COOKIE + "=" + token + "; Path=/; Max-Age=" + COOKIE_AGE_S + "; Expires=" + expires + "; HttpOnly";
    }

    static String dropCookie() {
        return COOKIE + "=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT";
    }

    // ---------------------------------------------------------------- request

    /** One parsed request: path, query, form / multipart fields, cookies, session user. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> pathParams = new HashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final List<String> setCookies = new ArrayList<>();
        final Headers headers;
        Long userId;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            // Proxy form ("GET http://host/a/x") and origin form both give the path here.
            String p = ex.getRequestURI().getRawPath();
            if (p == null || p.isEmpty()) {
                p = "/";
            }
            path = p.replaceAll("/{2,}", "/");
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
            String cookie = headers.getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    int eq = c.indexOf('=');
                    if (eq > 0) {
                        cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
                    }
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (m.find()) {
                    parseMultipart(body, m.group(1));
                }
            } else if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            }
        }

        private static void parseUrlEncoded(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (!into.containsKey(k)) {
                    into.put(k, v);
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                Part part = new Part();
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                part.filename = f.find() ? f.group(1) : null;
                part.contentType = t.find() ? t.group(1).trim() : null;
                part.bytes = data;
                if (n.find()) {
                    parts.put(n.group(1), part);
                    if (part.filename == null) {
                        form.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        /** Path parameter, then form field, then query parameter; null if absent. */
        String str(String name) {
            String v = pathParams.get(name);
            if (v == null) {
                v = form.get(name);
            }
            if (v == null) {
                v = query.get(name);
            }
            return v;
        }

        String str(String name, String def) {
            String v = str(name);
            return v == null ? def : v;
        }

        boolean has(String name) {
            return str(name) != null;
        }

        long lng(String name, long def) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return Long.parseLong(v.trim().replace("\"", ""));
            } catch (NumberFormatException e) {
                throw new Fail(-1, "参数错误: " + name);
            }
        }

        long lng(String name) {
            long v = lng(name, Long.MIN_VALUE);
            if (v == Long.MIN_VALUE) {
                throw new Fail(-1, "缺少参数: " + name);
            }
            return v;
        }

        int num(String name, int def) {
            return (int) lng(name, def);
        }

        /** The session user id; code -7 (login required) without a valid w3tk cookie. */
        long uid() {
            if (userId == null) {
                throw new Fail(-7, null);
            }
            return userId;
        }

        /** Public param deviceId sent on every request, "" if absent. */
        String device() {
            return query.containsKey("deviceId") ? query.get("deviceId") : "";
        }
    }

    static final class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }
}
