/*
 * One day entry in a week strip: display week and date strings, a long time value and a check
 * flag.
 */
package com.obmevia.yoga.net.model.live;

public class LiveWeekDate {

    private String week;
    private String date;
    private long time;
    private boolean isCheck;

    public String getDate() {
        return date;
    }

    public long getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check but the field is isCheck. isCheck() reads that same field, so
     * this pair stores and reports the selection state.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
