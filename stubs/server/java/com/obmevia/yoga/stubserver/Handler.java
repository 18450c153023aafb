// Backend stand-in: the base of a service (paths and dispatch), the request, error codes and reply kinds.
package com.obmevia.yoga.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One service of the app (one Retrofit interface): the paths it answers and a dispatch on them.
 * handle returns the "data" of the reply envelope (null for a bare BaseResponse), or a Flat object
 * sent as it is; an Err becomes {"errCode": code, "errMsg": msg}.
 */
abstract class Handler {
    // Codes shared with the app's ErrCode enum and the numbers its screens compare.
    static final int SUCCESS = 0, TOKEN_ERROR = 5001, REFRESH_INVALID = 5003, PHONE_EXIST = 5005,
            FAILED = 5000, CODE_WRONG = 5010, PHONE_MISMATCH = 5014, NO_CARD = 5015, NO_COINS = 5031,
            TOO_MANY_CODES = 5038, LIVE_NOT_OPEN = 5079, STATEMENT_UNSIGNED = 5411, WX_OTHER_USER = 5553,
            WX_ALREADY_BOUND = 5562;

    final Store db;

    Handler(Store db) {
        this.db = db;
    }

    abstract String[] paths();

    abstract Object handle(String path, Call c);

    /** The request: its query parameters and the user its token belongs to (may be null). */
    static final class Call {
        final Map<String, String> q;
        final JsonObject user;

        Call(Map<String, String> q, JsonObject user) {
            this.q = q;
            this.user = user;
        }

        String s(String k) {
            return q.get(k);
        }

        long l(String k) {
            String v = q.get(k);
            if (v == null || v.isEmpty() || v.equals("null")) {
                return 0;
            }
            if (v.equals("true") || v.equals("false")) {
                return v.equals("true") ? 1 : 0;
            }
            // Long.parseLong throws on empty text, "null" and booleans, so those are read as 0, 0,
            // and 1 or 0 first; any other non-numeric value, including blank spaces, still throws
            // NumberFormatException.
            return Long.parseLong(v.trim());
        }

        int i(String k) {
            return (int) l(k);
        }

        long uid() {
            return H.l(me(), "userId");
        }

        JsonObject me() {
            if (user == null) {
                throw new Err(TOKEN_ERROR, "Please log in");
            }
            return user;
        }
    }

    static final class Err extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonElement data;

        Err(int code, String msg) {
            this(code, msg, null);
        }

        Err(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A reply without the envelope's data key (its fields sit beside errCode). */
    static final class Flat {
        final JsonObject body;

        Flat(JsonObject body) {
            this.body = body;
        }
    }

    static Err fail(String msg) {
        return new Err(FAILED, msg);
    }
}
