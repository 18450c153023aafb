/*
 * A separate ApiException subtype that only passes its code and message to the parent.
 */
package com.obmevia.yoga.net.exception;

public class SystemTokenInvalidException extends ApiException {

    public SystemTokenInvalidException(int code, String msg) {
        super(code, msg);
    }
}
