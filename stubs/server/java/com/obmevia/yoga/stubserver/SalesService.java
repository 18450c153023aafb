// Backend stand-in: ISalesService: sales products, prices, posters and share QR codes.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * ISalesService: the products a sales user sells, their prices, posters and share QR codes (made
 * here with zxing in place of WeChat's mini program codes).
 */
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
                    String title = title(db, sp);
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
                JsonObject sp = saleProduct(db, c.s("ptId"));
                List<JsonObject> out = new ArrayList<>();
                out.add(H.o("cardName", title(db, sp),
                        "memberPrice", H.i(sp, "memberPrice"), "nonMembersPrice", H.i(sp, "nonMembersPrice"),
                        "viceTitle", H.s(sp, "viceTitle")));
                return out;
            }
            case "queryPosterPaths":
                return posters(saleProduct(db, c.s("ptId")));
            case "createWeChatQRCode": {
                JsonObject me = c.me();
                JsonObject sp = saleProduct(db, c.s("ptId"));
                db.shares.add(H.o("userId", H.l(me, "userId"), "gymId", H.l(me, "curatorId"), "time", Store.now(),
                        "ptId", H.s(sp, "ptId")));
                // WeChat's mini program code for the product's page, as a Base64 picture.
                return qrCode("pages/index/index?ptId=" + H.s(sp, "ptId") + "&salesId=" + c.s("salesId"));
            }
            default:
                throw fail("not implemented: " + path);
        }
    }

    static JsonObject saleProduct(Store db, String ptId) {
        JsonObject sp = Store.first(db.saleProducts, x -> H.s(x, "ptId").equals(ptId));
        if (sp == null) {
            throw fail("No such product");
        }
        return sp;
    }

    private static String qrCode(String text) {
        try {
            // This makes a plain 300 by 300 QR code that holds the page path as text, unlike
            // WeChat's mini program code API, which returns WeChat's own round code image.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw fail("cannot make the QR code: " + e);
        }
    }

    /** A sale product's name: its product's card name, else the product's title. */
    static String title(Store db, JsonObject sp) {
        JsonObject p = db.product(H.s(sp, "ptId"));
        return H.s(p, "cardName") != null ? H.s(p, "cardName") : H.s(p, "title");
    }

    static List<String> posters(JsonObject sp) {
        List<String> out = new ArrayList<>();
        if (sp.has("posters")) {
            sp.getAsJsonArray("posters").forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }
}
