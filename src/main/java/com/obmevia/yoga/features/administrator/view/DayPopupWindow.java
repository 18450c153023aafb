/*
 * Shows a month calendar in a popup for picking one day as either the start or the end of a date
 * range, and reports the tapped day's time in milliseconds through OnDateSelectedListener. The
 * constructor that takes times stores both bounds and which one is being edited. onCreate binds
 * the layout, limits selectable days so they end at today, and scrolls to the stored bound. Each
 * user tap is checked against the opposite bound, passed to the listener and then closes the
 * popup.
 */
package com.obmevia.yoga.features.administrator.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.databinding.PopupDaySelectedBinding;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.storage.DateUtils;

import toast.ToastUtil;

public class DayPopupWindow extends PartShadowPopupView implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    public interface OnDateSelectedListener {
        void onDateSelected(long date);
    }

    /**
     * Receives the chosen day; while it is null, valid taps are neither reported nor close the
     * popup.
     */
    private OnDateSelectedListener listener;

    /**
     * Bounds of the range being edited, in milliseconds; a picked day must not cross the opposite
     * bound.
     */
    private long startTime, endTime;

    /**
     * True when editing the start bound: decides which stored time the calendar opens on and which
     * bound a tap is checked against.
     */
    private boolean isStart;

    private PopupDaySelectedBinding binding;

    public DayPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user taps count; programmatic selections such as the scrollToCalendar call in onCreate()
        // are ignored here so they never fire the listener or dismiss.
        if (!isClick) {
            return;
        }

        // Editing the start: a day later than endTime is rejected with a toast, and the popup
        // stays open for another try.
        if (isStart && calendar.getTimeInMillis() > endTime) {
            ToastUtil.showText("开始时间不能大于结束时间");
            return;
        }

        // Editing the end: a day earlier than startTime is rejected the same way.
        if (!isStart && calendar.getTimeInMillis() < startTime) {
            ToastUtil.showText("结束时间不能小于开始时间");
            return;
        }

        if (listener != null) {
            listener.onDateSelected(calendar.getTimeInMillis());
            dismiss();
        }

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header in step when the user pages through months; year and month come from
        // the calendar view.
        binding.tvYearMonth.setText(String.format(
                YogaApp.getInstance().getString(R.string.yoga_date),
                year, month));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_day_selected;
    }

    @Override
    protected void onCreate() {
        // The binding is only valid after super.onCreate() has inflated the popup view, so onMonthChange
        // must not run before this.
        super.onCreate();
        binding = PopupDaySelectedBinding.bind(getPopupImplView());

        binding.calendarView.setOnMonthChangeListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        // The latest selectable day is today, so no future day can be picked.
        binding.calendarView.setRange(2020, 1, 1,
                binding.calendarView.getCurYear(), binding.calendarView.getCurMonth(), binding.calendarView.getCurDay());
        // The header is written directly here from the stored bound rather than through
        // onMonthChange.
        if (isStart) {
            binding.calendarView.scrollToCalendar(DateUtils.getYear(startTime), DateUtils.getMonth(startTime), DateUtils.getDayOfMonth(startTime));
            binding.tvYearMonth.setText(String.format(
                    YogaApp.getInstance().getString(R.string.yoga_date),
                    DateUtils.getYear(startTime), DateUtils.getMonth(startTime)));
        } else {
            binding.calendarView.scrollToCalendar(DateUtils.getYear(endTime), DateUtils.getMonth(endTime), DateUtils.getDayOfMonth(endTime));
            binding.tvYearMonth.setText(String.format(
                    YogaApp.getInstance().getString(R.string.yoga_date),
                    DateUtils.getYear(endTime), DateUtils.getMonth(endTime)));
        }

    }

    public void setOnSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Main constructor; the one-argument form leaves both times at 0 and isStart false.
     */
    public DayPopupWindow(@NonNull Context context, long startTime, long endTime, boolean isStart) {
        super(context);
        this.startTime = startTime;
        this.endTime = endTime;
        this.isStart = isStart;
    }
}
