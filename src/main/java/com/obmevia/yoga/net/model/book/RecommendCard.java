/*
 * Read-only card product with list price, discount, validity unit and period, and count. It also
 * derives the amount paid and whether the unit is a month.
 */
package com.obmevia.yoga.net.model.book;

/**
 * 卡分类
 */

public class RecommendCard {

    private String productId;
    private String cardName;
    private int cardPrice;
    private int discountAmount;
    private String unitType;
    private int validityPeriod;
    private int counts;

    public String getCardName() {
        return cardName;
    }

    public int getCardPrice() {
        return cardPrice;
    }

    public int getCounts() {
        return counts;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Subtracts the discount from the price, so a price of 300 with a discount of 50 gives 250.
     * Nothing stops the result from going below zero.
     */
    public int getRealAmount() {
        return cardPrice - discountAmount;
    }

    public String getUnitType() {
        return unitType;
    }

    /**
     * 月卡
     */
    public boolean isMonth() {
        // Case-sensitive exact match; unitType must be non-null here.
        return unitType.equals("MONTH");
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }
}
