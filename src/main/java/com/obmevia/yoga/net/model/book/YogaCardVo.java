/*
 * Read-only view of a card, with serial, name, count, expiry time and tag. It has helpers for the
 * times-card tag and for near expiry. Serial, name and count also have setters.
 */
package com.obmevia.yoga.net.model.book;

import app.storage.DateUtils;

/**
 * 私教卡
 *
 */
public class YogaCardVo {

    private String cardSn;
    private String cardName;
    private int counts;
    private long expiredTime;
    private int cardTag;

    public String getCardName() {
        return cardName;
    }

    public String getCardSn() {
        return cardSn;
    }

    public int getCardTag() {
        return cardTag;
    }

    public int getCounts() {
        return counts;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    /**
     * Tags 2 and 3 both count as a times card; any other tag does not.
     */
    public boolean isTimesCard() {
        return cardTag == 2 || cardTag == 3;
    }

    /**
     * 小于3天
     */
    public boolean isUnder3() {
        // The check is "less than 4", so a result of 3, 0 or any negative number gives true and 4
        // or more gives false.
        return DateUtils.getDaysUntil(expiredTime) < 4L;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardSn(String cardSn) {
        this.cardSn = cardSn;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
