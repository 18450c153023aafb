package com.obmevia.yoga.features.coach.view;

import java.util.Calendar;
import java.util.List;

/**
 * A CalendarSource that splits a month position into year and month and asks a listener for
 * the events.
 */
public class MonthEventSource implements CalendarSource {

    private MonthChangeListener listener;

    public MonthEventSource(MonthChangeListener l) {
        this.listener = l;
    }

    /**
     * Supplies the events of the requested month.
     */
    public interface MonthChangeListener {
        public List<? extends CalendarEvent> onMonthChange(int year, int nextMonth);
    }

    @Override
    public double toMonthPosition(Calendar date) {
        // Gives one number per month: year*12 plus the 0-based month plus the fraction of the
        // month elapsed, on a 30-day scale. For example, 15 March 2024 gives 24288 + 2 + 14/30 ≈
        // 24290.47. Day 31 gives exactly 1.0 and reaches the next month's whole value.
        return (date.get(Calendar.YEAR)*12) + date.get(Calendar.MONTH) + (((double)(date.get(Calendar.DAY_OF_MONTH) - 1))/30);
    }

    @Override
    public List<? extends CalendarEvent> eventsForMonth(int month) {
        // Reverses the whole-number part of toMonthPosition. The month passed on is 1-based, so
        // position 24290 gives year 2024 and month 3.
        return listener.onMonthChange(month/12, (month % 12) + 1);
    }

    public MonthChangeListener getListener() {
        return listener;
    }
}
