/*
 * Read-only record that pairs a card's serial and name with its statement text.
 */
package com.obmevia.yoga.net.model.book;

/**
 * 卡Vo
 * 卡声明
 */

public class CardStatementVo {

    private String cardSn;
    private String cardName;
    private String statement;

    public String getCardName() {
        return cardName;
    }

    public String getCardSn() {
        return cardSn;
    }

    public String getStatement() {
        return statement;
    }
}
