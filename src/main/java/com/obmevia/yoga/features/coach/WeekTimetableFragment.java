/*
 * Shows one day's bookable course slots for the venues stored in MMKV and lets a coach tap free
 * time to start an appointment. A week strip picks the day into selectedSeconds, loadCourseTime
 * fetches that day's slots, and addCourseSlots turns them into CalendarEvent entries in the shared
 * events list, which DayView reads back through onMonthChange. A tap on empty time goes through
 * onEmptyViewClicked, which needs a successful load first (the loaded flag), then builds a
 * one-hour pinned event with addTempEvent and opens CoachAppointmentActivity. Venue choices arrive
 * over LiveEventBus, are saved to MMKV and trigger a fresh load.
 */
package com.obmevia.yoga.features.coach;

import android.graphics.RectF;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentWeekTimetableBinding;
import com.obmevia.yoga.features.coach.view.DayView;
import com.obmevia.yoga.features.coach.view.LabelFormatter;
import com.obmevia.yoga.features.coach.view.CalendarEvent;
import com.obmevia.yoga.features.coach.view.MonthEventSource;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.book.YogaGymVo;
import com.obmevia.yoga.net.model.coach.TimeSectionVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mmkv.MMKV;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import toast.ToastUtil;

/**
 * @desc: 场地课表
 */
