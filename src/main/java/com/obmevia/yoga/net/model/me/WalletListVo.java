/*
 * One top-up option: coin count, price, currency symbol, product id and a default-choice flag.
 */
package com.obmevia.yoga.net.model.me;

public class WalletListVo {
    /**
     * coinNum : 10
     * defaultChoose : 0
     * price : 100
     * productId : 1
     * symbol : ¥
     */

    private int coinNum;
    /**
     * defaultChoose stays an int as delivered. This class does not turn it into a boolean, so
     * callers compare the value themselves.
     */
    private int defaultChoose;
    private int price;
    private String productId;
    private String symbol;

    public int getCoinNum() {
        return coinNum;
    }

    public int getDefaultChoose() {
        return defaultChoose;
    }

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getSymbol() {
        return symbol;
    }
}
