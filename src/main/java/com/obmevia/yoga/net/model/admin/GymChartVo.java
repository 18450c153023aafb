/*
 * Read-only chart data point whose timestamp is derived from timeStr by its length instead of
 * being read from the stored field.
 */
package com.obmevia.yoga.net.model.admin;

import android.text.TextUtils;

import app.storage.DateUtils;

public class GymChartVo {
    private long amount;
    private int percent;
    private String timeStr;
    private long timestamp;
    private int type;

    public long getAmount() {
        return amount;
    }

    public int getPercent() {
        return percent;
    }

    public String getTimeStr() {
        return timeStr;
    }

    /**
     * Picks the pattern by length: 10 characters use yyyy-MM-dd, 7 use yyyy-MM and 4 use yyyy.
     * Null, empty or any other length returns 0, and the timestamp field is never read.
     */
    public long getTimestamp() {
        if (!TextUtils.isEmpty(timeStr)) {
            if (timeStr.length() == 10) {
                return DateUtils.parseDate("yyyy-MM-dd", timeStr);
            } else if (timeStr.length() == 7) {
                return DateUtils.parseDate("yyyy-MM", timeStr);
            } else if (timeStr.length() == 4) {
                return DateUtils.parseDate("yyyy", timeStr);
            }
        }
        return 0;
    }

    public int getType() {
        return type;
    }
}
