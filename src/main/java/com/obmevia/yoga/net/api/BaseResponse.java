/*
 * success() is true only when errCode equals SUCCESS's code, 0; errMsg is passed along as the
 * server sent it.
 */
package com.obmevia.yoga.net.api;

/**
 * Envelope of every reply: {"errCode": int, "errMsg": string}, plus "data" in HttpResponse.
 */
public class BaseResponse {
    public int errCode;
    public String errMsg;

    public boolean success() {
        return errCode == ErrCode.SUCCESS.Code();
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
