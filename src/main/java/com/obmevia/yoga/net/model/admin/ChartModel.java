/*
 * Serializable set of chart filter values whose year, month, start time and end time default to
 * the clock at construction.
 */
package com.obmevia.yoga.net.model.admin;

import app.storage.DateUtils;

import java.io.Serializable;

public class ChartModel implements Serializable {
    public int year = DateUtils.getYear(System.currentTimeMillis());
    public int mon = DateUtils.getMonth(System.currentTimeMillis());
    public long startTime = System.currentTimeMillis();
    public long endTime = System.currentTimeMillis();
    public int selectYMD = 1;
    public int gymId = 0;
    /**
     * type starts at 1, like selectYMD; nothing in this class limits either field's range.
     */
    public int type = 1;
    public String gymName = "";
    public int isCity = 0;
    public int cityId = 0;
}
