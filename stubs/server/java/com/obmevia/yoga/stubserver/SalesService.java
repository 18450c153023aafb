package com.obmevia.yoga.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** ISalesService: the products a sales user sells, their prices, posters and share QR codes. */
final class SalesService extends Handler {

    SalesService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/fitness/trade/yogaSaleCard/querySaleProduct", "/fitness/trade/yogaSaleCard/querySaleBindCardMsg",
                "/fitness/yogaSaleCard/queryPosterPaths", "/fitness/user/wxApplet/createWeChatQRCode"};
    }

    @Override
    Object handle(String path, Call c) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "querySaleProduct": {
                JsonObject me = c.me();
                if (H.l(me, "saleId") <= 0) {
                    throw fail("Only sales staff can see sale products");
                }
                String name = c.s("ptName") == null ? "" : c.s("ptName").trim().toLowerCase();
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject sp : db.saleProducts) {
                    JsonObject p = db.product(H.s(sp, "ptId"));
                    String title = H.s(p, "cardName") != null ? H.s(p, "cardName") : H.s(p, "title");
                    if ((H.l(sp, "saleUserId") == H.l(me, "userId") || H.l(sp, "saleUserId") == 0)
                            && title.toLowerCase().contains(name)) {
                        List<String> posters = posters(sp);
                        mine.add(H.o("ptId", H.s(sp, "ptId"), "poster", posters.isEmpty() ? null : posters.get(0),
                                "posterList", posters, "title", title));
                    }
                }
                JsonObject gym = db.venues.isEmpty() ? null : db.venues.get(0);
                return H.o("brand", H.s(gym, "brand"), "gymName", H.s(gym, "gymName"),
                        "saleId", String.valueOf(H.l(me, "saleId")), "sum", mine.size(),
                        "themeList", UserService.page(mine, c.i("offset"), c.i("limit")));
            }
            case "querySaleBindCardMsg": {
                JsonObject sp = saleProduct(c.s("ptId"));
                JsonObject p = db.product(H.s(sp, "ptId"));
                List<JsonObject> out = new ArrayList<>();
                out.add(H.o("cardName", H.s(p, "cardName") != null ? H.s(p, "cardName") : H.s(p, "title"),
                        "memberPrice", H.i(sp, "memberPrice"), "nonMembersPrice", H.i(sp, "nonMembersPrice"),
                        "viceTitle", H.s(sp, "viceTitle")));
                return out;
            }
            case "queryPosterPaths":
                return posters(saleProduct(c.s("ptId")));
            case "createWeChatQRCode": {
                JsonObject me = c.me();
                JsonObject sp = saleProduct(c.s("ptId"));
                db.shares.add(H.o("userId", H.l(me, "userId"), "gymId", H.l(me, "curatorId"), "time", Store.now(),
                        "ptId", H.s(sp, "ptId")));
                return "http://127.0.0.1/qrcode/" + H.s(sp, "ptId") + "?salesId=" + c.s("salesId");
            }
            default:
                throw fail("not implemented: " + path);
        }
    }

    private JsonObject saleProduct(String ptId) {
        JsonObject sp = Store.first(db.saleProducts, x -> H.s(x, "ptId").equals(ptId));
        if (sp == null) {
            throw fail("No such product");
        }
        return sp;
    }

    private static List<String> posters(JsonObject sp) {
        List<String> out = new ArrayList<>();
        if (sp.has("posters")) {
            sp.getAsJsonArray("posters").forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }
}
