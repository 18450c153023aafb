/*
 * Adds a same-day check on Calendar values that also takes nulls, comparing their millisecond
 * times through DateUtils.
 */
package com.obmevia.yoga.features.coach.view;

import java.util.Calendar;

import app.storage.DateUtils;

/**
 * Date helpers for the day view and its events.
 */
public final class CalendarUtils {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private CalendarUtils() {
    }

    /**
     * True when both dates fall on the same calendar day. A null date never matches.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        return first != null && second != null
                && DateUtils.isSameDay(first.getTimeInMillis(), second.getTimeInMillis());
    }
}
