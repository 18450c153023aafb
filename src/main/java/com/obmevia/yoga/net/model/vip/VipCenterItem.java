/*
 * Describes one purchasable VIP plan: display text, price figures, a duration with its type, a
 * recommend value, a nested intro, a renewal flag, and product and currency identifiers. All
 * fields are private and have getters only, so they must be filled some other way than through
 * setters.
 */
package com.obmevia.yoga.net.model.vip;

import java.io.Serializable;

/**
 * Serializable so a plan can be passed between screens.
 */
public class VipCenterItem implements Serializable {

    private String title;
    private String explanation;
    /**
     * Prices are plain ints; no unit, scaling or currency formatting is applied here, and symbol
     * and currencyType are kept as separate fields.
     */
    private int price; // 售价
    private int discountPrice;
    private int averagePrice; // 平均价格
    private int duration; // 时长
    private int liveFrom;
    private String durationType;
    /**
     * recommend is an int, not a boolean, so callers have to compare it against numbers
     * themselves.
     */
    private int recommend;
    private VipCenterItemIntro productIntro;
    private boolean hasRenew;
    private String productId; // 商品id
    private String currencyType; // 货币类型
    private String symbol; // 符号

    public int getAveragePrice() {
        return averagePrice;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationType() {
        return durationType;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getLiveFrom() {
        return liveFrom;
    }

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public VipCenterItemIntro getProductIntro() {
        return productIntro;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasRenew() {
        return hasRenew;
    }
}
