/*
 * A monthly income summary: the current month's total, a first-date string, per-day income entries
 * and per-card-type breakdowns.
 */
package com.obmevia.yoga.net.model.me;

import java.util.List;

public class IncomeData {

    /**
     * curMonthIncome : 196
     * dayIncomeVos : [{"cardType":1,"courseName":"...","dayStr":"2","fee":28,"gymName":"..."},{"cardType":1,"courseName":"...","dayStr":"8","fee":28,"gymName":".."},{"cardType":1,"courseName":"...","dayStr":"22","fee":28,"gymName":"..."}]
     * incomeDetails : [{"cardType":1,"cardTypeName":"私教卡","income":196,"percent":66.4},{"cardType":2,"cardTypeName":"团课卡","income":0,"percent":336.6}]
     * firstDate : 2018-12-01
     */

    private int curMonthIncome;
    /**
     * firstDate is a plain String such as 2018-12-01, and nothing in this class parses it.
     */
    private String firstDate;
    /**
     * Each IncomeVo is one day's entry. Nothing here checks that their fees add up to
     * curMonthIncome.
     */
    private List<IncomeVo> dayIncomeVos;
    private List<IncomeDetailsVo> incomeDetails;

    public int getCurMonthIncome() {
        return curMonthIncome;
    }

    public List<IncomeVo> getDayIncomeVos() {
        return dayIncomeVos;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public List<IncomeDetailsVo> getIncomeDetails() {
        return incomeDetails;
    }

}