public class WeekTimetableFragment extends TitleBarFragment<FragmentWeekTimetableBinding>
        implements DayView.EventClickListener, DayView.EmptyViewClickListener, MonthEventSource.MonthChangeListener, View.OnClickListener {

    /**
     * Day being shown, in epoch seconds, starting at midnight today; the request and every
     * Calendar built here take it multiplied by 1000.
     */
    private long selectedSeconds = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000;
    private MMKV mmkv;
    private String venueIds;
    /**
     * True only after the last request succeeded; onEmptyViewClicked refuses taps while it is
     * false, so no temp slot is checked against stale or missing data.
     */
    private boolean loaded = false;
    /**
     * Single list holding both server slots and the pinned temp slot; the same instance is handed
     * to DayView, so edits here show after notifyDataSetChanged.
     */
    private final List<CalendarEvent> events = new java.util.ArrayList<>();
    /**
     * Scratch fields shared by addTempEvent and addCourseSlots; each call overwrites them, so they
     * hold only the last slot built.
     */
    Calendar startCalendar;
    Calendar endCalendar;
    CalendarEvent tempEvent;
    long beginMillis;
    long endMillis;
    Calendar selectedCalendar;

    /**
     * 选中日历
     */
    private Calendar buildSelectedCalendar() {
        // clear() zeroes seconds and milliseconds so the calendar lands exactly on the minute; the
        // -1 moves the DateUtils month onto Calendar's zero-based month field.
        selectedCalendar = Calendar.getInstance();
        selectedCalendar.clear();
        selectedCalendar.set(
                DateUtils.getYear(selectedSeconds * 1000L),
                DateUtils.getMonth(selectedSeconds * 1000L) - 1,
                DateUtils.getDayOfMonth(selectedSeconds * 1000L),
                DateUtils.getHourOfDay(selectedSeconds * 1000L),
                DateUtils.getMinute(selectedSeconds * 1000L)
        );
        return selectedCalendar;
    }

    /**
     * 格式化时间
     */
    private String formatTempTimeRange(Calendar start, Calendar end) {
        // Fills the slot_time_range template with start hour, start minute, end hour and end
        // minute, in that order.
        return String.format(getString(R.string.slot_time_range),
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
                end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
    }

    /**
     * 计算起始分钟：今天且为当前小时时向上取整到整十分钟；
     * 其余情况在前15分钟内回退到上一小时的30分，否则取整点
     */
    private int computeMinuteSnap(long timeMillis, int hourOfDay, int minute) {
        // Returns the value for Calendar.MINUTE; values of 60 or -30 depend on Calendar's default
        // leniency to spill into the next or previous hour.
        int nowHour = DateUtils.getHourOfDay(System.currentTimeMillis());
        if (DateUtils.isSameDay(timeMillis, System.currentTimeMillis())) {
            if (nowHour == hourOfDay) {
                // Tapping in the current hour rounds up to the next ten: 14:23 gives 30, 14:00
                // gives 10, and 14:55 gives 60, which becomes 15:00.
                if (minute < 10) return 10;
                else if (minute < 20) return 20;
                else if (minute < 30) return 30;
                else if (minute < 40) return 40;
                else if (minute < 50) return 50;
                else if (minute < 60) return 60;
                else return 0;
            } else if (minute < 15 && hourOfDay > 0
                    && timeMillis - (minute + 30) * 60000L - System.currentTimeMillis() > 300000L) {
                // Moves a tap in the first quarter hour back to half past the previous hour, e.g.
                // 16:10 becomes 15:30, but only when 15:30 is still more than five minutes ahead
                // of now.
                return -30;
            }
        } else if (minute < 15 && hourOfDay > 0) {
            // Other days have no now-check, so 09:05 on a future day always becomes 08:30; hour 0
            // is excluded to stay on the same day.
            return -30;
        }
        // Any other tap snaps to the whole hour, e.g. 10:40 becomes 10:00.
        return 0;
    }

    private void observeEvents() {
        // Both observers are bound to this fragment's lifecycle, so they stop on destroy.
        LiveEventBus.get(Event.SelectVenueEvent.class).observe(this, this::onVenueSelected);
        LiveEventBus.get("CoachAppointSuccessEvent", Long.class).observe(this, this::onAppointSuccess);
    }

    private boolean overlapsExisting(CalendarEvent candidate) {
        long startRequest = candidate.getStart().getTimeInMillis();
        long endRequest = candidate.getEnd().getTimeInMillis();
        for (CalendarEvent e : events) {
            // Half-open overlap test: a slot ending at 10:00 does not clash with one starting at
            // 10:00, but 09:30–10:30 clashes with 10:00–11:00.
            if (startRequest < e.getEnd().getTimeInMillis() && endRequest > e.getStart().getTimeInMillis()) {
                return true;
            }
        }
        return false;
    }

    private void openVenueSelect() {
        CoachVenueSelectActivity.startForCurrentCity(requireContext(), true);
    }

    private void onAppointSuccess(Long aLong) {
        // A finished appointment closes the hosting activity, not just this fragment.
        requireActivity().finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadCourseTime();
    }

    private void onWeekSelected(long seconds) {
        selectedSeconds = seconds;
        // The now-line and goToToday are used only for today; other days jump to the calendar
        // built from selectedSeconds.
        if (DateUtils.isSameDay(seconds * 1000, System.currentTimeMillis())) {
            binding.dayView.setShowNowLine(true);
            binding.dayView.goToToday();
        } else {
            binding.dayView.setShowNowLine(false);
            binding.dayView.goToDate(buildSelectedCalendar());
        }
        // Clearing loaded first blocks empty-view taps until the new day's slots arrive.
        loaded = false;
        reload();
    }

    private void removeTempEvents() {
        for (Iterator<CalendarEvent> it = events.iterator(); it.hasNext(); ) {
            CalendarEvent e = it.next();
            // Pinned marks the temporary user-made slot, so only that one is dropped and server
            // slots stay.
            if (e.isPinned()) it.remove();
        }
    }

    private void addTempEvent(Calendar selectedDateTime) {
        startCalendar = selectedDateTime;
        // startCalendar is the caller's own Calendar object, so snapping the minute also changes
        // the instance DayView passed in.
        startCalendar.set(Calendar.MINUTE, computeMinuteSnap(selectedDateTime.getTimeInMillis(), selectedDateTime.get(Calendar.HOUR_OF_DAY), selectedDateTime.get(Calendar.MINUTE)));
        endCalendar = (Calendar) startCalendar.clone();
        // Temp slots always last one hour, e.g. 15:30 to 16:30.
        endCalendar.add(Calendar.HOUR, 1);
        // Fixed id 99 and the magenta lane tell the temp slot apart from server slots, whose ids
        // are list indexes.
        tempEvent = new CalendarEvent(99, formatTempTimeRange(startCalendar, endCalendar), startCalendar, endCalendar);
        tempEvent.setLane(getResources().getColor(R.color.clr_ff00ff));
        tempEvent.setPinned(true);
        // On a clash the slot is dropped and never shown; otherwise it is drawn and the
        // appointment screen opens with its start time.
        if (!overlapsExisting(tempEvent)) {
            events.add(tempEvent);
            binding.dayView.notifyDataSetChanged();
            CoachAppointmentActivity.start(requireContext(), startCalendar.getTimeInMillis());
        } else {
            ToastUtil.showRes(R.string.selected_period_already_booked);
        }
    }

    private void addCourseSlots(List<TimeSectionVo> response) {
        for (int i = 0; i < response.size(); i++) {
            // Server times come in seconds.
            beginMillis = response.get(i).getBeginTime() * 1000L; // 转换为毫秒
            endMillis = response.get(i).getEndTime() * 1000L; // 转换为毫秒

            startCalendar = Calendar.getInstance();
            startCalendar.clear();
            // Rebuilding field by field drops seconds and milliseconds from the server time.
            startCalendar.set(DateUtils.getYear(beginMillis), DateUtils.getMonth(beginMillis) - 1, DateUtils.getDayOfMonth(beginMillis), DateUtils.getHourOfDay(beginMillis), DateUtils.getMinute(beginMillis));

            endCalendar = (Calendar) startCalendar.clone();
            // Every date and time field is set again, so the end may fall on a different day than
            // the start.
            endCalendar.set(DateUtils.getYear(endMillis), DateUtils.getMonth(endMillis) - 1, DateUtils.getDayOfMonth(endMillis), DateUtils.getHourOfDay(endMillis), DateUtils.getMinute(endMillis));

            tempEvent = new CalendarEvent(i, formatCourseTimeRange(startCalendar, endCalendar), startCalendar, endCalendar);
            tempEvent.setLane(getResources().getColor(R.color.slot_available));
            events.add(tempEvent);
        }
        binding.dayView.notifyDataSetChanged();
    }

    private void setupTimeInterpreter() {
        binding.dayView.setDateTimeInterpreter(new LabelFormatter() {
            @Override
            public String format(int hour) {
                // Runs on each label draw: pull-to-refresh is enabled only while the grid is
                // scrolled to hour 0, so the refresh gesture does not fight the grid's own scroll.
                binding.refreshLayout.setEnabled(!(binding.dayView.getFirstVisibleHour() > 0));
                // Hour 8 is drawn as "08:00"; Locale.US keeps Western digits.
                return String.format(Locale.US, "%02d:00", hour);
            }
        });
    }

    @Override
    protected void initData() {
        // Venue ids, names and the coach city are shared through the "base_id" MMKV store, which
        // onVenueSelected also writes.
        mmkv = MMKV.mmkvWithID("base_id");
        venueIds = mmkv.decodeString("venue_ids");
        if (!TextUtils.isEmpty(venueIds)) {
            String names = mmkv.decodeString("venue_names");
            binding.tvVenue.setText(names);
            loadCourseTime();
        }
        // Scrolls the grid to 08:00 whether or not a load started.
        binding.dayView.goToHour(8.0);

        String channel = YogaApp.getInstance().channel;
        String cityCoach = mmkv.decodeString("city_coach");
        // Without a saved city or venue the picker overlay is shown and the channel check below is
        // skipped.
        if (TextUtils.isEmpty(cityCoach) || TextUtils.isEmpty(venueIds)) {
            binding.clDialog.setVisibility(View.VISIBLE);
            return;
        }

        // When the app channel text does not contain the saved city, a confirm popup offers to
        // reopen the venue picker for the current city.
        if (!TextUtils.isEmpty(channel) && !channel.contains(cityCoach)) {
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm(null, Html.fromHtml(String.format(Locale.US, getString(R.string.city_data_source), channel)), null, getString(R.string.choose_venue), this::openVenueSelect, null, false)
                    .show();
        }
    }

    @Override
    protected void initView() {
        binding.tvVenue.setOnClickListener(this);
        binding.clDialog.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

        binding.weekView.setDate(false);
        binding.dayView.setOnEventClickListener(this);
        binding.dayView.setMonthChangeListener(this);
        binding.dayView.setEmptyViewClickListener(this);
        setupTimeInterpreter();

        // Header
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.weekView.setItemOnClick(this::onWeekSelected);

        observeEvents();
    }

    /**
     * 加载场地数据
     */
    public void loadCourseTime() {
        // Sends the day in seconds and the comma-joined venue ids; results are handled on the main
        // thread.
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getCourseTime(selectedSeconds, venueIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<List<TimeSectionVo>>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<TimeSectionVo>> response) {
                        dismissLoading();
                        // The view may be gone by the time the reply lands, so nothing touches
                        // binding then.
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh();
                        if (response.success()) {
                            loaded = true;
                            // A success replaces the whole list, which also drops any pinned temp
                            // slot.
                            events.clear();
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                // Duplicates as judged by TimeSectionVo's equals and hashCode are
                                // removed; the HashSet does not keep server order.
                                Set<TimeSectionVo> orderVos = new HashSet<>(response.getData());
                                List<TimeSectionVo> response1 = new ArrayList<>(orderVos);
                                addCourseSlots(response1);
                            } else {
                                binding.dayView.notifyDataSetChanged();
                            }
                        } else {
                            // A server-side failure leaves the old events on screen but blocks new
                            // taps.
                            loaded = false;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (binding == null) return;
                        // finishRefresh(false) ends the pull animation as a failed refresh.
                        binding.refreshLayout.finishRefresh(false);
                        loaded = false;
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void reload() {
        // Same as loadCourseTime but with the loading overlay; both callbacks of loadCourseTime
        // dismiss it.
        showLoading();
        loadCourseTime();
    }

    protected String formatCourseTimeRange(Calendar start, Calendar end) {
        return String.format(getString(R.string.time_range),
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE),
                end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE));
    }

    public void onVenueSelected(Event.SelectVenueEvent event) {
        List<YogaGymVo> ids = event.vo;
        // An empty or null selection changes nothing, so the old venues and data stay.
        if (ids != null && !ids.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuffer stringBuilder1 = new StringBuffer();
            // Ids and names are joined with commas and no trailing comma, e.g. two gyms with ids 3
            // and 7 give "3,7".
            for (int i = 0; i <= event.vo.size() - 1; i++) {
                if (i < ids.size() - 1) {
                    stringBuilder.append(ids.get(i).getGymId());
                    stringBuilder.append(",");
                    stringBuilder1.append(ids.get(i).getGymName());
                    stringBuilder1.append(",");
                } else {
                    stringBuilder.append(ids.get(i).getGymId());
                    stringBuilder1.append(ids.get(i).getGymName());
                }
            }
            mmkv.encode("venue_ids", stringBuilder.toString());
            mmkv.encode("venue_names", stringBuilder1.toString());
            // Hides the picker overlay shown by initData when no venue was saved.
            if (binding.clDialog.getVisibility() == View.VISIBLE) {
                binding.clDialog.setVisibility(View.GONE);
            }
            venueIds = stringBuilder.toString();
            binding.tvVenue.setText(stringBuilder1);
            loadCourseTime();
        }
    }

    @Override
    public void onEmptyViewClicked(Calendar timeMillis) {
        if (!loaded) {
            ToastUtil.showRes(R.string.load_fail_try_again);
            return;
        }
        // Only times more than five minutes ahead are bookable; past times and the next five
        // minutes get their own toasts.
        if (timeMillis.getTimeInMillis() - System.currentTimeMillis() > 300000L) {
            removeTempEvents();
            addTempEvent(timeMillis);
        } else if (timeMillis.getTimeInMillis() - System.currentTimeMillis() < 0) {
            ToastUtil.showRes(R.string.past_time_not_available);
        } else {
            ToastUtil.showRes(R.string.new_times_available_in_5_min_notice);
        }
    }

    @Override
    public void onEventClick(CalendarEvent event, RectF eventRect) {
        // Only the pinned temp slot reopens the appointment screen; taps on server slots do
        // nothing.
        if (event.isPinned()) {
            CoachAppointmentActivity.start(requireContext(), event.getStart().getTimeInMillis());
        }
    }

    @Override
    public void onClick(View view) {
        // Throttled clicks and a detached fragment are ignored before any view is matched.
        if (ClickThrottle.isFastClick()) return;
        if (getContext() == null) return;
        if (view == binding.tvVenue) {
            CoachVenueSelectActivity.start(requireActivity());
        } else if (view == binding.tvAffirm) {
            CoachVenueSelectActivity.startForCurrentCity(requireActivity(), true);
        } else if (view == binding.ivBack) {
            requireActivity().finish();
        }
    }

    @Override
    public List<? extends CalendarEvent> onMonthChange(int newYear, int newMonth) {
        // The same shared list is returned for any year and month requested.
        return events;
    }
}
