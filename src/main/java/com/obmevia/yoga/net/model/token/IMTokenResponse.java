/*
 * Response type whose string payload is an instant-messaging token, read and written through
 * token-named accessors beside the inherited error code and message.
 */
package com.obmevia.yoga.net.model.token;

import com.obmevia.yoga.net.api.BaseResponse;

public class IMTokenResponse extends BaseResponse {
    private String data;

    public String getImToken() {
        return data;
    }

    public void setImToken(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints the payload under a token label rather than as data.
        return "GetIMTokenResponse{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", yunXinToken='" + data + '\'' +
                '}';
    }
}
