/*
 * Read-only record of one card the user holds. It has long time values, int type, tag and status
 * codes, a remaining count and text fields. Every field keeps its Java default unless filled
 * reflectively, since there are no setters.
 */
package com.obmevia.yoga.net.model.user;

/**
 * 我的卡包实例
 */
public class UserCardVo {
    /**
     * All three time fields are long, and this class does not fix their unit.
     */
    private long expiredTime;
    private long createTime;
    private long limitTime;
    private int cardType;
    private String cardName;
    private int remainderCounts;
    private String brand;
    private int cardTag;
    /**
     * An int rather than a boolean, so its meaning depends on the codes received. Unset reads as
     * 0.
     */
    private int noExpiration;
    private int cardStatus;
    private String statement;

    public String getBrand() {
        return brand;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getCardTag() {
        return cardTag;
    }

    public int getCardType() {
        return cardType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public int getNoExpiration() {
        return noExpiration;
    }

    public int getRemainderCounts() {
        return remainderCounts;
    }

    public String getStatement() {
        return statement;
    }
}
