// Backend stand-in: IAdminService: statistics per venue and date, and the sales products' data.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.LongPredicate;

/**
 * IAdminService: statistics computed from the records (purchases, sign-ins, bookings, visits,
 * shares, new users) per venue and date, and the sales products' data. Money is in cents.
 */
final class AdminService extends Handler {

    AdminService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/fitness/trade/statistic/queryYogaStatisticAll",
                "/fitness/trade/statistic/queryYogaStatisticAllByBrand", "/fitness/trade/statistic/queryYogaStatisticChart",
                "/fitness/trade/statistic/queryYogaStatisticDetail", "/fitness/trade/yogaSaleCard/querySaleData",
                "/fitness/trade/yogaSaleCard/querySaleDataDetail"};
    }

    @Override
    Object handle(String path, Call c) {
        int identity = H.i(c.me(), "myIdentity");
        if (identity != 1 && identity != 3) {
            throw fail("Only administrators can see statistics");
        }
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "queryYogaStatisticAll": {
                long[] range = range(c.s("startDate"), c.s("endDate"), c.i("dateType"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject v : db.venues) {
                    long gymId = H.l(v, "gymId");
                    // No brandName here: GymStatisticVo.getGymName() prefers it over the gym's name.
                    rows.add(H.o("amount", sum(events(c.i("type")), range, g -> g == gymId),
                            "gymName", H.s(v, "gymName"), "gymIcon", H.s(v, "gymImg"), "gymId", gymId,
                            "type", c.i("type"), "cityId", H.l(v, "cityId")));
                }
                return ranked(rows);
            }
            case "queryYogaStatisticAllByBrand": {
                long[] range = range(c.s("startDate"), c.s("endDate"), c.i("dateType"));
                List<long[]> ev = events(c.i("type"));
                String brand = db.venues.isEmpty() ? "" : H.s(db.venues.get(0), "brand");
                List<JsonObject> rows = new ArrayList<>();
                rows.add(H.o("amount", sum(ev, range, g -> true), "brandName", brand, "gymName", brand,
                        "gymId", 0, "type", c.i("type"), "cityId", 0));
                for (JsonObject city : db.cities) {
                    long cityId = H.l(city, "cityId");
                    rows.add(H.o("amount", sum(ev, range, g -> H.l(db.venue(g), "cityId") == cityId),
                            "brandName", brand + " " + H.s(city, "cityName"), "gymName", H.s(city, "cityName"),
                            "gymId", 0, "type", c.i("type"), "cityId", cityId));
                }
                return ranked(rows);
            }
            case "queryYogaStatisticDetail":
                return detail(c);
            case "queryYogaStatisticChart":
                return chart(c);
            case "querySaleData": {
                String name = c.s("ptName") == null ? "" : c.s("ptName").trim().toLowerCase();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject sp : db.saleProducts) {
                    String title = SalesService.title(db, sp);
                    if (title.toLowerCase().contains(name)) {
                        List<String> posters = SalesService.posters(sp);
                        rows.add(H.o("isBind", H.l(sp, "saleUserId") > 0 ? 1 : 0, "remind", 0, "title", title,
                                "ptId", H.s(sp, "ptId"), "poster", posters.isEmpty() ? null : posters.get(0)));
                    }
                }
                return H.o("sum", rows.size(), "list", UserService.page(rows, c.i("offset"), c.i("limit")));
            }
            case "querySaleDataDetail": {
                JsonObject sp = SalesService.saleProduct(db, c.s("ptId"));
                JsonObject p = db.product(H.s(sp, "ptId"));
                JsonObject seller = db.user(H.l(sp, "saleUserId"));
                List<JsonObject> sold = new ArrayList<>();
                long amount = 0;
                for (JsonObject pu : db.purchases) {
                    if (H.s(pu, "productId").equals(H.s(sp, "ptId"))) {
                        JsonObject buyer = db.user(H.l(pu, "userId"));
                        amount += H.l(pu, "amount");
                        sold.add(H.o("cardName", H.s(p, "cardName"), "name", H.s(buyer, "nickname"),
                                "phone", H.s(buyer, "phone"), "saleName", seller == null ? "" : H.s(seller, "nickname")));
                    }
                }
                return H.o("amount", amount, "num", sold.size(), "salesCardVoList", sold);
            }
            default:
                throw fail("not implemented: " + path);
        }
    }

    /** Records of one measure as {gymId, time, value}. List-page measures 1..9; detail measures 1xx. */
    private List<long[]> events(int measure) {
        List<long[]> out = new ArrayList<>();
        switch (measure) {
            case 1:
            case 2:
            case 7:
            case 103:
            case 104:
            case 107:
            case 108:
                for (JsonObject p : db.purchases) {
                    String kind = H.s(p, "kind");
                    boolean take = measure == 1 || measure == 2 || (measure == 7 && ("card".equals(kind) || "pass".equals(kind)))
                            || (measure == 103 && "card".equals(kind)) || (measure == 104 && "vip".equals(kind))
                            || (measure == 107 && "coin".equals(kind)) || (measure == 108 && "pass".equals(kind));
                    if (take) {
                        out.add(new long[]{H.l(p, "gymId"), H.l(p, "time"), measure == 2 ? 1 : H.l(p, "amount")});
                    }
                }
                break;
            case 3:
                db.signIns.forEach(s -> out.add(new long[]{H.l(s, "gymId"), H.l(s, "time"), 1}));
                break;
            case 4:
                db.shares.forEach(s -> out.add(new long[]{H.l(s, "gymId"), H.l(s, "time"), 1}));
                break;
            case 5:
                for (JsonObject u : db.users) {
                    JsonObject firstVisit = Store.first(db.visits, v -> H.l(v, "userId") == H.l(u, "userId"));
                    out.add(new long[]{firstVisit == null ? H.l(u, "curatorId") : H.l(firstVisit, "gymId"), H.l(u, "createTime"), 1});
                }
                break;
            case 6: {
                Set<String> seen = new HashSet<>();
                for (JsonObject v : db.visits) {
                    if (seen.add(H.l(v, "userId") + "/" + Store.dayStart(H.l(v, "time")))) {
                        out.add(new long[]{H.l(v, "gymId"), H.l(v, "time"), 1});
                    }
                }
                break;
            }
            case 8:
                // Value used up by a sign-in: the card's price spread over its classes (or its days).
                for (JsonObject s : db.signIns) {
                    JsonObject card = db.card(H.s(s, "cardSn"));
                    JsonObject p = card == null ? null : db.product(H.s(card, "productId"));
                    long per = p == null ? 0 : H.l(p, "price") / Math.max(1, H.l(p, "counts") > 0 ? H.l(p, "counts") : H.l(p, "validDays"));
                    out.add(new long[]{H.l(s, "gymId"), H.l(s, "time"), per});
                }
                break;
            case 9:
                for (JsonObject b : db.bookings) {
                    if (H.i(b, "status") != 6) {
                        out.add(new long[]{H.l(db.classById(H.l(b, "pkid")), "gymId"), H.l(b, "time"), 1});
                    }
                }
                break;
            case 102:
                // Coach fees of the classes given.
                for (JsonObject k : db.classes) {
                    if (H.i(k, "status") != 6 && H.l(k, "beginTime") <= Store.now()) {
                        out.add(new long[]{H.l(k, "gymId"), H.l(k, "beginTime"), H.l(db.coach(H.s(k, "coachId")), "fee")});
                    }
                }
                break;
            default:
                break;
        }
        return out;
    }

    /** A ranking: the largest amount first (the brand total, being the sum, stays on top). */
    private static List<JsonObject> ranked(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(H.l(b, "amount"), H.l(a, "amount")));
        return rows;
    }

    /** The list measure behind a detail row type. */
    private static int detailMeasure(int type) {
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 102;
            case 5:
                return 5;
            case 9:
                return 8;
            default:
                return 100 + type;
        }
    }

    private static long sum(List<long[]> ev, long[] range, LongPredicate gym) {
        long total = 0;
        for (long[] e : ev) {
            if (e[1] >= range[0] && e[1] < range[1] && gym.test(e[0])) {
                total += e[2];
            }
        }
        return total;
    }

    private LongPredicate scope(Call c) {
        int isCity = c.i("isCity");
        long gymId = c.l("gymId"), cityId = c.l("cityId");
        if (isCity == 1) {
            return g -> H.l(db.venue(g), "cityId") == cityId;
        }
        return isCity == 2 ? g -> true : g -> g == gymId;
    }

    private List<JsonObject> detail(Call c) {
        long[] range = range(c.s("startDate"), c.s("endDate"), c.i("dateType"));
        LongPredicate gym = scope(c);
        long income = sum(events(1), range, gym);
        long cards = sum(events(103), range, gym) + sum(events(108), range, gym);
        long visitors = sum(events(6), range, gym);
        List<JsonObject> rows = new ArrayList<>();
        for (int type : new int[]{1, 2, 3, 4, 7, 8, 9, 5}) {
            long amount = sum(events(detailMeasure(type)), range, gym);
            long base = type == 9 ? cards : type == 5 ? visitors : income;
            int percent = type <= 2 || base == 0 ? 0 : (int) Math.min(100, amount * 100 / base);
            rows.add(H.o("amount", amount, "gymId", c.l("gymId"), "percent", percent, "type", type));
        }
        return rows;
    }

    private List<JsonObject> chart(Call c) {
        int mode = c.i("dateMode");
        List<long[]> ev = events(detailMeasure(c.i("chartType")));
        LongPredicate gym = scope(c);
        ZoneId zone = ZoneId.systemDefault();
        List<LocalDate[]> buckets = new ArrayList<>();
        String pattern;
        if (mode == 0) {
            long[] r = range(c.s("startDate"), c.s("endDate"), 1);
            for (LocalDate d = Store.date(r[0]); d.isBefore(Store.date(r[1])); d = d.plusDays(1)) {
                buckets.add(new LocalDate[]{d, d.plusDays(1)});
            }
            pattern = "yyyy-MM-dd";
        } else if (mode == 1) {
            LocalDate m = LocalDate.parse(c.s("startDate") + "01", DateTimeFormatter.BASIC_ISO_DATE);
            for (LocalDate d = m; d.getMonth() == m.getMonth(); d = d.plusDays(1)) {
                buckets.add(new LocalDate[]{d, d.plusDays(1)});
            }
            pattern = "yyyy-MM-dd";
        } else if (mode == 2) {
            LocalDate y = LocalDate.of(Integer.parseInt(c.s("startDate")), 1, 1);
            for (int n = 0; n < 12; n++) {
                buckets.add(new LocalDate[]{y.plusMonths(n), y.plusMonths(n + 1)});
            }
            pattern = "yyyy-MM";
        } else {
            int from = Store.date(Store.now()).getYear();
            for (long[] e : ev) {
                from = Math.min(from, Store.date(e[1]).getYear());
            }
            for (int y = from; y <= Store.date(Store.now()).getYear(); y++) {
                buckets.add(new LocalDate[]{LocalDate.of(y, 1, 1), LocalDate.of(y + 1, 1, 1)});
            }
            pattern = "yyyy";
        }
        long total = 0;
        long[] amounts = new long[buckets.size()];
        for (int n = 0; n < buckets.size(); n++) {
            LocalDate[] b = buckets.get(n);
            amounts[n] = sum(ev, new long[]{b[0].atStartOfDay(zone).toEpochSecond(), b[1].atStartOfDay(zone).toEpochSecond()}, gym);
            total += amounts[n];
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int n = 0; n < buckets.size(); n++) {
            LocalDate start = buckets.get(n)[0];
            rows.add(H.o("amount", amounts[n], "percent", total == 0 ? 0 : (int) (amounts[n] * 100 / total),
                    "timeStr", start.format(DateTimeFormatter.ofPattern(pattern)),
                    "timestamp", start.atStartOfDay(zone).toEpochSecond(), "type", c.i("chartType")));
        }
        return rows;
    }

    /**
     * [from, to) in epoch seconds. dateType 1: start and end days "yyyyMMdd" (both included);
     * 2: the month "yyyyMM"; 3: the year "yyyy"; anything else: all time.
     */
    static long[] range(String start, String end, int dateType) {
        ZoneId zone = ZoneId.systemDefault();
        try {
            if (dateType == 1) {
                LocalDate from = LocalDate.parse(start, DateTimeFormatter.BASIC_ISO_DATE);
                LocalDate to = end == null || end.equals("0") ? from : LocalDate.parse(end, DateTimeFormatter.BASIC_ISO_DATE);
                if (to.isBefore(from)) {
                    LocalDate t = from;
                    from = to;
                    to = t;
                }
                return new long[]{from.atStartOfDay(zone).toEpochSecond(), to.plusDays(1).atStartOfDay(zone).toEpochSecond()};
            } else if (dateType == 2) {
                LocalDate from = LocalDate.parse(start + "01", DateTimeFormatter.BASIC_ISO_DATE);
                return new long[]{from.atStartOfDay(zone).toEpochSecond(), from.plusMonths(1).atStartOfDay(zone).toEpochSecond()};
            } else if (dateType == 3) {
                LocalDate from = LocalDate.of(Integer.parseInt(start), 1, 1);
                return new long[]{from.atStartOfDay(zone).toEpochSecond(), from.plusYears(1).atStartOfDay(zone).toEpochSecond()};
            }
        } catch (RuntimeException e) {
            throw fail("Bad date " + start + " / " + end);
        }
        return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
    }
}
