/*
 * A separate ApiException subtype with no state of its own, so callers can catch it apart from
 * other API errors.
 */
package com.obmevia.yoga.net.exception;

public class TokenInvalidException extends ApiException {
    public TokenInvalidException(int code, String msg) {
        super(code, msg);
    }
}
