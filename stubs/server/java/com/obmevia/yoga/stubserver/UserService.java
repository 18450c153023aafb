// Backend stand-in: IUserService: SMS log-in, profile, cards, messages, sign-in, records and coach income.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;

/** IUserService: log-in by SMS code, profile, cards, messages, sign-in, records and coach income. */
final class UserService extends Handler {
    private final Random random = new Random();

    UserService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/fitness/user/getCode1", "/fitness/user/loginByPhone", "/fitness/user/bindingPhoneNo",
                "/fitness/user/logout", "/fitness/user/logOff", "/fitness/user/updateUserInfo",
                "/fitness/user/queryUserProfile", "/fitness/trade/card/queryUserYogaCard",
                "/fitness/trade/queryYogaVideoLogV2", "/fitness/user/getUserYogaMsg", "/fitness/user/updateMsgIsRead",
                "/fitness/user/updateMsgStatus", "/fitness/trade/gym/queryGymMessage",
                "/fitness/user/advert/queryYogaAppAdvertising", "/fitness/user/recordBannerClick",
                "/fitness/user/wx/bindWxToUser", "/fitness/user/wx/queryWxBind", "/fitness/user/wx/removeWxBind",
                "/fitness/user/pop/recordUserPopWindow", "/fitness/user/pop/queryYogaPopWindowGift",
                "/fitness/user/record/statistics", "/fitness/live/nCoin/queryUserNCoin",
                "/fitness/live/nCoin/queryYogaWalletDetail", "/fitness/trade/coach/queryCoachIncome",
                "/fitness/user/upgrade/getUpgradeInfo", "/fitness/live/score/queryUserLiveScore",
                "/fitness/live/score/queryUserLiveRecord", "/fitness/live/score/queryUserMonthScoreV1",
                "/fitness/trade/statement/queryUserCardStatement", "/fitness/trade/statement/signCardStatement",
                "/fitness/trade/statement/queryUserBrandConstitution", "/fitness/trade/course/signByUser",
                "/fitness/trade/course/League/signByUser"};
    }

    @Override
    Object handle(String path, Call c) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "getCode1":
                return sendCode(c);
            case "loginByPhone": {
                checkCode(c.s("phoneNum"), c.s("code"));
                JsonObject user = db.userByPhone(c.s("phoneNum"));
                if (user == null) {
                    user = db.newUser(c.s("phoneNum"), null, null);
                }
                db.visit(user);
                return db.issueTokens(user);
            }
            case "bindingPhoneNo": {
                JsonObject me = c.me();
                checkCode(c.s("phoneNum"), c.s("code"));
                JsonObject owner = db.userByPhone(c.s("phoneNum"));
                if (owner != null && owner != me) {
                    // The WeChat identity moves to the account that owns the phone.
                    owner.addProperty("wxOpenId", H.s(me, "wxOpenId"));
                    owner.addProperty("wxNickName", H.s(me, "wxNickName"));
                    me.addProperty("deleted", true);
                    throw new Err(PHONE_EXIST, "This phone number is already bound", db.issueTokens(owner));
                }
                // A plain bind on the current session: no new tokens (the app keeps its session).
                me.addProperty("phone", c.s("phoneNum"));
                return null;
            }
            case "logout":
                db.tokens.remove(c.s("token"));
                return null;
            case "logOff": {
                JsonObject me = c.me();
                if (!Store.samePhone(H.s(me, "phone"), c.s("phoneNum"))) {
                    throw new Err(PHONE_MISMATCH, "The phone number is not this account's");
                }
                checkCode(c.s("phoneNum"), c.s("code"));
                me.addProperty("deleted", true);
                db.tokens.values().removeIf(id -> id == H.l(me, "userId"));
                return null;
            }
            case "updateUserInfo": {
                JsonObject me = c.me();
                for (String k : new String[]{"nickname", "portraits", "countryIsoCode", "timezone"}) {
                    if (c.s(k) != null) {
                        me.addProperty(k, c.s(k));
                    }
                }
                for (String k : new String[]{"sex", "birthday"}) {
                    if (c.s(k) != null) {
                        me.addProperty(k, c.l(k));
                    }
                }
                if (H.s(me, "nickname") != null && !H.s(me, "nickname").isEmpty()) {
                    me.addProperty("flag", H.i(me, "flag") | 1);
                }
                return null;
            }
            case "queryUserProfile":
                return profile(c.me());
            case "queryUserYogaCard": {
                boolean history = c.l("historyCard") != 0;
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject card : db.userCards(c.uid())) {
                    if (Store.cardActive(card) != history) {
                        out.add(cardVo(card));
                    }
                }
                return out;
            }
            case "queryYogaVideoLogV2": {
                JsonObject me = c.me();
                JsonObject coach = db.coachOf(me);
                boolean pending = coach != null && Store.first(db.classes, k -> H.i(k, "status") == 7
                        && H.s(k, "coachId").equals(H.s(coach, "coachId"))) != null;
                boolean unsigned = Store.first(db.userCards(c.uid()), k -> !H.b(k, "signed")) != null;
                return H.o("privateRedBot", pending, "videoRedBot", false, "giftRedBot", false, "cardBagRedBot", unsigned);
            }
            case "getUserYogaMsg": {
                List<JsonObject> mine = Store.all(db.messages, m -> H.l(m, "userId") == c.uid());
                mine.sort(Comparator.comparingLong(m -> -H.l(m, "createTime")));
                List<JsonObject> out = new ArrayList<>();
                mine.forEach(m -> out.add(H.pick(m, "title", "content", "createTime", "type", "msgId", "hasRead", "titleIcon")));
                return out;
            }
            case "updateMsgIsRead": {
                JsonObject m = Store.first(db.messages, x -> H.l(x, "msgId") == c.l("msgId") && H.l(x, "userId") == c.uid());
                if (m != null) {
                    m.addProperty("hasRead", 1);
                }
                return null;
            }
            case "updateMsgStatus":
                db.messages.removeIf(m -> H.l(m, "userId") == c.uid());
                return null;
            case "queryGymMessage": {
                JsonObject v = db.venue(c.l("curatorId"));
                if (v == null) {
                    throw fail("No studio is bound to this account");
                }
                JsonObject out = H.pick(v, "gymId", "gymName", "hasOpen", "brand");
                out.addProperty("cityName", H.s(db.city(H.l(v, "cityId")), "cityName"));
                return out;
            }
            case "queryYogaAppAdvertising":
                return page(db.adverts, c.i("offset"), c.i("limit"));
            case "recordBannerClick":
            case "statistics":
                db.visit(c.user);
                return null;
            case "bindWxToUser": {
                JsonObject me = c.me();
                String openId = "wx-" + c.s("code");
                if (Store.first(db.users, u -> openId.equals(H.s(u, "wxOpenId")) && u != me && !H.b(u, "deleted")) != null) {
                    throw new Err(WX_OTHER_USER, "This WeChat account is bound to another user");
                }
                if (H.s(me, "wxOpenId") != null) {
                    throw new Err(WX_ALREADY_BOUND, "This account is already bound to WeChat");
                }
                me.addProperty("wxOpenId", openId);
                me.addProperty("wxNickName", "WeChat " + c.s("code"));
                return wxBind(me);
            }
            case "queryWxBind":
                // No data when no WeChat account is bound (the account screen reads it so).
                return H.s(c.me(), "wxOpenId") == null ? null : wxBind(c.me());
            case "removeWxBind":
                c.me().remove("wxOpenId");
                c.me().remove("wxNickName");
                return null;
            case "recordUserPopWindow": {
                JsonObject me = c.me();
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : db.popups) {
                    String seen = "popSeen" + H.l(p, "popId");
                    if (!H.b(me, seen)) {
                        out.add(p);
                        me.addProperty(seen, true);
                    }
                }
                return out;
            }
            case "queryYogaPopWindowGift":
                return gift(db, c.me());
            case "queryUserNCoin":
                return H.i(c.me(), "coins");
            case "queryYogaWalletDetail": {
                List<JsonObject> mine = Store.all(db.coinLog, x -> H.l(x, "userId") == c.uid());
                mine.sort(Comparator.comparingLong(x -> -H.l(x, "createTime")));
                List<JsonObject> out = new ArrayList<>();
                mine.forEach(x -> out.add(H.pick(x, "amount", "createTime", "eventDesc", "orderId")));
                return out;
            }
            case "queryCoachIncome":
                return income(c);
            case "getUpgradeInfo": {
                // Offered only to an older app; the package lies on this server.
                JsonObject version = db.seed.getAsJsonObject("version").deepCopy();
                if (!older(c.s("sysVersion"), H.s(version, "latestVersion"))) {
                    return null;
                }
                version.addProperty("fullPath", db.served(H.s(version, "fullPath")));
                return version;
            }
            case "queryUserLiveScore":
                return score(c.uid());
            case "queryUserLiveRecord": {
                long day = Store.dayStart(c.l("startTime"));
                List<JsonObject> out = Store.all(records(c.uid()), r -> Store.dayStart(H.l(r, "beginTime")) == day);
                long total = 0;
                for (JsonObject r : out) {
                    total += H.l(r, "duration");
                }
                return H.o("totalDuration", total, "liveCourseVos", out);
            }
            case "queryUserMonthScoreV1":
                return monthDays(c);
            case "queryUserCardStatement":
                return statement(c.uid());
            case "signCardStatement": {
                JsonObject card = db.card(c.s("cardSn"));
                if (card == null || H.l(card, "userId") != c.uid()) {
                    throw fail("No such card");
                }
                card.addProperty("signed", true);
                card.addProperty("signedTime", Store.now());
                return statement(c.uid());
            }
            case "queryUserBrandConstitution": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject card : db.userCards(c.uid())) {
                    if (H.b(card, "signed")) {
                        long time = H.l(card, "signedTime") > 0 ? H.l(card, "signedTime") : H.l(card, "createTime");
                        out.add(H.o("brand", H.s(card, "brand"), "createTime", time, "statement", H.s(card, "statement")));
                    }
                }
                return out;
            }
            case "signByUser":
                return path.contains("/League/") ? passSignIn(c) : signIn(c);
            default:
                throw fail("not implemented: " + path);
        }
    }

    // ---- SMS codes (the gateway is outside: the code is printed and kept for smsCode) ----

    private Object sendCode(Call c) {
        String phone = c.s("phoneNum");
        String key = Store.digits(phone);
        if (key.length() < 5) {
            throw fail("Invalid phone number");
        }
        if (c.i("codeType") == 3 && (c.user == null || !Store.samePhone(H.s(c.user, "phone"), phone))) {
            throw new Err(PHONE_MISMATCH, "Please enter this account's phone number");
        }
        List<long[]> sent = db.codes.computeIfAbsent(key, k -> new ArrayList<>());
        long now = Store.now();
        sent.removeIf(x -> x[1] < now - 3600);
        if (sent.size() >= 5) {
            throw new Err(TOO_MANY_CODES, "Too many codes, try again in 60 minutes");
        }
        long code = 100000 + random.nextInt(900000);
        sent.add(new long[]{code, now});
        System.out.println("[yoga-stub] SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        List<long[]> sent = db.codesFor(phone);
        if (sent == null || sent.isEmpty() || code == null) {
            throw new Err(CODE_WRONG, "Wrong verification code");
        }
        long[] last = sent.get(sent.size() - 1);
        if (!String.valueOf(last[0]).equals(code.trim()) || last[1] < Store.now() - 600) {
            throw new Err(CODE_WRONG, "Wrong or expired verification code");
        }
        sent.clear();
    }

    /** Whether the dotted version a (none counts as oldest) comes before b, e.g. 1.4.9 before 1.4.62. */
    static boolean older(String a, String b) {
        if (a == null || a.isEmpty()) {
            return true;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            long p = n < x.length ? Long.parseLong(Store.digits(x[n]).isEmpty() ? "0" : Store.digits(x[n])) : 0;
            long q = n < y.length ? Long.parseLong(Store.digits(y[n]).isEmpty() ? "0" : Store.digits(y[n])) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    // ---- views ----

    static JsonObject profile(JsonObject u) {
        JsonObject out = H.pick(u, "userId", "nickname", "portraits", "phone", "countryIsoCode", "sex", "birthday",
                "flag", "createTime", "moveId", "hasReward", "expiredTime", "myIdentity", "coachHasVip",
                "coachExpiredTime", "saleId", "giftValue", "isPrivate", "isAppPrivate", "curatorId", "timezone",
                "yogaCoach");
        out.addProperty("hasVip", H.b(u, "hasVip") && H.l(u, "expiredTime") > Store.now());
        out.addProperty("coachHasVip", H.b(u, "coachHasVip") && H.l(u, "coachExpiredTime") > Store.now());
        return out;
    }

    static JsonObject cardVo(JsonObject card) {
        long left = H.l(card, "expiredTime") - Store.now();
        // The card package's states: 2 activated (in use, shows its expiry), 3 no longer valid.
        int status = Store.cardActive(card) ? 2 : 3;
        return H.o("expiredTime", H.l(card, "expiredTime"), "createTime", H.l(card, "createTime"),
                "limitTime", Math.floorDiv(left, 86400), "cardType", H.i(card, "cardType"),
                "cardName", H.s(card, "cardName"), "remainderCounts", H.i(card, "counts"),
                "brand", H.s(card, "brand"), "cardTag", H.i(card, "cardTag"), "noExpiration", 0,
                "cardStatus", status, "statement", H.s(card, "statement"));
    }

    private static JsonObject wxBind(JsonObject me) {
        String phone = H.s(me, "phone");
        return H.o("hasPhone", phone != null && !phone.isEmpty(), "wxNickName", H.s(me, "wxNickName"));
    }

    static JsonArray page(List<JsonObject> list, int offset, int limit) {
        JsonArray a = new JsonArray();
        for (int n = Math.max(0, offset); n < list.size() && a.size() < (limit <= 0 ? Integer.MAX_VALUE : limit); n++) {
            a.add(list.get(n));
        }
        return a;
    }

    /** The invite-friends gift: progress is the user's sign-ins this month against the seed's target. */
    static JsonObject gift(Store db, JsonObject me) {
        JsonObject g = db.seed.getAsJsonObject("gift");
        long monthStart = Store.dayStart(Store.now()) - (Store.date(Store.now()).getDayOfMonth() - 1) * 86400L;
        int count = Store.all(db.signIns, s -> H.l(s, "userId") == H.l(me, "userId") && H.l(s, "time") >= monthStart).size();
        List<JsonObject> recent = db.buyers(null, false);
        return H.o("content", H.s(g, "content"), "count", count, "giveCount", Math.min(count, H.i(g, "sum")),
                "grade", H.i(g, "grade"), "portraits", H.s(me, "portraits"), "sum", H.i(g, "sum"),
                "url", H.s(g, "url"), "userName", H.s(me, "nickname"), "userList", recent);
    }

    private JsonObject statement(long uid) {
        JsonObject card = Store.first(db.userCards(uid), k -> !H.b(k, "signed"));
        return card == null ? null : H.pick(card, "cardSn", "cardName", "statement");
    }

    /**
     * Practice records of a user (RecordVo): class sign-ins, live shows watched and videos. The
     * durations kept in minutes go out in seconds, as the app's record and score screens read them.
     */
    List<JsonObject> records(long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db.signIns) {
            if (H.l(s, "userId") == uid) {
                JsonObject k = db.classById(H.l(s, "pkid"));
                out.add(H.o("beginTime", k == null ? H.l(s, "time") : H.l(k, "beginTime"),
                        "courseName", k == null ? "Open practice" : H.s(k, "courseName"),
                        "duration", (k == null ? 60 : H.l(k, "duration")) * 60,
                        "gymName", H.s(db.venue(H.l(s, "gymId")), "gymName"), "liveFromType", 0));
            }
        }
        for (JsonObject v : db.liveViews) {
            if (H.l(v, "userId") == uid) {
                out.add(H.o("beginTime", H.l(v, "time"), "courseName", H.s(v, "title"),
                        "duration", H.l(v, "duration") * 60, "gymName", "", "liveFromType", H.i(v, "liveFromType")));
            }
        }
        out.sort(Comparator.comparingLong(r -> -H.l(r, "beginTime")));
        return out;
    }

    private JsonObject score(long uid) {
        TreeSet<Long> days = new TreeSet<>();
        long total = 0;
        for (JsonObject r : records(uid)) {
            days.add(Store.dayStart(H.l(r, "beginTime")));
            total += H.l(r, "duration");
        }
        long day = Store.dayStart(Store.now());
        if (!days.contains(day)) {
            day -= 86400;
        }
        int streak = 0;
        while (days.contains(day)) {
            streak++;
            day -= 86400;
        }
        LocalDate monday = Store.date(Store.now()).with(DayOfWeek.MONDAY);
        List<JsonObject> week = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            long start = monday.plusDays(d).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            // The app numbers the days of the week from 1 = Sunday to 7 = Saturday.
            week.add(H.o("dayInWeek", (d + 1) % 7 + 1, "hasFinish", days.contains(start)));
        }
        return H.o("totalDayNum", days.size(), "continuousDay", streak, "totalDuration", total, "finishVos", week);
    }

    private JsonObject monthDays(Call c) {
        LocalDate first = Store.date(c.l("monthStartTime")).withDayOfMonth(1);
        TreeSet<Long> list1 = new TreeSet<>(), list2 = new TreeSet<>();
        if (c.l("recordType") == 1) {
            JsonObject coach = db.coachOf(c.me());
            for (JsonObject k : db.classes) {
                if (coach != null && H.s(k, "coachId").equals(H.s(coach, "coachId")) && H.i(k, "status") != 6
                        && Store.date(H.l(k, "beginTime")).withDayOfMonth(1).equals(first)) {
                    list1.add(Store.dayStart(H.l(k, "beginTime")));
                    if (H.b(k, "private") && H.i(k, "status") == 7) {
                        list2.add(Store.dayStart(H.l(k, "beginTime")));
                    }
                }
            }
        } else {
            for (JsonObject r : records(c.uid())) {
                if (Store.date(H.l(r, "beginTime")).withDayOfMonth(1).equals(first)) {
                    list1.add(Store.dayStart(H.l(r, "beginTime")));
                }
            }
        }
        return H.o("list1", new ArrayList<>(list1), "list2", new ArrayList<>(list2));
    }

    private static final String[] CARD_TYPE_NAMES = {"", "Group class", "Times card", "Reformer", "Private", "Union pass", "Trial"};

    /** Coach income: the coach's fee for each class given (not cancelled, already begun) in the month. */
    private JsonObject income(Call c) {
        JsonObject coach = db.coachOf(c.me());
        if (coach == null) {
            throw fail("Only coaches have income");
        }
        LocalDate month = Store.date(c.l("curDate") > 0 ? c.l("curDate") : Store.now()).withDayOfMonth(1);
        List<JsonObject> taught = Store.all(db.classes, k -> H.s(k, "coachId").equals(H.s(coach, "coachId"))
                && H.i(k, "status") != 6 && H.l(k, "beginTime") <= Store.now());
        taught.sort(Comparator.comparingLong(k -> -H.l(k, "beginTime")));
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        List<JsonObject> rows = new ArrayList<>();
        Map<Integer, Long> byType = new TreeMap<>();
        long sum = 0;
        String firstDate = month.toString().substring(0, 7);
        for (JsonObject k : taught) {
            LocalDate d = Store.date(H.l(k, "beginTime"));
            String ym = d.toString().substring(0, 7);
            if (ym.compareTo(firstDate) < 0) {
                firstDate = ym;
            }
            if (!d.withDayOfMonth(1).equals(month)) {
                continue;
            }
            long fee = H.l(coach, "fee");
            rows.add(H.o("cardType", H.i(k, "cardType"), "courseName", H.s(k, "courseName"),
                    "dayStr", java.time.Instant.ofEpochSecond(H.l(k, "beginTime")).atZone(java.time.ZoneId.systemDefault()).format(dayFormat),
                    "fee", fee, "gymName", H.s(db.venue(H.l(k, "gymId")), "gymName")));
            byType.merge(H.i(k, "cardType"), fee, Long::sum);
            sum += fee;
        }
        List<JsonObject> details = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : byType.entrySet()) {
            int t = e.getKey();
            details.add(H.o("cardType", t, "cardTypeName", t < CARD_TYPE_NAMES.length ? CARD_TYPE_NAMES[t] : "Other",
                    "income", e.getValue(), "percent", sum == 0 ? 0f : e.getValue() * 100f / sum));
        }
        return H.o("curMonthIncome", sum, "firstDate", firstDate, "dayIncomeVos", page(rows, c.i("offset"), c.i("limit")),
                "incomeDetails", details);
    }

    // ---- sign-in at a studio ----

    private JsonObject signIn(Call c) {
        JsonObject me = c.me();
        long gymId = c.l("gymId");
        long now = Store.now();
        JsonObject found = null;
        for (JsonObject b : db.bookings) {
            JsonObject k = db.classById(H.l(b, "pkid"));
            int st = H.i(b, "status");
            if (H.l(b, "userId") == H.l(me, "userId") && (st == 1 || st == 8) && !H.b(b, "signed") && k != null
                    && H.l(k, "gymId") == gymId && H.i(k, "status") != 6 && H.l(k, "beginTime") - 3600 <= now
                    && now <= H.l(k, "beginTime") + H.l(k, "duration") * 60) {
                found = b;
            }
        }
        if (found == null) {
            throw fail("You have no class to sign in to at this studio now");
        }
        JsonObject k = db.classById(H.l(found, "pkid"));
        found.addProperty("signed", true);
        db.signIns.add(H.o("userId", H.l(me, "userId"), "gymId", gymId, "time", now, "pkid", H.l(k, "pkid"),
                "cardSn", H.s(found, "cardSn")));
        int sort = Store.all(db.bookings, b -> H.l(b, "pkid") == H.l(k, "pkid") && H.b(b, "signed")).size();
        int total = db.seated(H.l(k, "pkid"));
        JsonObject card = db.card(H.s(found, "cardSn"));
        return H.o("brand", H.s(db.venue(gymId), "brand"), "cardName", H.s(card, "cardName"),
                "classRoom", H.s(db.room(H.l(k, "roomId")), "roomName"), "courseName", H.s(k, "courseName"),
                "sort", sort, "totalNum", total);
    }

    private JsonObject passSignIn(Call c) {
        JsonObject me = c.me();
        long gymId = c.l("gymId");
        JsonObject venue = db.venue(gymId);
        if (venue == null) {
            throw fail("Unknown studio");
        }
        JsonObject pass = Store.first(db.userCards(H.l(me, "userId")), k -> Store.cardActive(k)
                && "pass".equals(H.s(db.product(H.s(k, "productId")), "kind")));
        if (pass == null) {
            throw new Err(NO_CARD, "You need a union pass to sign in here");
        }
        if (H.i(pass, "counts") > 0) {
            pass.addProperty("counts", H.i(pass, "counts") - 1);
        }
        long today = Store.dayStart(Store.now());
        db.signIns.add(H.o("userId", H.l(me, "userId"), "gymId", gymId, "time", Store.now(), "pkid", 0,
                "cardSn", H.s(pass, "cardSn")));
        int sort = Store.all(db.signIns, s -> H.l(s, "gymId") == gymId && H.l(s, "time") >= today).size();
        return H.o("brand", H.s(venue, "brand"), "cardName", H.s(pass, "cardName"), "classRoom", "",
                "courseName", "Open practice", "sort", sort, "totalNum", sort);
    }
}
