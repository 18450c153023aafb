// Stand-in for NetEase NIM's LoginInfo: an account and its token.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {

    /** No credential is checked, so neither value is kept. */
    public LoginInfo(String account, String token) {
    }
}
