/*
 * Pairs each named server error with its code and a fixed English message, and maps a raw code
 * back to its constant.
 */
package com.obmevia.yoga.net.api;

import android.content.Context;

/**
 * Error codes the app treats by name. Other codes (5014, 5015, 5031, ...) are compared as numbers
 * at the call sites and map to RUNTIME_ERR here.
 */
public enum ErrCode {
    SUCCESS(0, "Success"),
    RUNTIME_ERR(-1, "Request failed, please try again"),
    OAUTH_TOKEN_ERROR(5001, "Login is invalid, please log in again"),
    OAUTH_TOKEN_EXPIRE(5002, "Login has expired, please log in again"),
    OAUTH_TOKEN_REFRESH_INVALID(5003, "Login has expired, please log in again"),
    CHECK_CODE_ERROR_OR_EXPIRE(5004, "Check code is wrong or expired"),
    PHONE_EXIST(5005, "This phone number is already bound"),
    SUSPEND_THREE(5006, "Account suspended for 3 days"),
    SUSPEND_FIVE(5007, "Account suspended for 5 days"),
    SUSPEND_SVEN(5008, "Account suspended for 7 days");

    private final int code;
    private final String msg;

    ErrCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int Code() {
        return code;
    }

    public String Msg(Context context) {
        // The context is not used; the result is always the fixed English text given to the
        // constructor.
        return msg;
    }

    public static ErrCode getErrCode(int code) {
        // Scans the ten constants in order, so getErrCode(5002) returns OAUTH_TOKEN_EXPIRE, and -1
        // matches RUNTIME_ERR just as an unknown code does.
        for (ErrCode errCode : values()) {
            if (errCode.code == code) {
                return errCode;
            }
        }
        return RUNTIME_ERR;
    }
}
