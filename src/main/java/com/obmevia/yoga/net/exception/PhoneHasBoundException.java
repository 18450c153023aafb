/*
 * An API error that also carries the LoginTokenModel sent with it, so a handler can still read
 * that login data after catching the exception.
 */
package com.obmevia.yoga.net.exception;

import com.obmevia.yoga.net.model.token.LoginTokenModel;

public class PhoneHasBoundException extends ApiException {
    private final LoginTokenModel data;

    public PhoneHasBoundException(LoginTokenModel data, int code, String msg) {
        super(code, msg);
        this.data = data;
    }

    public LoginTokenModel getLoginTokenModel() {
        return data;
    }
}
