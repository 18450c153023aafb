// Backend stand-in: the in-memory records (seeded from seed.json) and the look-ups every service shares.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend's state, in memory: the records read from seed.json (relative days and times turned
 * into epoch seconds at load) and everything the app writes afterwards. Records are Gson objects
 * whose keys are the app models' field names. Every access runs under the server's lock.
 */
final class Store {
    final JsonObject seed;
    final List<JsonObject> cities, venues, rooms, coaches, classes, products, saleProducts, cards, users,
            lives, liveBanners, videos, aiTypes, onlineCourses, messages, adverts, popups;
    /** Runtime records: bookings, sign-ins, purchases (paid orders), visits, shares, orders. */
    final List<JsonObject> bookings, signIns, purchases, visits, shares, orders;
    final List<JsonObject> coinLog = new ArrayList<>(), reports = new ArrayList<>(), aiResults = new ArrayList<>(),
            liveViews = new ArrayList<>(), reserves = new ArrayList<>(), unlocks = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>(), sysTokens = new HashMap<>();
    final Map<String, List<long[]>> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** This server's address, set when it starts. */
    String baseUrl;
    private long nextId = 20000;

    private Store(JsonObject seed) {
        this.seed = seed;
        cities = list("cities");
        venues = list("venues");
        rooms = list("rooms");
        coaches = list("coaches");
        classes = list("classes");
        products = list("products");
        saleProducts = list("saleProducts");
        cards = list("cards");
        users = list("users");
        lives = list("lives");
        liveBanners = list("liveBanners");
        videos = list("videos");
        aiTypes = list("aiActions");
        onlineCourses = list("onlineCourses");
        messages = list("messages");
        adverts = list("adverts");
        popups = list("popups");
        bookings = list("bookings");
        JsonObject history = seed.has("history") ? seed.getAsJsonObject("history") : new JsonObject();
        signIns = list(history, "signIns");
        purchases = list(history, "purchases");
        visits = list(history, "visits");
        shares = list(history, "shares");
        orders = new ArrayList<>();

        long today = dayStart(now());
        for (JsonObject c : classes) {
            c.addProperty("beginTime", today + H.l(c, "day") * 86400 + clock(H.s(c, "at")));
            c.addProperty("status", 1);
        }
        for (JsonObject s : lives) {
            s.addProperty("preBeginTime", today + H.l(s, "day") * 86400 + clock(H.s(s, "at")));
        }
        for (JsonObject card : cards) {
            card.addProperty("expiredTime", today + H.l(card, "expiresInDays") * 86400 + 86399);
            card.addProperty("createTime", today - H.l(card, "boughtDaysAgo") * 86400 + 36000);
            copyProduct(card, product(H.s(card, "productId")));
        }
        for (JsonObject u : users) {
            u.addProperty("createTime", today - H.l(u, "createdDaysAgo") * 86400 + 36000);
            u.addProperty("expiredTime", H.b(u, "hasVip") ? today + H.l(u, "vipDays") * 86400 : 0);
        }
        for (JsonObject m : messages) {
            m.addProperty("createTime", today - H.l(m, "daysAgo") * 86400 + 36000);
        }
        for (JsonObject b : bookings) {
            b.addProperty("time", H.l(classById(H.l(b, "pkid")), "beginTime") - 86400);
        }
        for (List<JsonObject> records : List.of(signIns, purchases, visits, shares)) {
            for (JsonObject r : records) {
                r.addProperty("time", today - H.l(r, "daysAgo") * 86400 + 36000);
            }
        }
        for (JsonObject p : purchases) {
            p.addProperty("amount", H.l(product(H.s(p, "productId")), "price"));
            p.addProperty("kind", H.s(product(H.s(p, "productId")), "kind"));
        }
    }

