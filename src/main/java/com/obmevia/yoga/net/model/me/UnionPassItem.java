/*
 * One purchasable pass product with price fields, a count, restriction and subtitle text, and a
 * recommend flag, all read-only. getRealAmount derives the amount due from two of the price
 * fields.
 */
package com.obmevia.yoga.net.model.me;

import java.io.Serializable;

public class UnionPassItem implements Serializable{

    /**
     * discountAmount : 0
     * discountPrice : 90
     * astrict : 当前一天无限次使用{区域不限制}{到期2023年01月21日}
     * number : 1
     * productId : 1512828572343480320
     * title : 1天联盟卡
     * price : 0
     * recommend : 0
     * subheading : 60多场馆通兑，1000位名师随心练！
     */

    private String astrict;
    /**
     * All money fields are int, so every amount is a whole number.
     */
    private int discountAmount;
    private int discountPrice;
    private int number;
    private String productId;
    private String title;
    private int price;
    /**
     * recommend is an int flag kept as delivered, 0 in the sample.
     */
    private int recommend;
    private String subheading;

    public String getAstrict() {
        return astrict;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Subtracts discountAmount from discountPrice with no lower bound. Example: discountPrice 90
     * and discountAmount 0 give 90, and 90 with 10 gives 80. If discountAmount is larger than
     * discountPrice, the result is negative.
     */
    public int getRealAmount() {
        return discountPrice - discountAmount;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getSubheading() {
        return subheading;
    }
}
