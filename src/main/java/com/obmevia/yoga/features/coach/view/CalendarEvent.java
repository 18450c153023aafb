/*
 * Holds one calendar entry (id, title, note, start and end, an all-day flag, plus a lane number
 * and a pinned flag set after construction) and can cut a multi-day entry into per-day pieces.
 * Equality and hashing use only the id, so every piece from splitByDay equals the entry it came
 * from and each other.
 */
package com.obmevia.yoga.features.coach.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarEvent {
    /**
     * No constructor sets the lane; it stays 0 until setLane, and splitByDay copies it onto every
     * piece.
     */
    private int lane;
    private long id;
    private String title;
    private String note;
    private boolean allDay;

    private boolean pinned;

    private Calendar start;
    private Calendar end;

    public CalendarEvent() {
    }

    public CalendarEvent(long id, String title, String note, Calendar start, Calendar end,
                         boolean allDay) {
        this.id = id;
        this.title = title;
        this.note = note;
        this.start = start;
        this.end = end;
        this.allDay = allDay;
    }

    public int getLane() {
        return lane;
    }

    public Calendar getEnd() {
        return end;
    }

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getStart() {
        return start;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public boolean isPinned() {
        return pinned;
    }

    public CalendarEvent(long id, String title, String note, Calendar start, Calendar end) {
        this(id, title, note, start, end, false);
    }

    public CalendarEvent(long id, String title, Calendar start, Calendar end) {
        this(id, title, null, start, end);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CalendarEvent that = (CalendarEvent) o;

        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the id together, the same value Long.hashCode gives,
        // so it agrees with the id-only equals.
        return (int) (id ^ (id >>> 32));
    }

    public void setLane(int lane) {
        this.lane = lane;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public List<CalendarEvent> splitByDay() {
        List<CalendarEvent> events = new ArrayList<>();
        // The end is treated as exclusive: shifting it back 1 ms makes an entry from Mon 22:00 to
        // Tue 00:00 end on Mon 23:59:59.999, so it stays whole instead of producing an empty
        // Tuesday piece.
        Calendar endTime = (Calendar) this.getEnd().clone();
        endTime.add(Calendar.MILLISECOND, -1);
        if (!CalendarUtils.isSameDay(this.getStart(), endTime)) {
            Calendar startEnd = (Calendar) this.getStart().clone();
            // Only hour and minute are set, so the first piece ends at 23:59 with the start's
            // seconds and milliseconds carried over.
            startEnd.set(Calendar.HOUR_OF_DAY, 23);
            startEnd.set(Calendar.MINUTE, 59);
            CalendarEvent startEvent = new CalendarEvent(this.getId(), this.getTitle(), this.getNote(), this.getStart(), startEnd, this.isAllDay());
            startEvent.setLane(this.getLane());
            events.add(startEvent);
            // Middle days begin the day after the start. The loop stops on the calendar day of the
            // end shifted back by 1 ms.
            Calendar startDay = (Calendar) this.getStart().clone();
            startDay.add(Calendar.DAY_OF_MONTH, 1);
            while (!CalendarUtils.isSameDay(startDay, endTime)) {
                Calendar startBegin = (Calendar) startDay.clone();
                startBegin.set(Calendar.HOUR_OF_DAY, 0);
                startBegin.set(Calendar.MINUTE, 0);
                Calendar startEndDay = (Calendar) startBegin.clone();
                startEndDay.set(Calendar.HOUR_OF_DAY, 23);
                startEndDay.set(Calendar.MINUTE, 59);
                // Middle pieces get a null note; only the first and last pieces keep the note.
                CalendarEvent event = new CalendarEvent(this.getId(), this.getTitle(), null, startBegin, startEndDay, this.isAllDay());
                event.setLane(this.getLane());
                events.add(event);

                startDay.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The last piece runs from 00:00 of the last day (the day of the end shifted back by
            // 1 ms) to the real end, so a split always yields at least two pieces.
            Calendar endStart = (Calendar) endTime.clone();
            endStart.set(Calendar.HOUR_OF_DAY, 0);
            endStart.set(Calendar.MINUTE, 0);
            endStart.set(Calendar.SECOND, this.getEnd().get(Calendar.SECOND));
            endStart.set(Calendar.MILLISECOND, this.getEnd().get(Calendar.MILLISECOND));

            // Trace: Mon 22:00 to Wed 10:00 yields Mon 22:00–23:59, Tue 00:00–23:59 and Wed
            // 00:00–10:00, three pieces sharing the id and lane.
            CalendarEvent endEvent = new CalendarEvent(this.getId(), this.getTitle(), this.getNote(), endStart, this.getEnd(), this.isAllDay());
            endEvent.setLane(this.getLane());
            events.add(endEvent);
        } else {
            // A same-day entry is returned as itself, not a copy, so changes to this list element
            // change this object.
            events.add(this);
        }

        return events;
    }
}
