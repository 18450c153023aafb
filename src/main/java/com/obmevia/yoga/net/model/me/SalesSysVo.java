/*
 * A sales summary for a gym: brand, gym name, sale id, a sum and a list of products.
 */
package com.obmevia.yoga.net.model.me;

import java.util.List;

public class SalesSysVo {

    private String brand;
    private String gymName;
    private String saleId;
    private int sum;
    private List<ProductListVo> themeList;

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the themeList field of ProductListVo entries. No getter carries the field's own
     * name.
     */
    public List<ProductListVo> getCardVoList() {
        return themeList;
    }

    public String getGymName() {
        return gymName;
    }

    public String getSaleId() {
        return saleId;
    }

    public int getSum() {
        return sum;
    }
}
