/*
 * Practice statistics: total days, consecutive days, a long total duration and this week's per-day
 * check-ins.
 */
package com.obmevia.yoga.net.model.me;

import java.util.List;

public class UserScoreVo {
    /** 用户累计修课天数 */
    private int totalDayNum;
    /** 连续修课天数 */
    private int continuousDay;
    /** 累计时长 */
    private long totalDuration;
    /** 本周每日打卡情况 */
    private List<ClockData> finishVos;

    public int getContinuousDay() {
        return continuousDay;
    }

    /**
     * Returns finishVos, one ClockData per entry as delivered. The list size is not fixed by this
     * class.
     */
    public List<ClockData> getDayList() {
        return finishVos;
    }

    public int getTotalDayNum() {
        return totalDayNum;
    }

    public long getTotalDuration() {
        return totalDuration;
    }
}
