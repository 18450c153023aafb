/*
 * Shows a calendar of the user's live-class records. Paging to another month updates the header
 * and fetches that month's marked days. Picking a day fetches that day's courses and total time.
 * Month changes go through onMonthChange, updateHeader, loadMonthScore and markSchemeDates. Day
 * selection goes through onCalendarSelect, loadLiveRecord and showLiveRecord. The year and month
 * fields written by updateHeader are read later by markSchemeDates, and selectedTime is shared by
 * day selection and the refresh button; every timestamp sent to the service is in seconds.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityRecordBinding;
import com.obmevia.yoga.features.me.adapter.RecordItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.coach.DateRecordVo;
import com.obmevia.yoga.net.model.me.LiveRecordVo;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RecordActivity extends TitleBarActivity<ActivityRecordBinding>
        implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, View.OnClickListener {

    /**
     * Opens the screen with no extras, since nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigned in initData, and showLiveRecord uses it, so record responses depend on initData
     * having run.
     */
    private RecordItemAdapter adapter;

    /**
     * Year and month currently shown in the header, written only by updateHeader; markSchemeDates
     * places the server's days inside this month.
     */
    private int year;
    private int month;
    /**
     * Selected day in Unix seconds. It starts at the current time so the refresh button has a day
     * to reload before any day is tapped.
     */
    private long selectedTime = System.currentTimeMillis() / 1000;

    @Override
    protected void initView() {
        // The two arrows page the calendar and refresh reloads the selected day; all three are
        // dispatched in onClick.
        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.ivRefresh.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog and fetches the records for the given seconds timestamp on an IO
     * thread, handling the reply on the main thread. The dialog is dismissed on both success and
     * error. A reply that is unsuccessful or has no data leaves the list and the total as they
     * were.
     */
    private void loadLiveRecord(long timestamp) {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getUserLiveRecord(timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<LiveRecordVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<LiveRecordVo> response) {
                        dismissLoading();
                        if (response.success() && response.getData() != null) {
                            showLiveRecord(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showLiveRecord(LiveRecordVo vo) {
        // Cleared first so that a day with no courses shows no rows left over from the previously
        // selected day.
        adapter.clearData();
        // Integer division truncates, so a total duration of 150 is shown as 2.
        binding.tvTotalTime.setText(String.valueOf(vo.getTotalDuration() / 60));
        if (vo.getLiveCourseVos() != null && vo.getLiveCourseVos().size() > 0) {
            adapter.setData(vo.getLiveCourseVos());
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The library gives milliseconds; dividing by 1000 gives seconds for the service, and the
        // value is kept for the refresh button.
        selectedTime = calendar.getTimeInMillis() / 1000;
        loadLiveRecord(selectedTime);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too fast are ignored.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.ivLeft) {
            binding.calendarView.scrollToPre();
        } else if (v == binding.ivRight) {
            binding.calendarView.scrollToNext();
        } else if (v == binding.ivRefresh) {
            loadLiveRecord(selectedTime);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The header is updated before the request so that markSchemeDates, running when the
        // response arrives, reads the new year and month.
        updateHeader(year, month);
        // Marks are requested with the first day of the new month converted to seconds.
        long time = createCalendar(year, month, 1).getTimeInMillis() / 1000;
        loadMonthScore(time);
    }

    @Override
    protected void initData() {
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        // Selection is limited to the range from year 2020, month 6, day 1 up to today's date.
        binding.calendarView.setRange(2020, 6, 1, binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                binding.calendarView.getCurDay());
        // Sets the header and the year and month fields for the starting month, which the first
        // markSchemeDates call relies on.
        updateHeader(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());

        adapter = new RecordItemAdapter(this);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // 加载数据
        loadMonthScore(System.currentTimeMillis() / 1000);
    }

    private void updateHeader(int year, int month) {
        this.year = year;
        this.month = month;
        // The right arrow gets a different icon when the header shows the current month, the last
        // one in the range, than when it shows an earlier month.
        if (year == binding.calendarView.getCurYear()
                && this.month == binding.calendarView.getCurMonth()) {
            binding.ivRight.setImageResource(R.drawable.ic_next);
        } else {
            binding.ivRight.setImageResource(R.drawable.ic_next_selector);
        }
        // Year and month are formatted as integers under Locale.US so the digits do not depend on
        // the device locale, and the result is parsed as HTML.
        binding.tvYearMonth.setText(Html.fromHtml(String.format(Locale.US,
                getString(R.string.year_month_title), year, month)));
    }

    /**
     * Fetches the month's marked days with no loading dialog. The second argument is fixed at 0,
     * and errors are ignored, so a failed request leaves the existing marks unchanged.
     */
    private void loadMonthScore(long timestamp) {
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getUserMonthScoreV1(timestamp, 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<DateRecordVo>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<DateRecordVo> response) {
                        if (response.getData() == null) {
                            return;
                        }
                        // A null or empty list leaves the current marks in place.
                        List<Long> schemeDate = response.getData().getList1();
                        if (schemeDate != null && schemeDate.size() > 0) {
                            markSchemeDates(schemeDate);
                        }
                    }
                });
    }

    /**
     * Builds a library day carrying the orange scheme colour; it serves both for the
     * first-of-month timestamp and for each mark.
     */
    private Calendar createCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setSchemeColor(getResources().getColor(R.color.YG_course_orange));
        return c;
    }

    /**
     * Each seconds timestamp is multiplied by 1000 and reduced to its day of month, then placed in
     * the header's year and month. For example, a timestamp falling on the 14th becomes the 14th
     * of the displayed month. The map is keyed by the day's string form, so two timestamps on the
     * same day give a single mark.
     */
    private void markSchemeDates(List<Long> schemeDate) {
        Map<String, Calendar> calendarMap = new HashMap<>();
        for (int i = 0; i < schemeDate.size(); i++) {
            int dayOfMonth = DateUtils.getDayOfMonth(schemeDate.get(i) * 1000);
            calendarMap.put(createCalendar(year, month, dayOfMonth).toString(),
                    createCalendar(year, month, dayOfMonth));
        }
        binding.calendarView.setSchemeDate(calendarMap);
    }
}
