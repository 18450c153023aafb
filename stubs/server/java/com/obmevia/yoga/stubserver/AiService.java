// Backend stand-in: IAiService: AI pose practice, video courses and spending N coins (videos, the coach board).
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** IAiService: AI pose practice (groups, actions, scored results), video courses and N-coin spending. */
final class AiService extends Handler {
    private static final String[] GRADES = {"A+", "A", "A-", "B+", "B", "B-"};

    AiService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/fitness/live/ai/queryAiHome", "/fitness/live/ai/queryAiDetail", "/fitness/live/ai/queryTeachVideo",
                "/fitness/live/ai/queryOnlineCourses", "/fitness/live/video/queryVideoList", "/fitness/live/ai/submitAiData",
                "/fitness/live/video/enterVideoRecording", "/fitness/live/nCoin/useNCoin", "/fitness/live/nCoin/useNCoinForCoach"};
    }

    @Override
    Object handle(String path, Call c) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "queryAiHome":
                return home(c.uid());
            case "queryAiDetail": {
                JsonObject g = group(c.i("pid"));
                List<JsonObject> actions = new ArrayList<>();
                for (JsonObject a : actions(g)) {
                    actions.add(actionVo(a, c.uid()));
                }
                return H.o("name", H.s(g, "name"), "coverImg", H.s(g, "coverImg"), "actionNum", actions.size(),
                        "completes", completes(g, c.uid()), "actionVos", actions);
            }
            case "queryTeachVideo": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : actions(group(c.i("pid")))) {
                    out.add(H.pick(a, "name", "teachUrl", "coverImg", "actionId"));
                }
                return out;
            }
            case "queryOnlineCourses":
                return db.onlineCourses;
            case "queryVideoList": {
                long uid = c.uid();
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject v : db.videos) {
                    if (c.i("type") != 0 || H.b(v, "recommend")) {
                        JsonObject vo = H.pick(v, "vsId", "mainTitle", "coverImg", "videoUrl", "streamerName", "duration", "price");
                        vo.addProperty("hasBuy", H.i(v, "price") == 0 || db.unlocked(uid, "video", H.s(v, "vsId")));
                        vo.addProperty("ifNow", false);
                        out.add(vo);
                    }
                }
                return UserService.page(out, c.i("offset"), c.i("limit"));
            }
            case "submitAiData":
                return submit(c);
            case "enterVideoRecording": {
                JsonObject v = video(c.s("vsId"));
                db.liveViews.add(H.o("userId", c.uid(), "time", Store.now(), "title", H.s(v, "mainTitle"),
                        "duration", H.l(v, "duration"), "liveFromType", 2));
                return null;
            }
            case "useNCoin": {
                JsonObject v = video(c.s("vsId"));
                if (!db.unlocked(c.uid(), "video", H.s(v, "vsId"))) {
                    spend(db, c.me(), H.i(v, "price"), "Unlock video " + H.s(v, "mainTitle"));
                    db.unlocks.add(H.o("userId", c.uid(), "kind", "video", "id", H.s(v, "vsId")));
                }
                return null;
            }
            case "useNCoinForCoach": {
                JsonObject me = c.me();
                if (H.i(me, "yogaCoach") != 1) {
                    throw fail("Only coaches can open the board");
                }
                spend(db, me, H.i(db.seed, "coachBoardCost"), "Coach board, 30 days");
                long from = Math.max(Store.now(), H.l(me, "coachExpiredTime"));
                me.addProperty("coachHasVip", true);
                me.addProperty("coachExpiredTime", from + 30 * 86400L);
                return from + 30 * 86400L;
            }
            default:
                throw fail("not implemented: " + path);
        }
    }

    /** Takes N coins from a user, or fails with the code the app sends to the wallet. */
    static void spend(Store db, JsonObject user, int coins, String what) {
        if (H.i(user, "coins") < coins) {
            throw new Err(NO_COINS, "Not enough N coins");
        }
        db.addCoins(user, -coins, what, null);
    }

    private JsonObject video(String vsId) {
        JsonObject v = Store.first(db.videos, x -> H.s(x, "vsId").equals(vsId));
        if (v == null) {
            throw fail("No such video");
        }
        return v;
    }

    private JsonObject group(int pid) {
        JsonObject g = Store.first(db.aiTypes, x -> H.i(x, "pkid") == pid);
        if (g == null) {
            throw fail("No such action group");
        }
        return g;
    }

    private static List<JsonObject> actions(JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        if (group != null && group.has("actions")) {
            for (JsonElement e : group.getAsJsonArray("actions")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject groupOf(int actionId) {
        return Store.first(db.aiTypes, g -> Store.first(actions(g), a -> H.i(a, "actionId") == actionId) != null);
    }

    /** Best grade of a user on an action, or null; grades compare by their place in GRADES. */
    private String best(long uid, int actionId) {
        String best = null;
        for (JsonObject r : db.aiResults) {
            if (H.l(r, "userId") == uid && H.i(r, "actionId") == actionId
                    && (best == null || rank(H.s(r, "grands")) < rank(best))) {
                best = H.s(r, "grands");
            }
        }
        return best;
    }

    private static int rank(String grade) {
        for (int n = 0; n < GRADES.length; n++) {
            if (GRADES[n].equals(grade)) {
                return n;
            }
        }
        return GRADES.length;
    }

    private boolean passed(long uid, int actionId) {
        return Store.first(db.aiResults, r -> H.l(r, "userId") == uid && H.i(r, "actionId") == actionId && H.b(r, "hasPass")) != null;
    }

    private int completes(JsonObject group, long uid) {
        int n = 0;
        for (JsonObject a : actions(group)) {
            n += passed(uid, H.i(a, "actionId")) ? 1 : 0;
        }
        return n;
    }

    private JsonObject actionVo(JsonObject a, long uid) {
        if (a == null) {
            return null;
        }
        JsonObject vo = H.pick(a, "coverImg", "name", "actionId", "teachUrl", "videoUrl", "startSec", "endSec", "actionDescs");
        vo.addProperty("videoUrl", db.served(H.s(a, "videoUrl")));
        vo.addProperty("hasPass", passed(uid, H.i(a, "actionId")));
        vo.addProperty("grands", best(uid, H.i(a, "actionId")));
        return vo;
    }

    /** The user's level is one more than the number of groups fully passed, in level order. */
    private int level(long uid) {
        int level = 1;
        for (JsonObject g : db.aiTypes) {
            if (completes(g, uid) == actions(g).size() && H.i(g, "level") >= level) {
                level = H.i(g, "level") + 1;
            }
        }
        return level;
    }

    private JsonObject home(long uid) {
        int level = level(uid), total = 0, done = 0, need = 0;
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject g : db.aiTypes) {
            int n = actions(g).size(), k = completes(g, uid);
            total += n;
            done += k;
            if (H.i(g, "level") == level) {
                need += n - k;
            }
            types.add(H.o("desc", H.s(g, "desc"), "listImg", H.s(g, "listImg"), "name", H.s(g, "name"),
                    "actionNum", n, "completes", k, "level", H.i(g, "level"), "pkid", H.i(g, "pkid"),
                    "lockStatus", H.i(g, "level") > level ? 0 : k > 0 ? 2 : 1));
        }
        return H.o("iconUrl", null, "level", level, "nextLevel", level + 1, "needAction", need,
                "process", total == 0 ? 0 : done * 100 / total, "actionTypeVos", types);
    }

    private JsonObject submit(Call c) {
        long uid = c.uid();
        int actionId = c.i("actionId");
        JsonObject g = groupOf(actionId);
        if (g == null) {
            throw fail("No such action");
        }
        int score = c.i("totalScore");
        String grade = GRADES[score >= 90 ? 0 : score >= 80 ? 1 : score >= 70 ? 2 : score >= 60 ? 3 : score >= 50 ? 4 : 5];
        db.aiResults.add(H.o("userId", uid, "actionId", actionId, "images", c.s("images"), "totalScore", score,
                "duration", c.i("duration"), "grands", grade, "hasPass", score >= 60, "time", Store.now()));
        db.liveViews.add(H.o("userId", uid, "time", Store.now(), "title", "AI practice",
                "duration", Math.max(1, c.i("duration") / 60), "liveFromType", 3));
        List<JsonObject> list = actions(g);
        JsonObject cur = null, next = null;
        for (int n = 0; n < list.size(); n++) {
            if (H.i(list.get(n), "actionId") == actionId) {
                cur = list.get(n);
                next = n + 1 < list.size() ? list.get(n + 1) : null;
            }
        }
        String image = c.s("images") == null ? null : c.s("images").split(",")[0];
        return H.o("grands", grade, "maxGrands", best(uid, actionId), "highImg", image, "hasPass", score >= 60,
                "nextAction", actionVo(next, uid), "actionGroupVo", H.pick(g, "coverImg", "name", "pkid"),
                "curAction", actionVo(cur, uid), "finishAll", completes(g, uid) == list.size() ? 1 : 0);
    }
}
