/*
 * Draws a scrollable day grid directly on a View. When eventsDirty is set, onDraw rebuilds the
 * event blocks from the source. It then lays out lines and blocks from the shared scrollOffset and
 * stores each block's rectangle, so handleTap hit-tests what was last drawn. Touches go through a
 * GestureDetector that drags, flings through the OverScroller (advanced in computeScroll) and
 * reports taps; every scroll path ends in scrollToOffset, which clamps to 0..maxScroll. goToDate,
 * setMonthChangeListener and notifyDataSetChanged only mark events dirty, so loading happens at
 * the next draw. All vertical positions go through yForMinutes.
 */
package com.obmevia.yoga.features.coach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.storage.DateUtils;

/**
 * Timetable of one day: a column of hour labels (00:00 to 23:00) beside a column where the day's
 * events are drawn as coloured blocks from their start to their end time, scrolled vertically.
 * Events come from the month listener: the events of the shown day's month are asked for, split at
 * midnight, and the pieces on the shown day are drawn. Events that overlap in time share the width
 * side by side. A tap on a block reports its event; a tap on free space reports the time under the
 * finger. The current time is marked with a line when the shown day is today and the line is on.
 * Each event's lane value is the colour of its block.
 */
public class DayView extends View {
    /**
     * Rows of the grid; also the upper bound for goToHour and the 24 * 60 minute range used for
     * taps and event ends.
     */
    private static final int HOURS = 24;
    /**
     * Used when an event's lane is 0.
     */
    private static final int DEFAULT_EVENT_COLOR = 0xFF7C5CC4;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint eventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Pixels per hour (60dp), so one minute is 1dp; every minute-to-pixel conversion scales by it.
     */
    private final float hourHeight;
    private final float labelPadding;
    private final float eventGap;
    private final float eventCorner;
    private final float eventTextPadding;
    /**
     * Space above hour 0 and below hour 24, so the first and last labels are not cut.
     */
    private final float verticalInset;

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Midnight of the shown day.
     */
    private Calendar day;
    private CalendarSource source;
    private LabelFormatter labelFormatter;
    private EventClickListener eventClickListener;
    private EmptyViewClickListener emptyViewClickListener;
    private boolean showNowLine = true;

    /**
     * Blocks on the shown day, sorted by start minute. loadEvents rebuilds them, onDraw gives them
     * rectangles, and handleTap reads those rectangles.
     */
    private final List<EventRect> eventRects = new ArrayList<>();
    /**
     * Starts true so the first draw loads events.
     */
    private boolean eventsDirty = true;
    /**
     * Recomputed in each onDraw from the widest label; handleTap uses the value from the last
     * draw.
     */
    private float timeColumnWidth;
    /**
     * Vertical scroll in pixels, 0 at the top.
     */
    private int scrollOffset;
    /**
     * Hour asked for by goToHour before the view had a height; -1 for none.
     */
    private double pendingHour = -1;

    public DayView(Context context) {
        this(context, null);
    }

    public DayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hourHeight = dp(60);
        labelPadding = dp(8);
        eventGap = dp(2);
        eventCorner = dp(4);
        eventTextPadding = dp(4);

        labelPaint.setTextSize(sp(12));
        labelPaint.setColor(0xFF999999);
        verticalInset = labelPaint.getTextSize();
        linePaint.setColor(0xFFEEEEEE);
        linePaint.setStrokeWidth(Math.max(1f, dp(0.5f)));
        eventTextPaint.setTextSize(sp(12));
        eventTextPaint.setColor(0xFFFFFFFF);
        nowPaint.setColor(0xFFF44336);
        nowPaint.setStrokeWidth(dp(1.5f));

