/*
 * Carries the reply of createYogaOrder and createDisCountsYogaOrder, read-only after parsing;
 * every value, timeStamp included, stays a string, the form the SDK's PayReq fields take.
 */
package com.obmevia.yoga.net.model.pay;

/**
 * WeChat app-pay parameters of a created order (the fields of the SDK's PayReq), plus the order id.
 */
public class WeiXinPayOrder {
    private String orderId;
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * The request's field is called package, a Java keyword that cannot be a field name, so the
     * value lives under packageValue.
     */
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
