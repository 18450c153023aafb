/*
 * A read-only sales card detail: name, subtitle and two int prices, one for members and one for
 * non-members.
 */
package com.obmevia.yoga.net.model.me;

public class SalesDetailVo {

    /** 名称 */
    private String cardName;
    /** 会员原价 */
    private int memberPrice;
    /** 原价 */
    private int nonMembersPrice;
    /** 副标题 */
    private String viceTitle;

    public String getCardName() {
        return cardName;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public int getNonMembersPrice() {
        return nonMembersPrice;
    }

    public String getViceTitle() {
        return viceTitle;
    }
}