        // Defaults to today's midnight until goToDate is called.
        day = startOfDay(Calendar.getInstance());
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling. Returning true makes the detector keep reporting
                // the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                    float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // shows later hours.
                scrollToOffset(scrollOffset + Math.round(distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {
                // Velocity is negated because an upward fling has negative velocity but must raise
                // the offset; the 0..maxScroll bounds stop it at the edges, and the posted frame
                // starts computeScroll.
                scroller.fling(0, scrollOffset, 0, Math.round(-velocityY), 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                handleTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Works on a clone, so the caller's Calendar keeps its time; the clone keeps the input's other
     * settings, and only its time is replaced.
     */
    private static Calendar startOfDay(Calendar date) {
        Calendar start = (Calendar) date.clone();
        start.setTimeInMillis(DateUtils.getStartOfDay(date.getTimeInMillis()));
        return start;
    }

    // ---- public API ----

    public void setOnEventClickListener(EventClickListener listener) {
        this.eventClickListener = listener;
    }

    public void setEmptyViewClickListener(EmptyViewClickListener listener) {
        this.emptyViewClickListener = listener;
    }

    /**
     * Sets where events come from; the shown day's month is asked for at the next draw.
     */
    public void setMonthChangeListener(MonthEventSource.MonthChangeListener listener) {
        // A null listener clears the source, so the next draw shows no events.
        this.source = listener == null ? null : new MonthEventSource(listener);
        notifyDataSetChanged();
    }

    /**
     * Sets the formatter for the hour labels; it gets the hour 0..23. Without one, labels read
     * "HH:00".
     */
    public void setDateTimeInterpreter(LabelFormatter formatter) {
        this.labelFormatter = formatter;
        // Labels are measured on every draw, so the time column resizes to the new format.
        invalidate();
    }

    public void setShowNowLine(boolean showNowLine) {
        this.showNowLine = showNowLine;
        invalidate();
    }

    /**
     * Shows the day of the given date (its time of day is ignored) and reloads its events. The
     * scroll position is kept.
     */
    public void goToDate(Calendar date) {
        if (date == null) {
            return;
        }
        day = startOfDay(date);
        notifyDataSetChanged();
    }

    public void goToToday() {
        goToDate(Calendar.getInstance());
    }

    /**
     * Scrolls so the given hour (fractions allowed, e.g. 8.5 for 08:30) is the top row, as far as
     * the scroll range allows.
     */
    public void goToHour(double hour) {
        // Before layout there is no height to bound the scroll range, so the hour is kept and
        // onSizeChanged applies it.
        if (getHeight() <= 0) {
            pendingHour = hour;
            return;
        }
        pendingHour = -1;
        scroller.forceFinished(true);
        // The hour is clamped to 0..24 first. For example, 8.5 with 120 px rows gives 1020 px,
        // which scrollToOffset then clamps to maxScroll.
        scrollToOffset((int) Math.round(Math.max(0, Math.min(HOURS, hour)) * hourHeight));
    }

    /**
     * The hour at the top edge of the view; 0 when scrolled to the top.
     */
    public double getFirstVisibleHour() {
        // The inverse of goToHour: the offset divided by the row height, without the top inset.
        return scrollOffset / hourHeight;
    }

    /**
     * Asks the month listener again for the events and redraws.
     */
    public void notifyDataSetChanged() {
        eventsDirty = true;
        invalidate();
    }

    // ---- scrolling ----

    private int contentHeight() {
        // For example, with a 24 px inset and 120 px rows: 48 + 24 * 120 = 2928 px.
        return Math.round(2 * verticalInset + HOURS * hourHeight);
    }

    private int maxScroll() {
        // Zero when the view is at least as tall as the content, which leaves no scroll range.
        return Math.max(0, contentHeight() - getHeight());
    }

    private void scrollToOffset(int offset) {
        // Redraws only when the clamped offset changes, so repeated drags at an edge do nothing.
        int clamped = Math.max(0, Math.min(offset, maxScroll()));
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            invalidate();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Lets a parent such as a pull-to-refresh layout see whether the grid can still scroll.
        return direction < 0 ? scrollOffset > 0 : scrollOffset < maxScroll();
    }

    @Override
    public void computeScroll() {
        // While a fling runs, each frame moves to the scroller's position and asks for another
        // frame; the loop ends when computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, the detector claims each gesture from its first event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // EXACTLY takes the given height. AT_MOST shrinks to the whole grid when it fits.
        // UNSPECIFIED (for example inside a ScrollView) uses the full grid height, which leaves
        // maxScroll at 0.
        if (mode == MeasureSpec.EXACTLY) {
            height = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(size, contentHeight());
        } else {
            height = contentHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A pending hour is applied once a height exists; otherwise the current offset is clamped
        // again against the new range, for example after the view grows.
        if (pendingHour >= 0 && h > 0) {
            goToHour(pendingHour);
        } else {
            scrollToOffset(scrollOffset);
        }
    }

    // ---- positions ----

    private float yForMinutes(float minutes) {
        // For example, minute 90 with 120 px rows, a 24 px inset and a scroll of 100 gives 24 +
        // 180 - 100 = 104 px.
        return verticalInset + minutes / 60f * hourHeight - scrollOffset;
    }

    private static int minutesOfDay(Calendar time) {
        // Seconds are dropped here; the now line adds them itself.
        return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
    }

    private void handleTap(float x, float y) {
        // Searched from last to first so that a block drawn later wins where rectangles meet; the
        // rectangles come from the last onDraw.
        for (int i = eventRects.size() - 1; i >= 0; i--) {
            EventRect eventRect = eventRects.get(i);
            if (eventRect.rect.contains(x, y)) {
                if (eventClickListener != null) {
                    // Reports the original event rather than the day piece, plus a copy of the
                    // rectangle, so the stored one cannot be moved by the listener.
                    eventClickListener.onEventClick(eventRect.original, new RectF(eventRect.rect));
                }
                return;
            }
        }
        // Taps in the hour-label column are ignored.
        if (x < timeColumnWidth || emptyViewClickListener == null) {
            return;
        }
        // Inverts yForMinutes. For example, y 104 with scroll 100, inset 24 and 120 px rows gives
        // (104 + 100 - 24) / 120 * 60 = 90, which is 01:30. The clamp to 0..1439 puts taps in the
        // insets at 00:00 or 23:59.
        int minutes = (int) ((y + scrollOffset - verticalInset) / hourHeight * 60);
        minutes = Math.max(0, Math.min(HOURS * 60 - 1, minutes));
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, minutes / 60);
        time.set(Calendar.MINUTE, minutes % 60);
        emptyViewClickListener.onEmptyViewClicked(time);
    }

    // ---- events ----

    private void loadEvents() {
        // Cleared first, so a missing source or a null list leaves an empty grid that stays empty
        // until notifyDataSetChanged.
        eventsDirty = false;
        eventRects.clear();
        if (source == null) {
            return;
        }
        // Asks the source only for the month that holds the shown day; the pieces are then
        // filtered to that day below.
        List<? extends CalendarEvent> events = source.eventsForMonth((int) source.toMonthPosition(day));
        if (events == null) {
            return;
        }
        for (CalendarEvent event : events) {
            // Events without a start or an end cannot be placed and are skipped.
            if (event == null || event.getStart() == null || event.getEnd() == null) {
                continue;
            }
            for (CalendarEvent piece : event.splitByDay()) {
                // Only pieces that start on the shown day are kept; each keeps its original event
                // for tap reports.
                if (CalendarUtils.isSameDay(piece.getStart(), day)) {
                    eventRects.add(new EventRect(piece, event));
                }
            }
        }
        // assignColumns depends on this order to grow runs from the earliest start.
        Collections.sort(eventRects, (a, b) -> Integer.compare(a.startMinutes, b.startMinutes));
        assignColumns();
    }

    /**
     * Splits the events into runs that overlap each other and gives each event of a run a column,
     * reusing the first column whose last event has ended.
     */
    private void assignColumns() {
        // For example, take A 9:00-10:00, B 9:30-11:00, C 10:00-10:30 and D 11:00-12:00. A takes
        // column 0 and B column 1. C reuses column 0 because A ended at 10:00. D starts at the
        // run's latest end of 11:00, so it begins a new run. A, B and C get columnCount 2, and D
        // gets 1.
        int runStart = 0;
        while (runStart < eventRects.size()) {
            List<Integer> columnEnds = new ArrayList<>();
            int runEnd = runStart;
            int latestEnd = eventRects.get(runStart).endMinutes;
            // The first event always opens the run; later ones join while they start before the
            // latest end seen so far, so a chain of overlaps shares one run.
            while (runEnd < eventRects.size()
                    && (runEnd == runStart || eventRects.get(runEnd).startMinutes < latestEnd)) {
                EventRect eventRect = eventRects.get(runEnd);
                int column = -1;
                for (int c = 0; c < columnEnds.size(); c++) {
                    // A column is reused when its last end is at or before the start, so touching
                    // events such as 9:00-10:00 and 10:00-11:00 stack in one column.
                    if (columnEnds.get(c) <= eventRect.startMinutes) {
                        column = c;
                        break;
                    }
                }
                if (column < 0) {
                    column = columnEnds.size();
                    columnEnds.add(eventRect.endMinutes);
                } else {
                    columnEnds.set(column, eventRect.endMinutes);
                }
                eventRect.column = column;
                latestEnd = Math.max(latestEnd, eventRect.endMinutes);
                runEnd++;
            }
            for (int i = runStart; i < runEnd; i++) {
                // Every event in a run gets the run's column count, so all blocks of a run have
                // the same width.
                eventRects.get(i).columnCount = columnEnds.size();
            }
            runStart = runEnd;
        }
    }

    // ---- drawing ----

    private String labelFor(int hour) {
        // The formatter may return null; onDraw then draws no label for that hour.
        if (labelFormatter != null) {
            return labelFormatter.format(hour);
        }
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%02d:00", hour);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (eventsDirty) {
            loadEvents();
        }
        String[] labels = new String[HOURS];
        float widest = 0;
        for (int hour = 0; hour < HOURS; hour++) {
            labels[hour] = labelFor(hour);
            if (labels[hour] != null) {
                widest = Math.max(widest, labelPaint.measureText(labels[hour]));
            }
        }
        // For example, a 60 px widest label with 16 px padding gives a 92 px column.
        timeColumnWidth = widest + 2 * labelPadding;
        int width = getWidth();

        // Hour lines and labels; each label is centred on its line.
        float textCenter = (labelPaint.descent() + labelPaint.ascent()) / 2f;
        // Runs to 24 inclusive to draw the closing line under the last row; hour 24 has no label.
        for (int hour = 0; hour <= HOURS; hour++) {
            float y = yForMinutes(hour * 60);
            // Lines more than one row outside the view are skipped.
            if (y < -hourHeight || y > getHeight() + hourHeight) {
                continue;
            }
            canvas.drawLine(timeColumnWidth, y, width, y, linePaint);
            if (hour < HOURS && labels[hour] != null) {
                // ascent is negative, so subtracting the mean of descent and ascent moves the
                // baseline down by about half the text height.
                canvas.drawText(labels[hour], labelPadding, y - textCenter, labelPaint);
            }
        }

        // The event area starts one gap right of the labels and ends one gap before the right
        // edge; each block also gives up one gap on its right to separate columns.
        float dayLeft = timeColumnWidth + eventGap;
        float dayWidth = width - dayLeft - eventGap;
        for (EventRect eventRect : eventRects) {
            // For example, a 600 px area with columnCount 2 gives 300 px columns, and column 1
            // starts at dayLeft + 300.
            float columnWidth = dayWidth / eventRect.columnCount;
            float left = dayLeft + eventRect.column * columnWidth;
            float top = yForMinutes(eventRect.startMinutes);
            float bottom = yForMinutes(eventRect.endMinutes);
            // The rectangle is set before the visibility check, so handleTap sees current
            // positions for off-screen blocks too.
            eventRect.rect.set(left, top, left + columnWidth - eventGap, bottom);
            if (bottom < 0 || top > getHeight()) {
                continue;
            }
            // The piece's lane is taken as an ARGB colour.
            int color = eventRect.piece.getLane();
            eventPaint.setColor(color != 0 ? color : DEFAULT_EVENT_COLOR);
            canvas.drawRoundRect(eventRect.rect, eventCorner, eventCorner, eventPaint);
            drawTitle(canvas, eventRect);
        }

        if (showNowLine) {
            Calendar now = Calendar.getInstance();
            if (CalendarUtils.isSameDay(now, day)) {
                // Seconds are added as a fraction of a minute so the line sits between minute
                // marks.
                float y = yForMinutes(minutesOfDay(now) + now.get(Calendar.SECOND) / 60f);
                canvas.drawLine(dayLeft, y, width, y, nowPaint);
                canvas.drawCircle(dayLeft, y, dp(3), nowPaint);
            }
        }
    }

    private void drawTitle(Canvas canvas, EventRect eventRect) {
        String title = eventRect.piece.getTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        RectF rect = eventRect.rect;
        // The text area is the block minus padding on each side; a block too small for it gets no
        // title.
        int textWidth = (int) (rect.width() - 2 * eventTextPadding);
        float textHeight = rect.height() - 2 * eventTextPadding;
        if (textWidth <= 0 || textHeight <= 0) {
            return;
        }
        // The layout is rebuilt on every draw at the block's current width.
        StaticLayout layout = buildLayout(title, textWidth);
        canvas.save();
        // The layout wraps but does not truncate, so clipping to the padded area cuts off lines
        // that do not fit the block's height.
        canvas.clipRect(rect.left + eventTextPadding, rect.top + eventTextPadding,
                rect.right - eventTextPadding, rect.bottom - eventTextPadding);
        canvas.translate(rect.left + eventTextPadding, rect.top + eventTextPadding);
        layout.draw(canvas);
        canvas.restore();
    }

    @SuppressWarnings("deprecation")
    private StaticLayout buildLayout(String text, int width) {
        // The Builder API exists from API 23; older devices use the deprecated constructor with
        // spacing multiplier 1, extra spacing 0 and no font padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), eventTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .build();
        }
        return new StaticLayout(text, eventTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                false);
    }

    /**
     * One drawn block: the piece on the shown day, the event it came from, its minutes, its
     * column among overlapping events, and where it was last drawn.
     */
    private static class EventRect {
        final CalendarEvent piece;
        final CalendarEvent original;
        final int startMinutes;
        /**
         * Exclusive end in minutes: at most 1440 and always above startMinutes.
         */
        final int endMinutes;
        /**
         * Written in onDraw and read by handleTap.
         */
        final RectF rect = new RectF();
        /**
         * column and columnCount are set by assignColumns; a lone event keeps columnCount 1.
         */
        int column;
        int columnCount = 1;

        EventRect(CalendarEvent piece, CalendarEvent original) {
            this.piece = piece;
            this.original = original;
            this.startMinutes = minutesOfDay(piece.getStart());
            // A piece ending at 23:59 is stretched to the end of the day; an empty or reversed
            // piece still gets one minute so it can be seen.
            int end = minutesOfDay(piece.getEnd());
            // For example, a piece 23:00-23:59 becomes 1380-1440 and reaches the bottom line.
            if (end == HOURS * 60 - 1) {
                end = HOURS * 60;
            }
            // For example, a piece 10:00-10:00 becomes 600-601.
            this.endMinutes = Math.max(end, startMinutes + 1);
        }
    }

    /**
     * Hears taps on event blocks, with the tapped event and its block in view coordinates.
     */
    public interface EventClickListener {
        void onEventClick(CalendarEvent event, RectF eventRect);
    }

    /**
     * Hears taps on free space in the day column, with the shown day at the hour and minute under
     * the finger.
     */
    public interface EmptyViewClickListener {
        void onEmptyViewClicked(Calendar time);
    }
}
