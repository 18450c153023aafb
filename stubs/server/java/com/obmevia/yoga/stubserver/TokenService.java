// Backend stand-in: ITokenService: WeChat log-in, IM and upload tokens, token refresh.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** ITokenService: WeChat log-in, IM and upload tokens, token refresh; also WeChat's sns/userinfo. */
final class TokenService extends Handler {

    TokenService(Store db) {
        super(db);
    }

    @Override
    String[] paths() {
        return new String[]{"/sns/userinfo", "/fitness/user/wx/wxLogin", "/fitness/yoga/im/getYunxinToken",
                "/fitness/user/getQiniuToken", "/fitness/user/refreshToken"};
    }

    @Override
    Object handle(String path, Call c) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "userinfo": {
                String openId = c.s("openid");
                JsonObject u = Store.first(db.users, x -> openId != null && openId.equals(H.s(x, "wxOpenId")));
                // Unlike WeChat's sns/userinfo, no access_token is checked, unionid only repeats
                // the openid, and province and city are always empty.
                return new Flat(H.o("openid", openId, "nickname", u == null ? "WeChat user" : H.s(u, "wxNickName"),
                        "sex", u == null ? 0 : H.i(u, "sex"), "province", "", "city", "", "country", "CN",
                        "headimgurl", u == null ? "" : H.s(u, "portraits"), "unionid", openId));
            }
            case "wxLogin": {
                // The WeChat auth code stands for the WeChat identity: the same code logs in the same user.
                String openId = "wx-" + c.s("code");
                JsonObject user = Store.first(db.users, u -> openId.equals(H.s(u, "wxOpenId")) && !H.b(u, "deleted"));
                if (user == null) {
                    user = db.newUser(null, openId, "WeChat " + c.s("code"));
                }
                db.visit(user);
                JsonObject tokens = db.issueTokens(user);
                tokens.addProperty("accessToken", "wxat-" + c.s("code"));
                return tokens;
            }
            case "getYunxinToken":
                return "im-" + c.uid();
            case "getQiniuToken": {
                c.me();
                String policy = H.o("scope", "yoga", "deadline", Store.now() + 3600).toString();
                Base64.Encoder b64 = Base64.getUrlEncoder();
                // A Qiniu upload token's middle part is an HMAC-SHA1 signature of the encoded
                // policy; here it is only the Base64 of a made-up string.
                return "stubak:" + b64.encodeToString(("sig" + db.newId()).getBytes(StandardCharsets.UTF_8)) + ":"
                        + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            }
            case "refreshToken": {
                Long uid = c.s("sysToken") == null ? null : db.sysTokens.get(c.s("sysToken"));
                JsonObject user = uid == null ? null : db.user(uid);
                if (user == null) {
                    throw new Err(REFRESH_INVALID, "Login has expired, please log in again");
                }
                return H.o("token", db.newToken(user), "checkCode", "cc" + db.newId());
            }
            default:
                throw fail("not implemented: " + path);
        }
    }
}
