/*
 * Read-only pair of an order id and its payment request body, null until populated reflectively.
 */
package com.obmevia.yoga.net.model.pay;

public class WeiXinOrderVo {
    private String orderId;
    private WeiXinPayOrder wxPayReqBody;

    public String getOrderId() {
        return orderId;
    }

    public WeiXinPayOrder getWxPayReqBody() {
        return wxPayReqBody;
    }
}
