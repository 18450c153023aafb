package com.obmevia.yoga.features.coach.view;

import java.util.Calendar;

/**
 * Date helpers for the day view and its events.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * True when both dates fall on the same calendar day (same year and day of year, each read in
     * its own time zone). A null date never matches.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        if (first == null || second == null) {
            return false;
        }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
