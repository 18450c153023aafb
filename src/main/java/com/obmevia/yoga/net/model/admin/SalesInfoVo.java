/*
 * Read-only row of four strings, card name, name, phone and sale name, each returned as stored and
 * possibly null.
 */
package com.obmevia.yoga.net.model.admin;

public class SalesInfoVo {
    String cardName;
    String name;
    String phone;
    String saleName;

    public String getCardName() {
        return cardName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSaleName() {
        return saleName;
    }
}
