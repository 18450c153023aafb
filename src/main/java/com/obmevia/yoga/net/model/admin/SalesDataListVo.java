/*
 * Holds a list of SalesDataVo entries and a separate int sum, both read through getters.
 */
package com.obmevia.yoga.net.model.admin;

import java.util.List;

public class SalesDataListVo {
    int sum;
    List<SalesDataVo> list;

    public List<SalesDataVo> getList() {
        return list;
    }

    public int getSum() {
        return sum;
    }
}
