/*
 * Adds the typed payload to BaseResponse's errCode and errMsg; callers such as loadRedDot check
 * getData for null.
 */
package com.obmevia.yoga.net.api;

/**
 * Envelope with a payload under "data".
 */
public class HttpResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
