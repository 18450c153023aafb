/*
 * Shows a month calendar that dots the days with work records, and a list of the coach's schedule
 * for the picked day. loadMonthScore fetches a month's record days, stores the marked days in MMKV
 * under "pc_dates" and dots days through markSchemeDates, while loadSchedule clears and refills
 * the adapter and total count for one day. updateTitle must run before month data lands, because
 * markSchemeDates builds dates from the year and month fields it sets. Picking a day, paging
 * months, removing an item or an appointment success over LiveEventBus each reload the matching
 * part.
 */
package com.obmevia.yoga.features.coach;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentWorkEnvelopeBinding;
import com.obmevia.yoga.features.coach.adapter.WorkEnvelopeAdapter;
import com.obmevia.yoga.features.main.CoachBookFragment;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.coach.CoachScheduleVo;
import com.obmevia.yoga.net.model.coach.DateRecordVo;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import toast.ToastUtil;

/**
 * @desc: 工作档案：教练是否填报工作档案日历视图
 */
public class WorkEnvelopeFragment extends TitleBarFragment<FragmentWorkEnvelopeBinding> implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, View.OnClickListener {

    /**
     * Picked day in epoch seconds; starts at the current moment, not midnight.
     */
    private long selectedSeconds = System.currentTimeMillis() / 1000L;
    private WorkEnvelopeAdapter adapter;
    private int totalTimes = 0;
    /**
     * Year and month of the page on screen, kept by updateTitle and used to build every dotted
     * date.
     */
    private int month;
    private int year;
    /**
     * Skips the first onMonthChange, since initData already loads the opening month.
     */
    private boolean firstMonth = true;

    public static WorkEnvelopeFragment newInstance() {
        return new WorkEnvelopeFragment();
    }

    private void loadMonthScore(long selectedSeconds) {
        RetrofitUtil.getInstance()
                .getProxy(IUserService.class)
                .getUserMonthScoreV1(selectedSeconds, 1L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<DateRecordVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<DateRecordVo> voHttpResponse) {
                        if (voHttpResponse.getData() == null) return;
                        // list1 holds days to dot on the calendar; list2 holds days stored for the
                        // red-dot logic, both in seconds.
                        List<Long> records = voHttpResponse.getData().getList1();
                        List<Long> markDays = voHttpResponse.getData().getList2();
                        if (markDays != null && markDays.size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < markDays.size(); i++) {
                                if (i < markDays.size() - 1) {
                                    // Only the day of month is kept, e.g. two timestamps on the
                                    // 3rd and 17th give "3,17".
                                    stringBuilder.append(DateUtils.getDayOfMonth(markDays.get(i) * 1000));
                                    stringBuilder.append(",");
                                } else {
                                    stringBuilder.append(DateUtils.getDayOfMonth(markDays.get(i) * 1000));
                                }
                            }
                            MMKV.defaultMMKV().encode("pc_dates", stringBuilder.toString());
                        } else {
                            // With nothing to mark, MainActivity is asked to refresh its red dot
                            // and the stored list is emptied.
                            if (getActivity() != null && getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).loadRedDot();
                            }
                            MMKV.defaultMMKV().encode("pc_dates", "");
                        }

                        // An empty list leaves the previous scheme dots in place.
                        if (records != null && records.size() > 0) {
                            markSchemeDates(records);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private Calendar buildSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // The "." scheme text and blue colour make the calendar draw a dot on this day.
        calendar.setScheme(".");
        calendar.setSchemeColor(ContextCompat.getColor(YogaApp.getInstance(), R.color.color_2E97FF));
        return calendar;
    }

    private void handleItemRemove(int sat) {
        // Code 9 reloads only the month dots, 1 reloads the day list and the dots, and any other
        // value reloads only the day list.
        if (sat == 9) {
            loadMonthScore(selectedSeconds);
        } else if (sat == 1) {
            loadSchedule(selectedSeconds, false);
            loadMonthScore(selectedSeconds);
        } else {
            loadSchedule(selectedSeconds, false);
        }
    }

