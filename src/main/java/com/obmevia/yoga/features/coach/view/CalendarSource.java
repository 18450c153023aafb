package com.obmevia.yoga.features.coach.view;

import java.util.Calendar;
import java.util.List;

/**
 * Supplies the events for each month and converts dates to month positions.
 */
public interface CalendarSource {

    /**
     * Returns the events for the given month position.
     */
    public List<? extends CalendarEvent> eventsForMonth(int month);

    /**
     * Returns the value that represents this date for monthly view.
     */
    public double toMonthPosition(Calendar date);
}
