/*
 * Minimal mutable pair of a token and a verification code; both start null.
 */
package com.obmevia.yoga.net.model.token;

public class UserTokenModel {

    private String token;
    private String checkCode;

    public String getCheckCode() {
        return checkCode;
    }

    public String getToken() {
        return token;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
