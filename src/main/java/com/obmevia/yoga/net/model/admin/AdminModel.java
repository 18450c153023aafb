/*
 * Serializable set of filter values whose year, month, start time and end time default to the
 * clock at construction.
 */
package com.obmevia.yoga.net.model.admin;

import app.storage.DateUtils;

import java.io.Serializable;

public class AdminModel implements Serializable {
    public int year = DateUtils.getYear(System.currentTimeMillis());
    public int mon = DateUtils.getMonth(System.currentTimeMillis());
    public long startTime = System.currentTimeMillis();
    public long endTime = System.currentTimeMillis();
    public int selectYMD = 1;
    /**
     * yearPos and monPos start at -1, unlike the other int fields, which start at 0 or 1.
     */
    public int yearPos = -1;
    public int monPos = -1;
    public int gymId = 0;
    public String gymName = "";
    public int isCity = 0;
    public int cityId = 0;
}
