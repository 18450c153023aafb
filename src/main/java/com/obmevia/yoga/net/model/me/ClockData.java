/*
 * Check-in state for one day of the week: an int day index and whether that day is finished.
 * UserScoreVo holds a list of these.
 */
package com.obmevia.yoga.net.model.me;

public class ClockData {

    private int dayInWeek;
    //当天是否打卡
    private boolean hasFinish;

    public int getDayInWeek() {
        return dayInWeek;
    }

    public boolean isHasFinish() {
        return hasFinish;
    }

    public void setDayInWeek(int dayInWeek) {
        this.dayInWeek = dayInWeek;
    }

    public void setHasFinish(boolean hasFinish) {
        this.hasFinish = hasFinish;
    }
}