    static Store load(Path file) {
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file.toAbsolutePath(), e);
        }
    }

    private List<JsonObject> list(String key) {
        return list(seed, key);
    }

    private static List<JsonObject> list(JsonObject from, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (from.has(key)) {
            for (JsonElement e : from.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A seed media address (http://127.0.0.1/...) moved onto this server, which serves the files the app downloads. */
    String served(String url) {
        return url == null ? null : url.replaceFirst("^http://127\\.0\\.0\\.1/", baseUrl);
    }

    long newId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long dayStart(long seconds) {
        ZoneId zone = ZoneId.systemDefault();
        return java.time.Instant.ofEpochSecond(seconds).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    static LocalDate date(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long clock(String hhmm) {
        return hhmm == null ? 0 : LocalTime.parse(hhmm).toSecondOfDay();
    }

    // ---- look-ups ----

    static JsonObject first(List<JsonObject> list, Predicate<JsonObject> test) {
        for (JsonObject o : list) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> all(List<JsonObject> list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject user(long userId) {
        return first(users, u -> H.l(u, "userId") == userId && !H.b(u, "deleted"));
    }

    /** Phones match when one digit string ends with the other (the app may add a country code). */
    JsonObject userByPhone(String phone) {
        String d = digits(phone);
        if (d.length() < 5) {
            return null;
        }
        return first(users, u -> !H.b(u, "deleted") && samePhone(H.s(u, "phone"), d));
    }

    static boolean samePhone(String a, String b) {
        String x = digits(a), y = digits(b);
        return !x.isEmpty() && !y.isEmpty() && (x.endsWith(y) || y.endsWith(x));
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    JsonObject venue(long gymId) {
        return first(venues, v -> H.l(v, "gymId") == gymId);
    }

    JsonObject room(long roomId) {
        return first(rooms, r -> H.l(r, "roomId") == roomId);
    }

    JsonObject city(long cityId) {
        return first(cities, c -> H.l(c, "cityId") == cityId);
    }

    JsonObject coach(String coachId) {
        return first(coaches, c -> H.s(c, "coachId").equals(coachId));
    }

    JsonObject coachOf(JsonObject user) {
        return user == null || H.s(user, "coachId") == null ? null : coach(H.s(user, "coachId"));
    }

    JsonObject classById(long pkid) {
        return first(classes, c -> H.l(c, "pkid") == pkid);
    }

    JsonObject product(String productId) {
        return first(products, p -> H.s(p, "productId").equals(productId));
    }

    JsonObject card(String cardSn) {
        return first(cards, c -> H.s(c, "cardSn").equals(cardSn));
    }

    JsonObject live(long showId) {
        return first(lives, s -> H.l(s, "showId") == showId);
    }

    /** The live booking (booked or queued, not cancelled) of a user for a class. */
    JsonObject booking(long pkid, long userId) {
        return first(bookings, b -> H.l(b, "pkid") == pkid && H.l(b, "userId") == userId && H.i(b, "status") != 6);
    }

    List<JsonObject> classBookings(long pkid, int status) {
        return all(bookings, b -> H.l(b, "pkid") == pkid && H.i(b, "status") == status);
    }

    /** Bookings holding a seat in a class: booked (1) or booked from the queue (8). */
    int seated(long pkid) {
        return classBookings(pkid, 1).size() + classBookings(pkid, 8).size();
    }

    List<JsonObject> userCards(long userId) {
        return all(cards, c -> H.l(c, "userId") == userId);
    }

    static boolean cardActive(JsonObject card) {
        return H.l(card, "expiredTime") >= now() && H.i(card, "counts") != 0;
    }

    /** Active cards of a user that can be used at a venue: same brand, or no brand (union pass). */
    List<JsonObject> usableCards(long userId, long gymId) {
        String brand = H.s(venue(gymId), "brand");
        return all(userCards(userId), c -> cardActive(c)
                && (H.s(c, "brand") == null || H.s(c, "brand").isEmpty() || H.s(c, "brand").equals(brand)));
    }

    /** Whether a user has unlocked (paid N coins for) an item of a kind ("video", "live"). */
    boolean unlocked(long uid, String kind, String id) {
        return first(unlocks, u -> H.l(u, "userId") == uid && kind.equals(H.s(u, "kind")) && id.equals(H.s(u, "id"))) != null;
    }

    /** Copies onto a card what it takes from its product: name, type, brand and statement. */
    static void copyProduct(JsonObject card, JsonObject p) {
        card.addProperty("cardName", H.s(p, "cardName"));
        card.addProperty("cardType", H.i(p, "cardType"));
        card.addProperty("brand", H.s(p, "brand"));
        card.addProperty("statement", H.s(p, "statement"));
    }

    /** Up to five different buyers (nickname, portraits) of purchases of a kind (null: any), oldest or newest first. */
    List<JsonObject> buyers(String kind, boolean newestFirst) {
        List<JsonObject> out = new ArrayList<>();
        for (int n = 0; n < purchases.size() && out.size() < 5; n++) {
            JsonObject p = purchases.get(newestFirst ? purchases.size() - 1 - n : n);
            JsonObject u = user(H.l(p, "userId"));
            JsonObject who = u == null ? null : H.pick(u, "nickname", "portraits");
            if ((kind == null || kind.equals(H.s(p, "kind"))) && who != null && !out.contains(who)) {
                out.add(who);
            }
        }
        return out;
    }

    void addMessage(long userId, String title, String content, int type) {
        messages.add(H.o("msgId", newId(), "userId", userId, "title", title, "content", content,
                "createTime", now(), "type", type, "hasRead", 0, "titleIcon", ""));
    }

    void addCoins(JsonObject user, int amount, String desc, String orderId) {
        user.addProperty("coins", H.i(user, "coins") + amount);
        coinLog.add(H.o("userId", H.l(user, "userId"), "amount", amount, "createTime", now(),
                "eventDesc", desc, "orderId", orderId));
    }

    void visit(JsonObject user) {
        if (user != null) {
            visits.add(H.o("userId", H.l(user, "userId"), "gymId", H.l(user, "curatorId"), "time", now()));
        }
    }

    /** A member's account as log-in creates it; phone or the WeChat fields may be null (left out). */
    JsonObject newUser(String phone, String wxOpenId, String wxNickName) {
        JsonObject user = H.o("userId", newId(), "role", "member", "phone", phone, "flag", 0, "moveId", 1,
                "createTime", now(), "coins", 0, "sex", 0, "myIdentity", 0, "timezone", "Asia/Shanghai",
                "wxOpenId", wxOpenId, "wxNickName", wxNickName);
        users.add(user);
        return user;
    }

    /** The SMS codes sent to a phone (its own digits first, else any country-code prefix), or null. */
    List<long[]> codesFor(String phone) {
        List<long[]> sent = codes.get(digits(phone));
        if (sent == null) {
            for (Map.Entry<String, List<long[]>> e : codes.entrySet()) {
                if (samePhone(e.getKey(), phone)) {
                    sent = e.getValue();
                }
            }
        }
        return sent;
    }

    /** A new session token for a user. */
    String newToken(JsonObject user) {
        long uid = H.l(user, "userId");
        String token = "tk" + uid + "x" + newId();
        tokens.put(token, uid);
        return token;
    }

    /** New session tokens for a user, as the app's LoginTokenModel. */
    JsonObject issueTokens(JsonObject user) {
        long uid = H.l(user, "userId");
        String token = newToken(user);
        String sysToken = "sys" + uid + "x" + newId();
        sysTokens.put(sysToken, uid);
        String phone = H.s(user, "phone");
        return H.o("token", token, "uid", uid, "flag", H.i(user, "flag"), "sysToken", sysToken,
                "checkCode", "cc" + newId(), "moveId", H.i(user, "moveId"), "openId", H.s(user, "wxOpenId"),
                "hasPhoneNum", phone != null && !phone.isEmpty());
    }
}
