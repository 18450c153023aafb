// Backend stand-in: the HTTP server (JDK HttpServer) that routes the app's API, pages, packages and uploads, with the hooks tests use.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the yoga app's backend (the "fitness" HTTP API behind Api.HTTPS_URI), for its web
 * pages (agreements, Q&A), for the host of its update packages (/apk/) and pictures (/img/, one
 * placeholder: img.png) and for the Qiniu upload
 * host, so that the app and its tests run against this machine. Plain JDK HTTP server plus Gson; state lives in memory, seeded from seed.json.
 *
 * <p>Use: {@code YogaStubServer s = new YogaStubServer(); String base = s.start(); ... s.stop();}
 * start() binds a free port on 127.0.0.1 and sets the system properties "yoga.api" (base URL, read
 * by com.obmevia.yoga.net.Api) and "yoga.upload" (upload URL). Start it before the app's Api class
 * is first used; Api keeps the URL it read.
 *
 * <p>Outside services stay outside: the SMS gateway is replaced by smsCode(phone) (codes are also
 * printed), and the payment service by pay(orderId): an order the app creates stays unpaid until a
 * test calls it.
 */
public final class YogaStubServer {
    private final Path seedFile;
    private final Map<String, Handler> routes = new HashMap<>();
    private Store db;
    private PayService payService;
    private HttpServer http;
    private String baseUrl;

    /** Reads the seed from the property "yoga.seed", else stubs/server/seed.json under the working directory. */
    public YogaStubServer() {
        this(Paths.get(System.getProperty("yoga.seed", "stubs/server/seed.json")));
    }

    public YogaStubServer(Path seedFile) {
        this.seedFile = seedFile;
    }

    /** Starts on a free port; returns the base URL (ends with "/"). */
    public String start() {
        return start(0);
    }

