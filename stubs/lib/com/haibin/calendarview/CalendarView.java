// Stand-in for haibin CalendarView (not served): a week-day header over a month grid, with month navigation inside a date range, day selection and scheme marks; the layout's app:month_view and app:week_view choose the day renderers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weeks start on Sunday and the grid always shows 6 weeks, with the neighbouring months' days
 * around the shown month. Turning to another month selects its first day (today in the current
 * month) and reports it as a selection that is not a click. The first month shown is reported
 * once the view is attached, with its selected day (today unless scrollToCalendar chose another).
 */
public class CalendarView extends LinearLayout {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    public interface OnCalendarSelectListener {

        /** A tap on a day outside the range given to setRange. */
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick is false when the selection came from turning the month or from scrollToCalendar. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    private final int mCurYear, mCurMonth, mCurDay;
    private int mMinYear = 1971, mMinMonth = 1, mMinDay = 1;
    private int mMaxYear = 2055, mMaxMonth = 12, mMaxDay = 31;
    private int mShownYear, mShownMonth;
    private boolean mFirstMonthReported;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private final MonthView mMonthView;
    Calendar mSelected;
    Map<String, Calendar> mSchemes = new HashMap<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);

        float density = getResources().getDisplayMetrics().density;
        LinearLayout weekBar = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView name = new TextView(context);
            name.setText(names[i]);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            name.setTextColor(0xFF666666);
            weekBar.addView(name, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));

        // app:month_view and app:week_view name the day renderers by class, as in the library.
        String monthView = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        // Only app:month_view and app:week_view are read here, while the library reads many more
        // layout attributes, such as the week start and the colours, so setting those in a layout
        // has no effect.
        mMonthView = monthView == null ? new DefaultMonthView(context) : (MonthView) newDayView(monthView, context);
        mMonthView.mCalendarView = this;
        // Months are drawn in this one view, which is redrawn in place, where the library pages
        // through month views in a pager.
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (MonthView.ROWS * 50 * density)));
        String weekView = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "week_view");
        if (weekView != null) {
            // The week row shows only when a CalendarLayout folds the month, which this stand-in
            // never does.
            WeekView week = (WeekView) newDayView(weekView, context);
            week.setVisibility(GONE);
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }

        mSelected = day(mCurYear, mCurMonth, mCurDay);
        showMonth(mCurYear, mCurMonth);
    }

    private static BaseView newDayView(String className, Context context) {
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No day view " + className, e);
        }
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Limits the months that can be shown and the days that can be selected (months 1 to 12). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinYear = minYear;
        mMinMonth = minMonth;
        mMinDay = minDay;
        mMaxYear = maxYear;
        mMaxMonth = maxMonth;
        mMaxDay = maxDay;
        int shown = mShownYear * 12 + mShownMonth;
        if (shown < minYear * 12 + minMonth) {
            turnTo(minYear, minMonth);
        } else if (shown > maxYear * 12 + maxMonth) {
            turnTo(maxYear, maxMonth);
        }
    }

    /** Shows the month before, unless the range starts in the shown month. */
    public void scrollToPre() {
        if (mShownYear * 12 + mShownMonth > mMinYear * 12 + mMinMonth) {
            // The page turns at once, where the library's scrollToPre and scrollToNext scroll its
            // pager to the neighbouring page.
            turnTo(mShownMonth == 1 ? mShownYear - 1 : mShownYear, mShownMonth == 1 ? 12 : mShownMonth - 1);
        }
    }

    /** Shows the month after, unless the range ends in the shown month. */
    public void scrollToNext() {
        if (mShownYear * 12 + mShownMonth < mMaxYear * 12 + mMaxMonth) {
            turnTo(mShownMonth == 12 ? mShownYear + 1 : mShownYear, mShownMonth == 12 ? 1 : mShownMonth + 1);
        }
    }

    /** Shows the day's month and selects the day, if the day is in range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        boolean monthChanged = year != mShownYear || month != mShownMonth;
        mSelected = target;
        showMonth(year, month);
        if (mFirstMonthReported) {
            notifySelect(false);
            if (monthChanged) {
                notifyMonthChange();
            }
        }
    }

    /** Marks the days of the map (keyed by {@link Calendar#toString()}), replacing earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<>() : schemes;
        showMonth(mShownYear, mShownMonth);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mFirstMonthReported) {
            mFirstMonthReported = true;
            if (isInRange(mSelected)) {
                notifySelect(false);
            }
            notifyMonthChange();
        }
    }

    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelected = calendar;
        boolean monthChanged = calendar.getYear() != mShownYear || calendar.getMonth() != mShownMonth;
        showMonth(calendar.getYear(), calendar.getMonth());
        notifySelect(true);
        if (monthChanged) {
            notifyMonthChange();
        }
    }

    /** Turns the page to a month and selects its first day, or today in the current month. */
    private void turnTo(int year, int month) {
        Calendar first = day(year, month, year == mCurYear && month == mCurMonth ? mCurDay : 1);
        if (!isInRange(first)) {
            first = compare(first, mMinYear, mMinMonth, mMinDay) < 0
                    ? day(mMinYear, mMinMonth, mMinDay) : day(mMaxYear, mMaxMonth, mMaxDay);
        }
        mSelected = first;
        showMonth(year, month);
        if (mFirstMonthReported) {
            notifySelect(false);
            notifyMonthChange();
        }
    }

    private void notifySelect(boolean isClick) {
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private void notifyMonthChange() {
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        }
    }

    /** Builds the 42 days of the month's grid and redraws it. */
    private void showMonth(int year, int month) {
        mShownYear = year;
        mShownMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < MonthView.ROWS * 7; i++) {
            Calendar item = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            item.currentMonth = item.getYear() == year && item.getMonth() == month;
            if (item.equals(mSelected)) {
                mSelected = item;
            }
            items.add(item);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.mItems = items;
        mMonthView.invalidate();
    }

    /** A day bean with today's flag and, when the day is marked, its scheme text and colour. */
    private Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.currentDay = year == mCurYear && month == mCurMonth && day == mCurDay;
        calendar.currentMonth = true;
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    private boolean isInRange(Calendar calendar) {
        return compare(calendar, mMinYear, mMinMonth, mMinDay) >= 0
                && compare(calendar, mMaxYear, mMaxMonth, mMaxDay) <= 0;
    }

    private static int compare(Calendar calendar, int year, int month, int day) {
        return Integer.compare((calendar.getYear() * 100 + calendar.getMonth()) * 100 + calendar.getDay(),
                (year * 100 + month) * 100 + day);
    }
}
