/*
 * One wallet transaction: an int amount, a long creation time, a description and an order id.
 */
package com.obmevia.yoga.net.model.me;

public class WalletDetailVo {

    /**
     * amount : 500
     * createTime : 1562570010000
     * eventDesc : 充值yb
     * orderId : 1516420279108464640
     */
    private int amount;
    private long createTime;
    private String eventDesc;
    /**
     * orderId is a String, so a long numeric id such as 1516420279108464640 is kept as text rather
     * than as a number.
     */
    private String orderId;

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getOrderId() {
        return orderId;
    }
}
