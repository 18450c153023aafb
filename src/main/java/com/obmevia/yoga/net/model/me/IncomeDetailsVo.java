/*
 * The income share for one card type: type code, display name, int income and a float percent.
 */
package com.obmevia.yoga.net.model.me;

public class IncomeDetailsVo {

    /**
     * cardType : 1
     * cardTypeName : 私教卡
     * income : 196
     * percent : 66.4
     */
    private int cardType;
    private String cardTypeName;
    private int income;
    /**
     * percent is a float kept as delivered. Nothing here computes it from income or limits it to a
     * range.
     */
    private float percent;

    public int getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public int getIncome() {
        return income;
    }

    public float getPercent() {
        return percent;
    }
}
