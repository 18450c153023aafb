// Backend stand-in: IBookService: classes, booking and the queue, cancelling, private lessons and the coach's side.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * IBookService: classes per venue and day (or of a day by class or coach name), booking (a seat
 * while there is one, else the queue), cancelling (the first in the queue moves up), private
 * lessons, and the coach's schedule, students and rooms. A class may be booked from two days
 * before it starts.
 */
final class BookService extends Handler {
    private static final long BOOK_AHEAD = 2 * 86400, LATE_WINDOW = 2 * 3600;

    BookService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/fitness/trade/course/queryCourseList", "/fitness/trade/course/searchCourse",
                "/fitness/trade/course/queryUserCourse",
                "/fitness/trade/course/appointQueue", "/fitness/trade/course/moreCardAppoint",
                "/fitness/trade/course/cancelAppointQueue", "/fitness/trade/course/lateCancellation",
                "/fitness/trade/coach/cancelCoachCourse", "/fitness/trade/coach/cancelAcceptedAppoint",
                "/fitness/trade/coach/queryCoachBoard", "/fitness/trade/coach/queryCoachList",
                "/fitness/trade/coach/queryCoachTime", "/fitness/trade/coach/queryCourseTime",
                "/fitness/trade/coach/queryCoachSchedule", "/fitness/trade/course/queryRoom",
                "/fitness/trade/course/queryRoomMembers", "/fitness/trade/coach/queryByPhone",
                "/fitness/trade/coach/queryStudentList", "/fitness/trade/coach/queryStudentCard",
                "/fitness/trade/course/queryUserCard", "/fitness/trade/coach/searchUserInfo",
                "/fitness/trade/gym/selectCityGym", "/fitness/trade/coach/submitByCoach",
                "/fitness/trade/course/submitUserAppoint"};
    }

    @Override
    Object handle(String path, Call c) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "queryCourseList": {
                long day = Store.dayStart(c.l("queryTime"));
                long uid = c.user == null ? 0 : c.uid();
                List<JsonObject> list = Store.all(db.classes, k -> H.l(k, "gymId") == c.l("gymId") && !H.b(k, "private")
                        && H.i(k, "status") != 6 && Store.dayStart(H.l(k, "beginTime")) == day);
                list.sort(Comparator.comparingLong(k -> H.l(k, "beginTime")));
                List<JsonObject> out = new ArrayList<>();
                list.forEach(k -> out.add(courseVo(k, uid, listStatus(k, uid))));
                return out;
            }
            case "searchCourse": {
                long day = Store.dayStart(c.l("queryTime"));
                long uid = c.user == null ? 0 : c.uid();
                String key = c.s("keyword") == null ? "" : c.s("keyword").trim().toLowerCase();
                List<JsonObject> list = Store.all(db.classes, k -> !key.isEmpty() && !H.b(k, "private") && H.i(k, "status") != 6
                        && Store.dayStart(H.l(k, "beginTime")) == day
                        && (H.s(k, "courseName").toLowerCase().contains(key)
                        || H.s(db.coach(H.s(k, "coachId")), "coachName").toLowerCase().contains(key)));
                list.sort(Comparator.comparingLong(k -> H.l(k, "beginTime")));
                List<JsonObject> out = new ArrayList<>();
                list.forEach(k -> out.add(courseVo(k, uid, listStatus(k, uid))));
                return out;
            }
            case "queryUserCourse": {
                long uid = c.uid();
                boolean cancelled = c.i("courseType") == 2;
                List<JsonObject> mine = Store.all(db.bookings, b -> H.l(b, "userId") == uid && (H.i(b, "status") == 6) == cancelled);
                mine.sort(Comparator.comparingLong(b -> -H.l(db.classById(H.l(b, "pkid")), "beginTime")));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : mine) {
                    out.add(courseVo(db.classById(H.l(b, "pkid")), uid, myStatus(b)));
                }
                return out;
            }
            case "appointQueue": {
                JsonObject k = bookable(c);
                List<JsonObject> cards = db.usableCards(c.uid(), H.l(k, "gymId"));
                if (cards.isEmpty()) {
                    throw new Err(NO_CARD, "You have no card for this class");
                }
                if (Store.first(cards, x -> !H.b(x, "signed")) != null) {
                    throw new Err(STATEMENT_UNSIGNED, "Please sign your card's statement first");
                }
                if (cards.size() == 1) {
                    book(k, c.uid(), cards.get(0));
                }
                // One card books at once and is returned as the booking left it; several are
                // returned for the member to choose from.
                List<JsonObject> out = new ArrayList<>();
                cards.forEach(x -> out.add(yogaCard(x)));
                return out;
            }
            case "moreCardAppoint": {
                JsonObject k = bookable(c);
                JsonObject card = Store.first(db.usableCards(c.uid(), H.l(k, "gymId")), x -> H.s(x, "cardSn").equals(c.s("cardSn")));
                if (card == null) {
                    throw new Err(NO_CARD, "This card cannot book this class");
                }
                if (!H.b(card, "signed")) {
                    throw new Err(STATEMENT_UNSIGNED, "Please sign your card's statement first");
                }
                book(k, c.uid(), card);
                return null;
            }
            case "cancelAppointQueue":
            case "lateCancellation": {
                JsonObject b = db.booking(c.l("pkid"), c.uid());
                if (b == null) {
                    throw fail("You have no booking for this class");
                }
                JsonObject k = db.classById(c.l("pkid"));
                boolean seat = H.i(b, "status") == 1 || H.i(b, "status") == 8;
                if (seat && path.endsWith("cancelAppointQueue") && H.l(k, "beginTime") - Store.now() < LATE_WINDOW) {
                    throw fail("The class starts within 2 hours: use late cancellation");
                }
                cancel(b, seat && path.endsWith("cancelAppointQueue"));
                b.addProperty("late", path.endsWith("lateCancellation"));
                promote(k);
                return null;
            }
            case "cancelCoachCourse": {
                JsonObject k = myClass(c);
                dropClass(k, "Your class " + H.s(k, "courseName") + " was cancelled by the coach.");
                return null;
            }
            case "cancelAcceptedAppoint": {
                JsonObject k = myClass(c);
                JsonObject b = Store.first(db.bookings, x -> H.l(x, "pkid") == H.l(k, "pkid") && H.i(x, "status") != 6);
                if (c.i("status") == 9) {
                    k.addProperty("status", 1);
                    if (b != null) {
                        db.addMessage(H.l(b, "userId"), "Private lesson", "Your private lesson was accepted.", 2);
                    }
                } else {
                    String reason = c.s("reason") == null || c.s("reason").isEmpty() ? "" : " Reason: " + c.s("reason");
                    dropClass(k, "Your private lesson was declined." + reason);
                }
                return null;
            }
            case "queryCoachBoard": {
                JsonObject coach = coach(c);
                int active = 0, soon = 0, expired = 0, out = 0;
                for (long uid : students(coach)) {
                    for (JsonObject card : db.userCards(uid)) {
                        long left = H.l(card, "expiredTime") - Store.now();
                        if (left < 0) {
                            expired++;
                        } else if (H.i(card, "counts") == 0) {
                            out++;
                        } else {
                            active++;
                            soon += left <= 30 * 86400L ? 1 : 0;
                        }
                    }
                }
                return H.o("activeNum", String.valueOf(active), "notExpireNum", String.valueOf(soon),
                        "expireNum", String.valueOf(expired), "runOutNum", String.valueOf(out),
                        "num", H.i(db.seed, "coachBoardCost"));
            }
            case "queryCoachList": {
                long gymId = c.l("gymId");
                boolean hasCard = c.user != null && !db.usableCards(c.uid(), gymId).isEmpty();
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject coach : db.coaches) {
                    if (gyms(coach).contains(gymId)) {
                        JsonObject vo = H.pick(coach, "coachId", "coachName", "intro", "picture", "portraits", "gearsIds", "label", "teachNum");
                        vo.addProperty("isCard", hasCard ? 9 : 0);
                        out.add(vo);
                    }
                }
                return out;
            }
            case "queryCoachTime": {
                long day = Store.dayStart(c.l("queryTime"));
                return sections(Store.all(db.classes, k -> H.s(k, "coachId").equals(c.s("coachId")) && H.i(k, "status") != 6
                        && Store.dayStart(H.l(k, "beginTime")) == day));
            }
            case "queryCourseTime": {
                long from = Store.dayStart(c.l("queryTime"));
                List<Long> gyms = ids(c.s("gymIds"));
                JsonObject coach = c.user == null ? null : db.coachOf(c.user);
                return sections(Store.all(db.classes, k -> gyms.contains(H.l(k, "gymId")) && H.i(k, "status") != 6
                        && (coach == null || H.s(k, "coachId").equals(H.s(coach, "coachId")))
                        && H.l(k, "beginTime") >= from && H.l(k, "beginTime") < from + 7 * 86400));
            }
            case "queryCoachSchedule": {
                JsonObject coach = coach(c);
                long day = Store.dayStart(c.l("queryTime"));
                List<JsonObject> list = Store.all(db.classes, k -> H.s(k, "coachId").equals(H.s(coach, "coachId"))
                        && H.i(k, "status") != 6 && Store.dayStart(H.l(k, "beginTime")) == day);
                list.sort(Comparator.comparingLong(k -> H.l(k, "beginTime")));
                List<JsonObject> out = new ArrayList<>();
                list.forEach(k -> out.add(coachCourse(k)));
                return H.o("total", out.size(), "courseVoList", out);
            }
            case "queryRoom": {
                long begin = c.l("beginTime");
                long minutes = minutes(c.s("duration"));
                List<JsonObject> out = new ArrayList<>();
                for (long gymId : ids(c.s("gymIds"))) {
                    List<JsonObject> free = new ArrayList<>();
                    for (JsonObject r : Store.all(db.rooms, x -> H.l(x, "gymId") == gymId)) {
                        if (clash(begin, minutes, k -> H.l(k, "roomId") == H.l(r, "roomId")) == null) {
                            free.add(H.pick(r, "roomId", "roomName", "apparatus"));
                        }
                    }
                    if (!free.isEmpty()) {
                        out.add(H.o("gymName", H.s(db.venue(gymId), "gymName"), "roomVoList", free));
                    }
                }
                return out;
            }
            case "queryRoomMembers": {
                JsonObject k = db.classById(c.l("pkid"));
                if (k == null) {
                    throw fail("No such class");
                }
                JsonObject coach = db.coach(H.s(k, "coachId"));
                List<JsonObject> members = new ArrayList<>();
                for (JsonObject b : db.bookings) {
                    int st = H.i(b, "status");
                    if (H.l(b, "pkid") == H.l(k, "pkid") && (st == 1 || st == 8)) {
                        JsonObject u = db.user(H.l(b, "userId"));
                        int num = Store.all(db.signIns, s -> H.l(s, "userId") == H.l(b, "userId")).size();
                        members.add(H.o("name", H.s(u, "nickname"), "portraits", H.s(u, "portraits"), "num", num,
                                "status", H.b(b, "signed") ? 4 : 1, "ifNew", num == 0));
                    }
                }
                return H.o("curatorName", H.s(coach, "coachName"), "curatorPortraits", H.s(coach, "portraits"),
                        "number", members.size(), "userList", members);
            }
            case "queryByPhone": {
                JsonObject student = db.userByPhone(c.s("phone"));
                JsonObject room = db.room(c.l("roomId"));
                if (student == null) {
                    throw fail("No student has this phone number");
                }
                List<JsonObject> cards = new ArrayList<>();
                db.usableCards(H.l(student, "userId"), H.l(room, "gymId")).forEach(x -> cards.add(yogaCard(x)));
                return H.o("username", H.s(student, "nickname"), "cardVoList", cards);
            }
            case "queryStudentList":
                return studentList(c);
            case "queryStudentCard": {
                List<JsonObject> cards = db.userCards(c.l("userId"));
                cards.sort(Comparator.comparingLong(x -> -H.l(x, "expiredTime")));
                List<JsonObject> out = new ArrayList<>();
                cards.forEach(x -> out.add(UserService.cardVo(x)));
                return out;
            }
            case "queryUserCard": {
                JsonObject room = db.room(c.l("roomId"));
                List<JsonObject> out = new ArrayList<>();
                db.usableCards(c.uid(), H.l(room, "gymId")).forEach(x -> out.add(yogaCard(x)));
                return out;
            }
            case "searchUserInfo": {
                c.me();
                String key = c.s("key") == null ? "" : c.s("key").trim().toLowerCase();
                List<JsonObject> out = new ArrayList<>();
                JsonObject coach = key.isEmpty() ? db.coachOf(c.user) : null;
                List<Long> students = coach == null ? null : students(coach);
                for (JsonObject u : db.users) {
                    if (students != null && students.contains(H.l(u, "userId"))) {
                        out.add(H.o("userId", String.valueOf(H.l(u, "userId")), "name", H.s(u, "nickname"),
                                "phone", H.s(u, "phone"), "portraits", H.s(u, "portraits")));
                    }
                    String name = H.s(u, "nickname") == null ? "" : H.s(u, "nickname");
                    String phone = H.s(u, "phone") == null ? "" : H.s(u, "phone");
                    if (!key.isEmpty() && !H.b(u, "deleted") && (name.toLowerCase().contains(key) || phone.contains(key))) {
                        out.add(H.o("userId", String.valueOf(H.l(u, "userId")), "name", name, "phone", phone,
                                "portraits", H.s(u, "portraits")));
                    }
                }
                return out;
            }
            case "selectCityGym": {
                JsonObject coach = c.user == null ? null : db.coachOf(c.user);
                Map<Long, List<JsonObject>> byCity = new LinkedHashMap<>();
                for (JsonObject v : db.venues) {
                    if (coach == null || c.i("type") != 1 || gyms(coach).contains(H.l(v, "gymId"))) {
                        JsonObject vo = H.pick(v, "cityId", "brand", "gymName", "gymAddress", "gymImg", "posterImg", "hasOpen", "gymPhone", "gymId");
                        vo.addProperty("isCheck", false);
                        byCity.computeIfAbsent(H.l(v, "cityId"), x -> new ArrayList<>()).add(vo);
                    }
                }
                List<JsonObject> out = new ArrayList<>();
                byCity.forEach((cityId, list) -> {
                    JsonObject city = H.pick(db.city(cityId), "cityName", "word", "pinyin", "jianpin");
                    city.add("gymVoList", H.j(list));
                    out.add(city);
                });
                return out;
            }
            case "submitByCoach": {
                JsonObject coach = coach(c);
                JsonObject student = db.userByPhone(c.s("phone"));
                if (student == null) {
                    throw fail("No student has this phone number");
                }
                privateLesson(c, coach, student, "2195", 1);
                db.addMessage(H.l(student, "userId"), "Private lesson", "Coach " + H.s(coach, "coachName") + " booked a private lesson for you.", 2);
                return null;
            }
            case "submitUserAppoint": {
                JsonObject coach = db.coach(c.s("coachId"));
                if (coach == null) {
                    throw fail("No such coach");
                }
                privateLesson(c, coach, c.me(), "2196", 7);
                if (H.l(coach, "userId") > 0) {
                    db.addMessage(H.l(coach, "userId"), "Private lesson", H.s(c.me(), "nickname") + " asked for a private lesson.", 2);
                }
                return null;
            }
            default:
                throw fail("not implemented: " + path);
        }
    }

    // ---- booking ----

    private JsonObject bookable(Call c) {
        c.me();
        JsonObject k = db.classById(c.l("pkid"));
        if (k == null || H.i(k, "status") == 6 || H.b(k, "private")) {
            throw fail("No such class");
        }
        if (H.l(k, "beginTime") <= Store.now()) {
            throw fail("The class has started");
        }
        if (H.l(k, "beginTime") - Store.now() > BOOK_AHEAD) {
            throw fail("Classes can be booked from 2 days before they start");
        }
        if (db.booking(H.l(k, "pkid"), c.uid()) != null) {
            throw fail("You have already booked this class");
        }
        return k;
    }

    /** A seat while one is free (one class taken from the card), else a place in the queue. */
    private void book(JsonObject k, long uid, JsonObject card) {
        int seated = db.seated(H.l(k, "pkid"));
        boolean seat = seated < H.i(k, "userNum");
        if (seat) {
            take(card);
        }
        db.bookings.add(H.o("pkid", H.l(k, "pkid"), "userId", uid, "cardSn", H.s(card, "cardSn"),
                "status", seat ? 1 : 2, "time", Store.now()));
    }

    private static void take(JsonObject card) {
        if (H.i(card, "counts") > 0) {
            card.addProperty("counts", H.i(card, "counts") - 1);
        }
    }

    private void cancel(JsonObject b, boolean refund) {
        int st = H.i(b, "status");
        if (refund && (st == 1 || st == 8)) {
            JsonObject card = db.card(H.s(b, "cardSn"));
            if (card != null && H.i(card, "counts") >= 0) {
                card.addProperty("counts", H.i(card, "counts") + 1);
            }
        }
        b.addProperty("status", 6);
    }

    /** Moves the queue up while seats are free; a queued booking whose card is used up is dropped. */
    private void promote(JsonObject k) {
        List<JsonObject> queue = db.classBookings(H.l(k, "pkid"), 2);
        queue.sort(Comparator.comparingLong(b -> H.l(b, "time")));
        for (JsonObject b : queue) {
            int seated = db.seated(H.l(k, "pkid"));
            if (seated >= H.i(k, "userNum")) {
                return;
            }
            JsonObject card = db.card(H.s(b, "cardSn"));
            if (card != null && Store.cardActive(card)) {
                take(card);
                b.addProperty("status", 8);
                db.addMessage(H.l(b, "userId"), "Booked from the queue", "A seat in " + H.s(k, "courseName") + " is now yours.", 2);
            } else {
                b.addProperty("status", 6);
                db.addMessage(H.l(b, "userId"), "Queue dropped", "Your card could not book " + H.s(k, "courseName") + ".", 2);
            }
        }
    }

    private void dropClass(JsonObject k, String message) {
        k.addProperty("status", 6);
        for (JsonObject b : db.bookings) {
            if (H.l(b, "pkid") == H.l(k, "pkid") && H.i(b, "status") != 6) {
                cancel(b, true);
                db.addMessage(H.l(b, "userId"), "Class cancelled", message, 2);
            }
        }
    }

    /** The user's state of a class in a venue's list: 1 booked, 2 queued, 3 open, 4 full, 5 over. */
    private int listStatus(JsonObject k, long uid) {
        JsonObject b = uid == 0 ? null : db.booking(H.l(k, "pkid"), uid);
        if (b != null) {
            return H.i(b, "status") == 2 ? 2 : 1;
        }
        if (H.l(k, "beginTime") <= Store.now()) {
            return 5;
        }
        int seated = db.seated(H.l(k, "pkid"));
        return seated < H.i(k, "userNum") ? 3 : 4;
    }

    /** A booking in My courses: 1 booked, 2 queued, 8 booked from the queue, 7 inside the late window, 6 cancelled, 5 past. */
    private int myStatus(JsonObject b) {
        JsonObject k = db.classById(H.l(b, "pkid"));
        int st = H.i(b, "status");
        if (st == 6) {
            return 6;
        }
        if (H.b(b, "signed") || H.l(k, "beginTime") <= Store.now()) {
            return 5;
        }
        if (st != 2 && H.l(k, "beginTime") - Store.now() < LATE_WINDOW) {
            return 7;
        }
        return st;
    }

    private JsonObject courseVo(JsonObject k, long uid, int status) {
        JsonObject venue = db.venue(H.l(k, "gymId"));
        JsonObject me = uid == 0 ? null : db.booking(H.l(k, "pkid"), uid);
        List<JsonObject> queue = db.classBookings(H.l(k, "pkid"), 2);
        queue.sort(Comparator.comparingLong(b -> H.l(b, "time")));
        int wait = me != null && H.i(me, "status") == 2 ? queue.indexOf(me) + 1 : queue.size();
        long begin = H.l(k, "beginTime");
        return H.o("pkid", H.l(k, "pkid"), "courseName", H.s(k, "courseName"),
                "classRoom", H.s(db.room(H.l(k, "roomId")), "roomName"), "cityName", H.s(db.city(H.l(venue, "cityId")), "cityName"),
                "beginTime", begin, "duration", H.i(k, "duration"), "coachName", H.s(db.coach(H.s(k, "coachId")), "coachName"),
                "gymName", H.s(venue, "gymName"), "coverImg", H.s(k, "coverImg"), "cardType", H.i(k, "cardType"),
                "difficulty", H.i(k, "difficulty"), "courseStatus", status, "brand", H.s(venue, "brand"),
                "actualNum", db.seated(H.l(k, "pkid")),
                "userNum", H.i(k, "userNum"), "waitNum", wait, "detailUrl", H.s(k, "detailUrl"),
                "skipPage", H.i(k, "skipPage"), "canReserve", begin > Store.now() && begin - Store.now() <= BOOK_AHEAD,
                "hasLeague", H.i(k, "hasLeague"));
    }

    private static JsonObject yogaCard(JsonObject card) {
        return H.pick(card, "cardSn", "cardName", "counts", "expiredTime", "cardTag");
    }

    // ---- coach side ----

    private JsonObject coach(Call c) {
        JsonObject coach = db.coachOf(c.me());
        if (coach == null) {
            throw fail("Only coaches can do this");
        }
        return coach;
    }

    private JsonObject myClass(Call c) {
        JsonObject coach = coach(c);
        JsonObject k = db.classById(c.l("pkid"));
        if (k == null || !H.s(k, "coachId").equals(H.s(coach, "coachId")) || H.i(k, "status") == 6) {
            throw fail("No such class in your schedule");
        }
        return k;
    }

    private static List<Long> gyms(JsonObject coach) {
        List<Long> out = new ArrayList<>();
        if (coach.has("gymIds")) {
            for (JsonElement e : coach.getAsJsonArray("gymIds")) {
                out.add(e.getAsLong());
            }
        }
        return out;
    }

    private static List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty() && !s.trim().equals("null")) {
                    out.add(Long.parseLong(s.trim()));
                }
            }
        }
        return out;
    }

    private static long minutes(String duration) {
        try {
            long m = Long.parseLong(duration.trim());
            if (m > 0) {
                return m;
            }
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw fail("Please enter the duration in minutes");
    }

    /** A class (not cancelled) that overlaps [begin, begin + minutes) and passes the test, or null. */
    private JsonObject clash(long begin, long minutes, Predicate<JsonObject> test) {
        long end = begin + minutes * 60;
        return Store.first(db.classes, k -> H.i(k, "status") != 6 && test.test(k)
                && H.l(k, "beginTime") < end && begin < H.l(k, "beginTime") + H.l(k, "duration") * 60);
    }

    private List<JsonObject> sections(List<JsonObject> classes) {
        classes.sort(Comparator.comparingLong(k -> H.l(k, "beginTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : classes) {
            out.add(H.o("beginTime", H.l(k, "beginTime"), "endTime", H.l(k, "beginTime") + H.l(k, "duration") * 60));
        }
        return out;
    }

    private JsonObject coachCourse(JsonObject k) {
        JsonObject b = Store.first(db.bookings, x -> H.l(x, "pkid") == H.l(k, "pkid") && H.i(x, "status") != 6);
        JsonObject student = b == null ? null : db.user(H.l(b, "userId"));
        JsonObject card = b == null ? null : db.card(H.s(b, "cardSn"));
        boolean priv = H.b(k, "private");
        long begin = H.l(k, "beginTime");
        return H.o("pkid", H.l(k, "pkid"), "courseName", H.s(k, "courseName"), "duration", H.i(k, "duration"),
                "cardName", priv ? H.s(card, "cardName") : null, "cardType", H.i(k, "cardType"),
                "gymName", H.s(db.venue(H.l(k, "gymId")), "gymName"), "beginTime", begin,
                "classRoom", H.s(db.room(H.l(k, "roomId")), "roomName"), "remark", H.s(k, "remark"),
                "status", H.i(k, "status"), "stuInfo", priv && student != null ? H.s(student, "nickname") + " " + H.s(student, "phone") : "",
                "courseId", H.s(k, "courseId"), "userNum", H.i(k, "userNum"),
                "actualNum", db.seated(H.l(k, "pkid")),
                "canCancel", begin > Store.now(), "hasFinish", begin + H.l(k, "duration") * 60 < Store.now());
    }

    private List<Long> students(JsonObject coach) {
        List<Long> out = new ArrayList<>();
        for (JsonObject b : db.bookings) {
            JsonObject k = db.classById(H.l(b, "pkid"));
            if (k != null && H.s(k, "coachId").equals(H.s(coach, "coachId")) && !out.contains(H.l(b, "userId"))) {
                out.add(H.l(b, "userId"));
            }
        }
        return out;
    }

    /** type 1: cards expiring within value days; 2: fewer than value classes left; 3: expired at least -value days ago. */
    private List<JsonObject> studentList(Call c) {
        int type = c.i("type");
        long value = c.l("value"), now = Store.now();
        List<JsonObject> out = new ArrayList<>();
        for (long uid : students(coach(c))) {
            int count = 0;
            for (JsonObject card : db.userCards(uid)) {
                long exp = H.l(card, "expiredTime");
                int left = H.i(card, "counts");
                boolean hit = type == 2 ? exp >= now && left >= 0 && left < value
                        : type == 3 ? exp < now && exp <= now + value * 86400
                        : exp >= now && left != 0 && exp <= now + value * 86400;
                count += hit ? 1 : 0;
            }
            JsonObject u = db.user(uid);
            if (count > 0 && u != null) {
                out.add(H.o("portraits", H.s(u, "portraits"), "nickname", H.s(u, "nickname"), "userId", String.valueOf(uid),
                        "phone", H.s(u, "phone"), "count", count));
            }
        }
        return out;
    }

    private void privateLesson(Call c, JsonObject coach, JsonObject student, String courseId, int status) {
        long begin = c.l("beginTime");
        long minutes = minutes(c.s("duration"));
        JsonObject room = db.room(c.l("roomId"));
        if (room == null) {
            throw fail("Please choose a room");
        }
        if (begin <= Store.now()) {
            throw fail("This time has passed");
        }
        JsonObject card = Store.first(db.usableCards(H.l(student, "userId"), H.l(room, "gymId")),
                x -> H.s(x, "cardSn").equals(c.s("cardSn")));
        if (card == null) {
            throw new Err(NO_CARD, "This card cannot be used for the lesson");
        }
        if (clash(begin, minutes, k -> H.l(k, "roomId") == H.l(room, "roomId")) != null) {
            throw fail("The room is taken at this time");
        }
        if (clash(begin, minutes, k -> H.s(k, "coachId").equals(H.s(coach, "coachId"))) != null) {
            throw fail("The coach is busy at this time");
        }
        long pkid = db.newId();
        db.classes.add(H.o("pkid", pkid, "courseName", "Private lesson", "gymId", H.l(room, "gymId"),
                "roomId", H.l(room, "roomId"), "coachId", H.s(coach, "coachId"), "beginTime", begin, "duration", minutes,
                "userNum", 1, "cardType", 5, "difficulty", 1, "status", status, "private", true, "courseId", courseId,
                "remark", c.s("remark")));
        take(card);
        db.bookings.add(H.o("pkid", pkid, "userId", H.l(student, "userId"), "cardSn", H.s(card, "cardSn"),
                "status", 1, "time", Store.now()));
    }
}