    private void onAppointSuccess(Long aLong) {
        // Switches the parent's tab to index 1 before scrolling the calendar to the booked day;
        // the event value is in milliseconds, so it is divided by 1000 for the request.
        if (getParentFragment() instanceof CoachBookFragment) {
            ((CoachBookFragment) getParentFragment()).selectTab(1);
        }
        // 滚动到预约成功的时间
        binding.calendarView.scrollToCalendar(DateUtils.getYear(aLong), DateUtils.getMonth(aLong), DateUtils.getDayOfMonth(aLong));
        loadSchedule(aLong / 1000, false);
    }

    @Override
    protected void initView() {
        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.ivRefresh.setOnClickListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        adapter = new WorkEnvelopeAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemRemoveListener(this::handleItemRemove);
        // Bound to this fragment's lifecycle, so the observer stops on destroy.
        LiveEventBus.get("CoachAppointSuccessEvent", Long.class).observe(this, this::onAppointSuccess);
    }

    private void markSchemeDates(List<Long> list) {
        // Keyed by the Calendar's toString, so two timestamps on the same day yield one dot; each
        // day keeps the year and month fields, not the timestamp's own month.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            int day = DateUtils.getDayOfMonth(list.get(i) * 1000L);
            map.put(buildSchemeCalendar(year, month, day).toString(), buildSchemeCalendar(year, month, day));
        }
        binding.calendarView.setSchemeDate(map);
    }

    private void updateTitle(int year, int month) {
        // Stored before the title is drawn, so later month-score replies dot the right page.
        this.year = year;
        this.month = month;
        binding.tvYearMonth.setText(Html.fromHtml(String.format(Locale.US, getString(R.string.scroll_calendar_title), year, month)));
    }

    @Override
    protected void initData() {
        // Both loads start for the current moment; only the schedule shows the loading overlay.
        updateTitle(binding.calendarView.getCurYear(),binding.calendarView.getCurMonth());
        loadMonthScore(selectedSeconds);
        loadSchedule(selectedSeconds, true);
    }

    public void loadSchedule(long day, boolean loading) {
        if (loading) showLoading();
        if (adapter != null) {
            // The list and total are cleared before the request, so a failed reply leaves them
            // empty and showing "0".
            adapter.clearData();
            binding.tvTotalTimes.setText("0");
        }
        RetrofitUtil.getInstance()
                .getProxy(IBookService.class)
                .getCoachSchedule(day)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<CoachScheduleVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<CoachScheduleVo> listHttpResponse) {
                        dismissLoading();
                        // A reply that is not a success leaves the cleared list as is and shows no
                        // message.
                        if (listHttpResponse.success()) {
                            if (binding == null) return;
                            if (listHttpResponse.getData() == null) {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                                return;
                            }
                            // The total shown comes from the server field, not from counting the
                            // list.
                            totalTimes = listHttpResponse.getData().getTotal();
                            binding.tvTotalTimes.setText(String.valueOf(totalTimes));
                            if (listHttpResponse.getData().getCourseVoList() != null && listHttpResponse.getData().getCourseVoList().size() > 0) {
                                binding.tvEmpty.setVisibility(View.GONE);
                                adapter.setData(listHttpResponse.getData().getCourseVoList());
                            } else {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean b) {
        // The calendar's millisecond time becomes seconds for the request and for later refreshes.
        selectedSeconds = calendar.getTimeInMillis() / 1000;
        loadSchedule(selectedSeconds, true);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isFastClick()) return;
        if (view == binding.ivLeft) {
            // Paging only scrolls; the new page is handled in onMonthChange.
            binding.calendarView.scrollToPre();
        } else if (view == binding.ivRight) {
            binding.calendarView.scrollToNext();
        } else if (view == binding.ivRefresh) {
            loadSchedule(selectedSeconds, true);
        }

    }

    @Override
    public void onMonthChange(int newYear, int newMonth) {
        updateTitle(newYear,newMonth);
        if (!firstMonth) {
            // Asks for the new month's dots using the first day of that month, e.g. paging to
            // March 2024 sends 1 March in seconds.
            loadMonthScore(buildSchemeCalendar(year, month, 1).getTimeInMillis() / 1000);
        }
        firstMonth = false;
    }
}
