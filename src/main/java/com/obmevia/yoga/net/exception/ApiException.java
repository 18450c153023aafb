/*
 * Pairs the server's error code with its message; getErrCode returns exactly the code given to the
 * constructor.
 */
package com.obmevia.yoga.net.exception;

/**
 * A reply whose errCode is not success; unchecked so the converter can throw it from convert.
 */
public class ApiException extends RuntimeException {
    private final int errCode;

    public ApiException(int code, String msg) {
        super(msg);
        this.errCode = code;
    }

    public int getErrCode() {
        return errCode;
    }
}
