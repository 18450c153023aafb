// Backend stand-in: IPayService: products, WeChat orders and delivering a paid order.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * IPayService: the products (VIP, N coins, cards, union passes) and WeChat orders. The payment
 * service is outside: an order is only created here and is delivered when fulfil is called
 * (YogaStubServer.pay, from a test).
 */
final class PayService extends Handler {

    PayService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/fitness/trade/pay/createYogaOrder", "/fitness/trade/pay/createDisCountsYogaOrder",
                "/fitness/trade/card/queryLeaguePass", "/fitness/trade/vip/queryVipCenter", "/fitness/user/pop/queryGiftMsg",
                "/fitness/live/nCoin/queryUserWallet", "/fitness/trade/card/queryRecommendCard"};
    }

    @Override
    Object handle(String path, Call c) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "createYogaOrder": {
                JsonObject p = product(c.s("productId"));
                long price = H.l(p, "discountPrice") > 0 && "vip".equals(H.s(p, "kind")) ? H.l(p, "discountPrice") : H.l(p, "price");
                return order(c.me(), p, price);
            }
            case "createDisCountsYogaOrder": {
                JsonObject p = product(c.s("productId"));
                // The price the app shows: the current price (a pass's discountPrice, else the
                // price), less the discount amount when bought at the discount.
                long base = H.l(p, "discountPrice") > 0 ? H.l(p, "discountPrice") : H.l(p, "price");
                long price = c.i("discounts") == 1 ? base - H.l(p, "discountAmount") : base;
                return order(c.me(), p, price);
            }
            case "queryRecommendCard": {
                // type 0: the cards of the class's venue brand (ids is its pkid); 1: the cards of a
                // private coach's gears (ids lists the gear ids). The discount shows only when asked for.
                List<String> ids = List.of(c.s("ids") == null ? new String[0] : c.s("ids").split(","));
                String brand = c.i("type") == 1 ? null
                        : H.s(db.venue(H.l(db.classById(ids.isEmpty() ? 0 : Long.parseLong(ids.get(0).trim())), "gymId")), "brand");
                List<JsonObject> cards = new ArrayList<>();
                List<String> statements = new ArrayList<>();
                for (JsonObject p : Store.all(db.products, x -> "card".equals(H.s(x, "kind")))) {
                    if (c.i("type") == 1 ? ids.contains(String.valueOf(H.l(p, "gearId"))) : H.s(p, "brand").equals(brand)) {
                        boolean month = "MONTH".equals(H.s(p, "unitType"));
                        cards.add(H.o("productId", H.s(p, "productId"), "cardName", H.s(p, "cardName"), "cardPrice", H.i(p, "price"),
                                "discountAmount", c.i("discounts") == 1 ? H.i(p, "discountAmount") : 0, "unitType", H.s(p, "unitType"),
                                "validityPeriod", month ? H.i(p, "validDays") / 30 : H.i(p, "validDays"), "counts", H.i(p, "counts")));
                        if (!statements.contains(H.s(p, "statement"))) {
                            statements.add(H.s(p, "statement"));
                        }
                    }
                }
                return H.o("statement", String.join("\n", statements), "cardVoList", cards);
            }
            case "queryLeaguePass": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : Store.all(db.products, x -> "pass".equals(H.s(x, "kind")))) {
                    items.add(H.o("astrict", H.s(p, "astrict"), "discountAmount", H.i(p, "discountAmount"),
                            "discountPrice", H.i(p, "discountPrice"), "number", H.i(p, "counts"), "productId", H.s(p, "productId"),
                            "title", H.s(p, "title"), "price", H.i(p, "price"), "recommend", H.i(p, "recommend"),
                            "subheading", H.s(p, "subheading")));
                }
                return H.o("userList", db.buyers("pass", true), "leagueVoList", items);
            }
            case "queryVipCenter": {
                JsonObject me = UserService.profile(c.me());
                List<JsonObject> items = new ArrayList<>();
                List<String> images = new ArrayList<>();
                for (JsonObject p : Store.all(db.products, x -> "vip".equals(H.s(x, "kind")))) {
                    int months = Math.max(1, H.i(p, "duration") / 30);
                    images.add(H.s(p, "coverImg"));
                    items.add(H.o("title", H.s(p, "title"), "explanation", H.s(p, "explanation"), "price", H.i(p, "price"),
                            "discountPrice", H.i(p, "discountPrice"), "averagePrice", H.i(p, "discountPrice") / months,
                            "duration", H.i(p, "duration"), "liveFrom", 0, "durationType", H.s(p, "durationType"),
                            "recommend", H.i(p, "recommend"), "productIntro", H.o("coverImg", H.s(p, "coverImg"),
                                    "desc", H.s(p, "explanation"), "intro", H.s(p, "explanation"), "subheading", "", "title", H.s(p, "title")),
                            "hasRenew", false, "productId", H.s(p, "productId"), "currencyType", "CNY", "symbol", "¥"));
                }
                return H.o("expiredTime", H.b(me, "hasVip") ? H.l(me, "expiredTime") : 0, "imgList", images,
                        "userList", db.buyers("vip", true), "vipVoList", items);
            }
            case "queryGiftMsg":
                return UserService.gift(db, c.me());
            case "queryUserWallet": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : Store.all(db.products, x -> "coin".equals(H.s(x, "kind")))) {
                    items.add(H.o("coinNum", H.i(p, "coinNum"), "defaultChoose", H.i(p, "defaultChoose"),
                            "price", H.i(p, "price"), "productId", H.s(p, "productId"), "symbol", "¥"));
                }
                return H.o("amount", H.i(c.me(), "coins"), "yogaNCoinVos", items);
            }
            default:
                throw fail("not implemented: " + path);
        }
    }

    private JsonObject product(String productId) {
        JsonObject p = productId == null ? null : db.product(productId);
        if (p == null) {
            throw fail("No such product");
        }
        return p;
    }

    private JsonObject order(JsonObject me, JsonObject p, long amount) {
        String orderId = "YO" + db.newId();
        db.orders.add(H.o("orderId", orderId, "userId", H.l(me, "userId"), "productId", H.s(p, "productId"),
                "amount", amount, "status", "created", "time", Store.now(), "gymId", H.l(me, "curatorId")));
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        // Unlike WeChat Pay, where the prepayId comes from WeChat's order API and the sign is
        // computed over the payment fields with the merchant key, here the prepayId is built from
        // the order id, appId and partnerId are fixed, and the sign is only the hex hashCode of
        // the order id plus the nonce.
        return H.o("orderId", orderId, "appId", "wxstubapp", "partnerId", "1900000001", "prepayId", "wx" + orderId,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", String.valueOf(Store.now()),
                "sign", Integer.toHexString((orderId + nonce).hashCode()));
    }

    /** The order is paid: record the purchase and deliver coins, VIP time or a new card. */
    boolean fulfil(String orderId) {
        JsonObject order = Store.first(db.orders, o -> H.s(o, "orderId").equals(orderId));
        if (order == null || !"created".equals(H.s(order, "status"))) {
            return false;
        }
        JsonObject user = db.user(H.l(order, "userId"));
        JsonObject p = db.product(H.s(order, "productId"));
        if (user == null || p == null) {
            return false;
        }
        long now = Store.now();
        order.addProperty("status", "paid");
        db.purchases.add(H.o("userId", H.l(user, "userId"), "productId", H.s(p, "productId"), "gymId", H.l(order, "gymId"),
                "time", now, "amount", H.l(order, "amount"), "kind", H.s(p, "kind")));
        switch (H.s(p, "kind")) {
            case "coin":
                db.addCoins(user, H.i(p, "coinNum"), "Top up " + H.i(p, "coinNum") + " N coins", orderId);
                break;
            case "vip": {
                long from = H.b(user, "hasVip") ? Math.max(now, H.l(user, "expiredTime")) : now;
                user.addProperty("hasVip", true);
                user.addProperty("expiredTime", from + H.l(p, "duration") * 86400);
                break;
            }
            default: {
                JsonObject card = H.o("cardSn", "YN" + db.newId(), "userId", H.l(user, "userId"), "productId", H.s(p, "productId"),
                        "counts", H.i(p, "counts"), "expiredTime", Store.dayStart(now) + H.l(p, "validDays") * 86400 + 86399,
                        "createTime", now, "cardTag", H.i(p, "counts") > 0 ? 2 : 1, "signed", false);
                Store.copyProduct(card, p);
                db.cards.add(card);
                break;
            }
        }
        db.addMessage(H.l(user, "userId"), "Payment received", "Your order " + orderId + " is paid.", 3);
        return true;
    }
}
