/*
 * Holds two lists of long values, each reached through its own getter.
 */
package com.obmevia.yoga.net.model.coach;

import java.util.List;

public class DateRecordVo {
    private List<Long> list1;
    private List<Long> list2;

    public List<Long> getList1() {
        return list1;
    }

    public List<Long> getList2() {
        return list2;
    }
}
