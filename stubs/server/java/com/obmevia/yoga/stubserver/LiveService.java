// Backend stand-in: ILiveService: live shows, watching, reservations, paid shows, replays and reports.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ILiveService: live shows by day and type, watching (time is recorded when the viewer leaves),
 * reservations, paid shows, replays, pushing a show and reports. A show's state (showSts) follows
 * the clock: 3 open for reservation (4 once reserved), 1 live, then 6 with a replay or 5 waiting for one.
 */
final class LiveService extends Handler {
    private final Map<String, Long> joined = new HashMap<>();

    LiveService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/fitness/live/show/queryLiveList", "/fitness/live/show/queryLiveInfo",
                "/fitness/live/show/queryReplayList", "/fitness/live/show/startLive", "/fitness/live/show/closeLive",
                "/fitness/live/show/reserveLiveShow", "/fitness/live/nCoin/useNCoinForLive",
                "/fitness/live/show/playbackRecord", "/fitness/live/report/liveReport"};
    }

    @Override
    Object handle(String path, Call c) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "queryLiveList": {
                long uid = c.user == null ? 0 : c.uid();
                long day = c.l("queryTime") > 0 ? Store.dayStart(c.l("queryTime")) : -1;
                List<JsonObject> shows = Store.all(db.lives, s -> H.i(s, "liveType") == c.i("liveType")
                        && (day < 0 ? end(s) > Store.now() : Store.dayStart(H.l(s, "preBeginTime")) == day));
                shows.sort(Comparator.comparingLong(s -> H.l(s, "preBeginTime")));
                Map<Long, List<JsonObject>> slots = new LinkedHashMap<>();
                for (JsonObject s : shows) {
                    JsonObject vo = H.pick(s, "coachName", "coverImg", "duration", "mainTitle", "preBeginTime", "price",
                            "showId", "streamerDesc", "streamerName", "transcodeUrl", "txTaskId");
                    vo.addProperty("showSts", status(s, uid));
                    vo.addProperty("hasBuy", H.i(s, "price") == 0 || bought(uid, s));
                    // From now on (queryTime 0) the shows come as one list under timestamp 0.
                    slots.computeIfAbsent(day < 0 ? 0 : H.l(s, "preBeginTime"), t -> new ArrayList<>()).add(vo);
                }
                List<JsonObject> times = new ArrayList<>();
                slots.forEach((t, list) -> times.add(H.o("timestamp", t, "onlineVos", list)));
                return H.o("carouselVos", db.liveBanners, "onlineTimeVos", times);
            }
            case "queryLiveInfo": {
                JsonObject s = show(c.l("showId"));
                if (status(s, c.uid()) != 1) {
                    throw new Err(LIVE_NOT_OPEN, "This show is not live yet");
                }
                if (H.i(s, "price") > 0 && !bought(c.uid(), s) && H.l(s, "streamerUid") != c.uid()) {
                    throw fail("Please unlock this show first");
                }
                joined.putIfAbsent(c.uid() + "/" + H.l(s, "showId"), Store.now());
                long viewers = joined.keySet().stream().filter(k -> k.endsWith("/" + H.l(s, "showId"))).count();
                return H.o("showId", H.l(s, "showId"), "actBeginTime", H.l(s, "preBeginTime"), "chatRoomId", H.l(s, "chatRoomId"),
                        "pullUrl", H.s(s, "pullUrl"), "preEndTime", end(s), "showSts", 1, "streamerName", H.s(s, "streamerName"),
                        "streamerPortraits", H.s(s, "streamerPortraits"), "streamerUid", H.l(s, "streamerUid"), "viewNum", viewers);
            }
            case "queryReplayList": {
                JsonObject me = c.me();
                boolean vip = H.b(UserService.profile(me), "hasVip");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : db.lives) {
                    if (status(s, 0) == 6) {
                        out.add(H.o("pkid", String.valueOf(H.l(s, "showId")), "title", H.s(s, "mainTitle"),
                                "videoUrl", H.s(s, "transcodeUrl"), "imgUrl", H.s(s, "coverImg"), "duration", H.i(s, "duration"),
                                "coachName", H.s(s, "coachName"), "canView", vip || bought(c.uid(), s)));
                    }
                }
                out.sort(Comparator.comparing(o -> -H.l(show(Long.parseLong(H.s(o, "pkid"))), "preBeginTime")));
                return UserService.page(out, c.i("offset"), c.i("limit"));
            }
            case "startLive": {
                JsonObject me = c.me();
                int identity = H.i(me, "myIdentity");
                if (identity != 2 && identity != 3) {
                    throw fail("Only streamers can go live");
                }
                JsonObject s = Store.first(db.lives, x -> H.l(x, "streamerUid") == H.l(me, "userId") && status(x, 0) == 1);
                if (s == null) {
                    s = H.o("showId", db.newId(), "mainTitle", H.s(me, "nickname") + " live", "coachName", H.s(me, "nickname"),
                            "streamerName", H.s(me, "nickname"), "streamerUid", H.l(me, "userId"), "streamerDesc", "",
                            "streamerPortraits", H.s(me, "portraits"), "coverImg", H.s(me, "portraits"),
                            "preBeginTime", Store.now(), "duration", 60, "price", 0, "liveType", 0, "chatRoomId", db.newId(),
                            "transcodeUrl", "", "txTaskId", "t" + db.newId());
                    s.addProperty("pullUrl", "rtmp://127.0.0.1/live/" + H.l(s, "showId"));
                    db.lives.add(s);
                }
                s.addProperty("started", Store.now());
                return H.o("showId", H.l(s, "showId"), "streamerUid", H.l(me, "userId"), "streamerName", H.s(me, "nickname"),
                        "pushUrl", "rtmp://127.0.0.1/push/" + H.l(s, "showId"), "chatRoomId", H.l(s, "chatRoomId"));
            }
            case "closeLive":
                return close(c);
            case "reserveLiveShow": {
                JsonObject s = show(c.l("showId"));
                if (status(s, c.uid()) == 3) {
                    db.reserves.add(H.o("userId", c.uid(), "showId", H.l(s, "showId")));
                }
                return null;
            }
            case "useNCoinForLive": {
                JsonObject s = show(c.l("showId"));
                if (!bought(c.uid(), s)) {
                    AiService.spend(db, c.me(), H.i(s, "price"), "Live show " + H.s(s, "mainTitle"));
                    db.unlocks.add(H.o("userId", c.uid(), "kind", "live", "id", String.valueOf(H.l(s, "showId"))));
                }
                return null;
            }
            case "playbackRecord": {
                JsonObject s = show(Long.parseLong(c.s("pkid")));
                db.liveViews.add(H.o("userId", c.uid(), "time", Store.now(), "title", H.s(s, "mainTitle"),
                        "duration", H.l(s, "duration"), "liveFromType", 2, "showId", H.l(s, "showId")));
                return null;
            }
            case "liveReport":
                db.reports.add(H.o("userId", c.uid(), "content", c.s("content"), "url", c.s("url"), "time", Store.now()));
                return null;
            default:
                throw fail("not implemented: " + path);
        }
    }

    private JsonObject show(long showId) {
        JsonObject s = db.live(showId);
        if (s == null) {
            throw fail("No such show");
        }
        return s;
    }

    private static long end(JsonObject s) {
        return H.l(s, "closed") > 0 ? H.l(s, "closed") : H.l(s, "preBeginTime") + H.l(s, "duration") * 60;
    }

    private int status(JsonObject s, long uid) {
        long now = Store.now();
        if (now >= end(s) || H.l(s, "closed") > 0) {
            return H.s(s, "transcodeUrl") != null && !H.s(s, "transcodeUrl").isEmpty() ? 6 : 5;
        }
        if (now >= H.l(s, "preBeginTime") || H.l(s, "started") > 0) {
            return 1;
        }
        boolean reserved = Store.first(db.reserves, r -> H.l(r, "userId") == uid && H.l(r, "showId") == H.l(s, "showId")) != null;
        return reserved ? 4 : 3;
    }

    private boolean bought(long uid, JsonObject s) {
        return db.unlocked(uid, "live", String.valueOf(H.l(s, "showId")));
    }

    /**
     * The streamer ends the show and gets the seconds it ran; a viewer leaves it and gets the time
     * watched (whole minutes, in seconds) and a rank among viewers.
     */
    private JsonObject close(Call c) {
        JsonObject s = show(c.l("showId"));
        long uid = c.uid(), showId = H.l(s, "showId");
        if (H.l(s, "streamerUid") == uid) {
            if (H.l(s, "closed") == 0) {
                s.addProperty("closed", Store.now());
            }
            long from = H.l(s, "started") > 0 ? H.l(s, "started") : H.l(s, "preBeginTime");
            return H.o("duration", Math.max(0, H.l(s, "closed") - from), "ranking", 0);
        }
        Long since = joined.remove(uid + "/" + showId);
        if (since != null) {
            db.liveViews.add(H.o("userId", uid, "time", since, "title", H.s(s, "mainTitle"),
                    "duration", Math.max(1, (Store.now() - since) / 60), "liveFromType", 1, "showId", showId));
        }
        Map<Long, Long> watched = new HashMap<>();
        for (JsonObject v : db.liveViews) {
            if (H.l(v, "showId") == showId && H.i(v, "liveFromType") == 1) {
                watched.merge(H.l(v, "userId"), H.l(v, "duration"), Long::sum);
            }
        }
        long mine = watched.getOrDefault(uid, 0L);
        int ranking = 1;
        for (long d : watched.values()) {
            ranking += d > mine ? 1 : 0;
        }
        return H.o("duration", mine * 60, "ranking", watched.containsKey(uid) ? ranking : 0);
    }
}