    public synchronized String start(int port) {
        if (http != null) {
            return baseUrl;
        }
        db = Store.load(seedFile);
        payService = new PayService(db);
        routes.clear();
        for (Handler h : new Handler[]{new UserService(db), new TokenService(db), new SalesService(db),
                new AdminService(db), new AiService(db), new BookService(db), new LiveService(db), payService}) {
            for (String p : h.paths()) {
                routes.put(p, h);
            }
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db.baseUrl = baseUrl;
        System.setProperty("yoga.api", baseUrl);
        System.setProperty("yoga.upload", uploadUrl());
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Where the Qiniu form upload goes (multipart fields token, key, file); "/" accepts it too. */
    public String uploadUrl() {
        return baseUrl + "upload";
    }

    // ---- hooks for tests (the outside services) ----

    /** The last SMS code made for a phone (any country-code prefix), or null. */
    public String smsCode(String phone) {
        synchronized (db) {
            List<long[]> sent = db.codesFor(phone);
            return sent == null || sent.isEmpty() ? null : String.valueOf(sent.get(sent.size() - 1)[0]);
        }
    }

    /** Ids of the orders created so far, oldest first. */
    public List<String> orderIds() {
        synchronized (db) {
            List<String> ids = new ArrayList<>();
            db.orders.forEach(o -> ids.add(H.s(o, "orderId")));
            return ids;
        }
    }

    /** What the payment service is asked to charge for an order, in cents; -1 if unknown. */
    public long orderAmount(String orderId) {
        synchronized (db) {
            JsonObject order = Store.first(db.orders, o -> H.s(o, "orderId").equals(orderId));
            return order == null ? -1 : H.l(order, "amount");
        }
    }

    /** The payment service reports the order paid: the product is delivered. False if unknown or already paid. */
    public boolean pay(String orderId) {
        synchronized (db) {
            return payService.fulfil(orderId);
        }
    }

    /** Bytes stored by an upload under a key, or null. */
    public byte[] uploaded(String key) {
        synchronized (db) {
            return db.uploads.get(key);
        }
    }

    /** The reports received so far, oldest first, each as {content, url} ("" without a picture). */
    public List<String[]> reports() {
        synchronized (db) {
            List<String[]> out = new ArrayList<>();
            db.reports.forEach(r -> out.add(new String[]{H.s(r, "content"), H.s(r, "url")}));
            return out;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/h5/")) {
                page(ex, path.substring(4));
            } else if (path.startsWith("/video/")) {
                media(ex);
            } else if (path.startsWith("/apk/")) {
                apk(ex, path.substring(5));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Files.readAllBytes(seedFile.toAbsolutePath().resolveSibling("img.png")));
            } else if ("POST".equals(ex.getRequestMethod()) && (path.equals("/upload") || path.equals("/"))) {
                upload(ex, type, body);
            } else {
                api(ex, path, q);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        Handler h = routes.get(path);
        if (h == null) {
            send(ex, 404, "application/json", H.o("errCode", 404, "errMsg", "no such path " + path).toString()
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply;
        synchronized (db) {
            try {
                Object data = h.handle(path, new Handler.Call(q, db.userByToken(q.get("token"))));
                if (data instanceof Handler.Flat) {
                    reply = ((Handler.Flat) data).body;
                    reply.addProperty("errCode", Handler.SUCCESS);
                } else {
                    reply = H.o("errCode", Handler.SUCCESS, "errMsg", "success", "data", data);
                }
            } catch (Handler.Err e) {
                reply = H.o("errCode", e.code, "errMsg", e.getMessage(), "data", e.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = H.o("errCode", Handler.FAILED, "errMsg", "server error: " + e);
            }
        }
        // The seed's pictures (http://127.0.0.1/img/...) are served here, as one placeholder picture.
        send(ex, 200, "application/json;charset=utf-8", reply.toString().replace("http://127.0.0.1/img/", baseUrl + "img/")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static final Map<String, String[]> PAGES = Map.of(
            "userAgreement.html", new String[]{"User Agreement", "By using YogaNow you agree to book and attend classes under the studio rules, to keep your account to yourself, and to the card terms shown when you buy a card."},
            "privacyAgreement.html", new String[]{"Privacy Policy", "We keep your phone number, profile and class records to run your account. We do not sell your data. You can close your account at any time in Settings."},
            "vipServiceAgreement.html", new String[]{"VIP Service Agreement", "VIP membership gives access to live classes and replays for the period bought."},
            "autoRenewAgreement.html", new String[]{"Auto-renewal Agreement", "An auto-renewed membership is charged at the end of each period until you cancel it."},
            "passAgreement.html", new String[]{"Union Pass Agreement", "A union pass can be used at every partner studio, one class a day, until it expires."},
            "accountCancel.html", new String[]{"Closing Your Account", "Closing your account deletes your profile, cards and records. This cannot be undone."},
            "qa.html", new String[]{"Help", "How do I book? Pick a studio and a class and tap Book. How do I cancel? Open My Courses and tap the booking."});

    private void page(HttpExchange ex, String name) throws IOException {
        String[] p = PAGES.get(name);
        if (p == null) {
            send(ex, 404, "text/html;charset=utf-8", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p[0] + "</title></head><body><h1>"
                + p[0] + "</h1><p>" + p[1] + "</p></body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static final byte[] MEDIA = new byte[64 * 1024];

    static {
        for (int n = 0; n < MEDIA.length; n++) {
            MEDIA[n] = (byte) n;
        }
    }

    /** A downloaded video (the AI action videos, see Store.served): placeholder bytes, which the app only stores and hands to its player. */
    private void media(HttpExchange ex) throws IOException {
        send(ex, 200, "video/mp4", MEDIA);
    }

    /** The app's update packages, from the folder apk beside the seed (the version record links them). */
    private void apk(HttpExchange ex, String name) throws IOException {
        Path file = seedFile.toAbsolutePath().resolveSibling("apk").resolve(name);
        if (name.contains("/") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
    }

    /** Qiniu form upload: checks the token's shape, stores the file, replies {"hash", "key"}. */
    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(type, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        ex.getResponseHeaders().add("X-Reqid", "stub" + System.nanoTime());
        // Only the token's shape is checked here: any string with exactly three colon-separated
        // parts passes. Qiniu also verifies the token's signature and its put policy (scope,
        // deadline) and answers 401 when either fails, so a token that the real host would refuse
        // is still accepted by this stub.
        if (token.split(":").length != 3) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (file == null) {
            send(ex, 400, "application/json", "{\"error\":\"file is missing\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The hash returned here is a lowercase hex SHA-1 of the file, and it also becomes the key
        // when the form has no key field. Qiniu instead returns its own etag, which is URL-safe
        // Base64, so a hash from this stub differs in form from a real one.
        String hash = sha1(file);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        synchronized (db) {
            db.uploads.put(key, file);
        }
        send(ex, 200, "application/json", H.o("hash", hash, "key", key).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        byte[] delim = ("--" + (semi >= 0 ? boundary.substring(0, semi) : boundary)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    int end = next - 2; // the CRLF before the delimiter
                    byte[] value = new byte[Math.max(0, end - (headEnd + 4))];
                    System.arraycopy(body, headEnd + 4, value, 0, value.length);
                    parts.put(name, value);
                }
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server by itself: java ... YogaStubServer [port] (default 8080). */
    public static void main(String[] args) {
        YogaStubServer server = new YogaStubServer();
        System.out.println("yoga stub server at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
