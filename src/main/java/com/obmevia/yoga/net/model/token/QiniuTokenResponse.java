/*
 * Reads the token from the data field of a BaseResponse-shaped reply; the accessors only rename
 * data and leave the JSON key as data.
 */
package com.obmevia.yoga.net.model.token;

import com.obmevia.yoga.net.api.BaseResponse;

/**
 * The upload token arrives in the response's data field, like the IM token.
 */
public class QiniuTokenResponse extends BaseResponse {
    private String data;

    public String getQiniuToken() {
        return data;
    }

    public void setQiniuToken(String data) {
        this.data = data;
    }
}
