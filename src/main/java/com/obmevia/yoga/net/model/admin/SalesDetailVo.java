/*
 * Read-only amount and num totals plus a list of SalesInfoVo rows.
 */
package com.obmevia.yoga.net.model.admin;

import java.util.List;

public class SalesDetailVo {
    int amount;
    int num;

    public int getAmount() {
        return amount;
    }

    public int getNum() {
        return num;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<SalesInfoVo> getSalesCardVoList() {
        return salesCardVoList;
    }

    List<SalesInfoVo> salesCardVoList;


}
