/*
 * Shows one day of a coach's booked time sections and lets the user tap a free future slot to
 * create a one-hour appointment, then open PCAppointmentActivity for it. selectedDate, in epoch
 * seconds, comes from the week strip. loadTimetable fetches the sections for that date and the
 * stored coachId, removes duplicates and turns them into CalendarEvents in the shared events list.
 * DayView reads that list through onMonthChange and redraws on notifyDataSetChanged. hasLoaded
 * blocks slot taps until a load for the current date succeeds. The startCalendar, endCalendar and
 * event fields are scratch state that addTimeSections and addAppointment both overwrite.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityPersonalTimetableBinding;
import com.obmevia.yoga.features.coach.view.CalendarEvent;
import com.obmevia.yoga.features.coach.view.DayView;
import com.obmevia.yoga.features.coach.view.LabelFormatter;
import com.obmevia.yoga.features.coach.view.MonthEventSource;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.coach.TimeSectionVo;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.tencent.mmkv.MMKV;

import app.storage.DateUtils;

import toast.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PersonalTimetableActivity extends TitleBarActivity<ActivityPersonalTimetableBinding> implements DayView.EventClickListener,
        DayView.EmptyViewClickListener,
        MonthEventSource.MonthChangeListener {

    /**
     * Computed once when the activity is created from the current time in seconds. 7 stands for
     * Sunday, as initData's check shows.
     */
    private final int weekDay = DateUtils.getMondayBasedWeekday(System.currentTimeMillis() / 1000);
    /**
     * Epoch seconds. Every DateUtils call multiplies it by 1000.
     */
    private long selectedDate;
    /**
     * Set to true only by a successful response, and reset to false on date change, request error
     * or an unsuccessful response.
     */
    private boolean hasLoaded = false;
    /**
     * The same instance is returned to DayView, so changes to it appear after
     * notifyDataSetChanged.
     */
    private final List<CalendarEvent> events = new ArrayList<>();
    Calendar startCalendar;
    Calendar endCalendar;
    CalendarEvent event;
    long beginMillis;
    long endMillis;
    Calendar calendar;

    /**
     * Rebuilds selectedDate as a Calendar to the minute, with seconds and milliseconds cleared by
     * clear(). getMonth is reduced by one because Calendar months start at zero. The result is
     * also stored in the calendar field.
     */
    private Calendar toCalendar() {
        calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(
                DateUtils.getYear(selectedDate * 1000),
                DateUtils.getMonth(selectedDate * 1000) - 1,
                DateUtils.getDayOfMonth(selectedDate * 1000),
                DateUtils.getHourOfDay(selectedDate * 1000),
                DateUtils.getMinute(selectedDate * 1000));
        return calendar;
    }

    @Override
    protected void initView() {
        binding.weekView.setDate(false);
        binding.dayView.setOnEventClickListener(this);
        binding.dayView.setMonthChangeListener(this);
        binding.dayView.setEmptyViewClickListener(this);

        setupTimeInterpreter();
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.weekView.setItemOnClick((date) -> onDateSelected(date));

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadTimetable();
    }

    /**
     * Today gets the now line and goToToday, and any other day jumps to its date. hasLoaded is
     * cleared before reloading, so taps made during the request are rejected.
     */
    private void onDateSelected(long date) {
        selectedDate = date;
        if (DateUtils.isSameDay(selectedDate * 1000, System.currentTimeMillis())) {
            binding.dayView.setShowNowLine(true);
            binding.dayView.goToToday();
        } else {
            binding.dayView.setShowNowLine(false);
            binding.dayView.goToDate(toCalendar());
        }
        //切换表格需要重新更改状态回去
        hasLoaded = false;
        reloadAll();
    }


    /**
     * 加载教练每天的时刻表
     */
    public void loadTimetable() {
        // coachId is read from the default MMKV instance, not from the "base_id" store used for
        // the venue.
        RetrofitUtil.getInstance().getProxy(IBookService.class).
                getCoachIdTime(
                        selectedDate, MMKV.defaultMMKV().decodeString("coachId")).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<HttpResponse<List<TimeSectionVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure leaves hasLoaded false, so tapping an empty slot shows a toast
                        // instead of booking.
                        dismissLoading();
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh(false);
                        hasLoaded = false;
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<TimeSectionVo>> listHttpResponse) {
                        dismissLoading();
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh();
                        // An unsuccessful response returns before events.clear(), so the events
                        // from the previous load stay in the list.
                        if (!listHttpResponse.success()) {
                            hasLoaded = false;
                            return;
                        } else {
                            hasLoaded = true;
                        }
                        // Clearing also drops any pinned appointment the user had placed.
                        events.clear();
                        if (listHttpResponse.getData() == null || listHttpResponse.getData().isEmpty()) {
                            binding.dayView.notifyDataSetChanged();
                            return;
                        }
                        //接口数据去重
                        Set<TimeSectionVo> set = new HashSet<>(listHttpResponse.getData());
                        List<TimeSectionVo> newLists = new ArrayList<>(set);
                        addTimeSections(newLists);
                    }
                });
    }


    public void reloadAll() {
        // Pull-to-refresh calls loadTimetable directly without the dialog. Both callbacks dismiss
        // it either way.
        showLoading();
        loadTimetable();
    }

    private void setupTimeInterpreter() {
        binding.dayView.setDateTimeInterpreter(new LabelFormatter() {
            @Override
            public String format(int time) {
                // Runs each time an hour label is formatted and enables pull-to-refresh only when
                // the first visible hour is 0. For example, 8 is labelled "08:00".
                binding.refreshLayout.setEnabled(!(binding.dayView.getFirstVisibleHour() > 0));
                return String.format(
                        Locale.US,
                        "%02d:00", time);
            }
        });
    }

    /**
     * Formats start hour, start minute, end hour and end minute, in the same argument order as
     * formatEventTitle.
     */
    private String formatAppointmentTitle(Calendar startTime, Calendar endTime) {
        return String.format(
                getString(2131887159),
                startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE),
                endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE));
    }

    /**
     * Formats the event title text.
     */
    protected String formatEventTitle(Calendar startTime, Calendar endTime) {
        return String.format(
                getString(R.string.timetable_item_title),
                startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE),
                endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE));
    }

    @Override
    public void onEmptyViewClicked(Calendar time) {
        if (!hasLoaded) {
            ToastUtil.showTextRes(2131887241);
            return;
        }
        // Times before now are rejected, and a tap exactly at the current millisecond is accepted.
        if (time.getTimeInMillis() - DateUtils.getCurrentMillis() >= 0) {
            // Any earlier pinned slot is dropped before the overlap check, so it is gone even when
            // the new slot is rejected.
            removeExpiredEvents();
            addAppointment(time);
        } else {
            ToastUtil.showTextRes(R.string.timetable_disable);
        }
    }

    /**
     * 移除过期增加的事件
     */
    private void removeExpiredEvents() {
        // iterator.remove is used so the list can change during the loop. Every pinned event is
        // removed, whatever its time.
        Iterator<CalendarEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            CalendarEvent event = iterator.next();
            if (event.isPinned()) {
                iterator.remove();
            }
        }
    }

    /**
     * 事件重叠 显示toast
     * 没有重叠则直接创建教练的约课 选择时间进行初始化起止时间
     */
    private void addAppointment(Calendar time) {
        // startCalendar is the same object as time, so the caller's Calendar is changed too. A
        // lenient Calendar rolls over out-of-range minutes: a tap at 14:07 on another day gets -30
        // and becomes 13:30–14:30.
        startCalendar = time;
        startCalendar.set(Calendar.MINUTE,
                computeMinuteOffset(time.getTimeInMillis(), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)));
        endCalendar = (Calendar) startCalendar.clone();
        endCalendar.add(Calendar.HOUR, 1);
        // The fixed id 99 and the pinned flag mark the user's own pick. removeExpiredEvents and
        // onEventClick both key on the pinned flag.
        event = new CalendarEvent(99L, formatAppointmentTitle(startCalendar, endCalendar), startCalendar, endCalendar);
        event.setLane(getResources().getColor(R.color.purple));
        event.setPinned(true);
        // The slot is kept only if it overlaps none of the loaded sections.
        boolean isOverlapping = isOverlapping(event);
        if (!isOverlapping) {
            events.add(event);
            binding.dayView.notifyDataSetChanged();
            PCAppointmentActivity.start(this, startCalendar.getTimeInMillis());
        } else {
            ToastUtil.showTextRes(R.string.downshelf_appointment_time);
        }
    }

    /**
     * 计算当前点击选择时间的分钟数 增加约课时间
     */
    private int computeMinuteOffset(long timeInMillis, int hourOfDay, int minute) {
        // In the current hour today, the minute rounds up to the next multiple of 10. For example,
        // 10:00 becomes 10:10 and 10:57 becomes 11:00. In any other hour, minutes under 15 move
        // back to half past the previous hour unless that is already past, minutes of 15 or more
        // become :00, and hour 0 never moves back, so the slot stays on the same day.
        int nowTime = DateUtils.getHourOfDay(System.currentTimeMillis());
        if (DateUtils.isSameDay(timeInMillis, System.currentTimeMillis())) {
            if (nowTime == hourOfDay) {
                if (minute < 10) {
                    return 10;
                } else if (minute < 20) {
                    return 20;
                } else if (minute < 30) {
                    return 30;
                } else if (minute < 40) {
                    return 40;
                } else if (minute < 50) {
                    return 50;
                } else if (minute < 60) {
                    return 60;
                } else {
                    return 0;
                }
            } else if (minute < 15 && hourOfDay > 0
                    && timeInMillis - (minute + 30) * 60 * 1000L >= System.currentTimeMillis()) {
                //往前推30分钟 不满一小时
                return -30;
            } else {
                return 0;
            }
        } else {
            //不是同一天
            if (minute < 15 && hourOfDay > 0) {
                //往前推30分钟 不满一小时
                return -30;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onEventClick(CalendarEvent event, RectF eventRect) {
        // Only the pinned slot reopens the booking screen, and loaded sections ignore taps.
        if (event.isPinned()) {
            PCAppointmentActivity.start(this, event.getStart().getTimeInMillis());
        }
    }

    @Override
    public List<? extends CalendarEvent> onMonthChange(int newYear, int newMonth) {
        return events;
    }

    /**
     * 将教练的时间段添加为日程事件
     */
    private void addTimeSections(List<TimeSectionVo> list) {
        for (int i = 0; i < list.size(); i++) {
            // Section times arrive in seconds. Rebuilding through DateUtils fields drops the
            // seconds.
            beginMillis = list.get(i).getBeginTime() * 1000L;
            endMillis = list.get(i).getEndTime() * 1000L;
            startCalendar = Calendar.getInstance();
            startCalendar.clear();
            startCalendar.set(
                    DateUtils.getYear(beginMillis),
                    DateUtils.getMonth(beginMillis) - 1,
                    DateUtils.getDayOfMonth(beginMillis),
                    DateUtils.getHourOfDay(beginMillis),
                    DateUtils.getMinute(beginMillis));

            // The end Calendar is cloned and then every field is set again, so only the clone's
            // non-date settings are carried over.
            endCalendar = (Calendar) (startCalendar.clone());
            endCalendar.set(
                    DateUtils.getYear(endMillis),
                    DateUtils.getMonth(endMillis) - 1,
                    DateUtils.getDayOfMonth(endMillis),
                    DateUtils.getHourOfDay(endMillis),
                    DateUtils.getMinute(endMillis));

            event = new CalendarEvent(i, formatEventTitle(startCalendar, endCalendar), startCalendar, endCalendar);
            event.setLane(getResources().getColor(R.color.b_1_38));
            events.add(event);
        }
        binding.dayView.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        //周日默认选今天，其余默认选明天
        if (weekDay == 7) {
            selectedDate = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000;
        } else {
            selectedDate = DateUtils.getStartOfDay(System.currentTimeMillis() + (24 * 60 * 60 * 1000)) / 1000;
        }
        MMKV mmkv = MMKV.mmkvWithID("base_id");
        // Nothing is loaded without a personal venue, so hasLoaded stays false and slot taps show
        // a toast.
        if (mmkv.decodeInt("pc_venueId") > 0) {
            binding.titleBar.setTitle(mmkv.decodeString("pccity") + "/" + mmkv.decodeString("pc_venue_name"));
            if (weekDay != 7) {
                //日历选择的不是今天 隐藏今天在原点
                binding.dayView.setShowNowLine(false);
                // Needed because the selected date is tomorrow while the view opens on today.
                binding.dayView.goToDate(toCalendar());
            }
            reloadAll();
        }
        //滚动八点去
        binding.dayView.goToHour(8);

    }


    /**
     * 判断点击事件是否与已有事件重合
     *
     * @param event 待判断的事件
     * @return true 重合，false 不重合
     */
    private boolean isOverlapping(CalendarEvent event) {
        final long start = event.getStart().getTimeInMillis();
        final long end = event.getEnd().getTimeInMillis();

        for (CalendarEvent e : events) {
            long existingStart = e.getStart().getTimeInMillis();
            long existingEnd = e.getEnd().getTimeInMillis();
            // Ranges are half-open. An existing 9:00–10:00 and a new 10:00–11:00 do not overlap,
            // because 10:00 is not before 10:00.
            if (start < existingEnd && end > existingStart) {
                return true; // 存在重叠，返回true
            }
        }
        return false; // 没有重叠，返回false
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalTimetableActivity.class));
    }
}
