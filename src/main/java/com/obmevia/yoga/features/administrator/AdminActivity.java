/*
 * Shows an administrator statistics screen: the user picks a metric, a grouping and a day, month
 * or year range, and the screen lists the per-gym or per-brand figures that the server returns.
 * Each picker handler stores its choice in a field and calls loadData, which turns those fields
 * into query strings and fills the adapter on the main thread. initData must run first, because it
 * fills the static option arrays that loadData and the popups index into. Tapping the top card or
 * a row copies the same fields into an AdminModel and opens the detail screen.
 */
package com.obmevia.yoga.features.administrator;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.PinyinComparator;
import com.obmevia.yoga.customview.PinyinUtil;
import com.obmevia.yoga.databinding.ActivityAdminBinding;
import com.obmevia.yoga.features.administrator.adapter.AdminItemAdapter;
import com.obmevia.yoga.features.administrator.view.DayPopupWindow;
import com.obmevia.yoga.features.administrator.view.MonPopupWindow;
import com.obmevia.yoga.features.booking.SelectedPopupWindow;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAdminService;
import com.obmevia.yoga.net.model.admin.AdminModel;
import com.obmevia.yoga.net.model.admin.GymStatisticVo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.storage.ClickThrottle;
import app.storage.CountFormatter;
import app.storage.DateUtils;
import app.storage.LayoutAnimations;

import io.reactivex.observers.DisposableObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

/**
 * Holds the current filter state in fields, and every selection rebuilds the server request from
 * all of them.
 */
public class AdminActivity extends TitleBarActivity<ActivityAdminBinding> implements View.OnClickListener {
    /**
     * 年月弹窗选中的 位置
     */
    private int startMonPos = -1;
    /**
     * 年月弹窗选中的 位置
     */
    private int endMonPos = -1;
    /**
     * 年份
     */
    private int year = DateUtils.getYear(System.currentTimeMillis());
    /**
     * 月份
     */
    private int mon = DateUtils.getMonth(System.currentTimeMillis());

    /**
     * startTime and endTime are epoch milliseconds used only in day mode (dateType 1), and both
     * start at the current time.
     */
    private long startTime = System.currentTimeMillis();
    private long endTime = System.currentTimeMillis();

    /**
     * The first server item, shown in the top card when brandPos is 3, and null until then.
     */
    private GymStatisticVo topVo;
    /**
     * filterPos indexes filterNames and filterValues together, so the two arrays must stay the
     * same length and in the same order.
     */
    private int filterPos = 0;
    /**
     * brandPos indexes brandNames; values above 1 switch the request to the by-brand query, and
     * the values 1 and 3 enable pinyin sorting.
     */
    private int brandPos = 0;
    /**
     * 1按日 2按月 3按年
     */
    private int dateType = 1;
    private AdminModel model;
    /**
     * Static arrays that initData fills; until then they are null, and any popup or loadData call
     * would fail.
     */
    private static int[] filterValues;
    private static String[] filterNames;
    private static String[] brandNames;

    private AdminItemAdapter adapter;
    /**
     * Maps the checked radio id to dateType; an unknown id keeps the previous type but still
     * reloads.
     */
    private void onDateTypeChanged(RadioGroup group, int i) {
        if (i == R.id.rb_day) {
            dateType = 1;
        } else if (i == R.id.rb_mon) {
            dateType = 2;
        } else if (i == R.id.rb_year) {
            dateType = 3;
        }
        updateTimeText();
        loadData();
    }

    /**
     * The top card is only visible after a brandPos 3 load, so topVo may still be null from
     * earlier grouping choices.
     */
    private void onTopCardClick(View v) {
        if (topVo != null)
            openDetails(topVo);
    }

    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        openDetails(adapter.getItem(position));
    }

    private void selectBrand(int pos) {
        brandPos = pos;
        binding.tvBrand.setText(brandNames[pos]);
        loadData();
    }

    private void selectFilter(int pos) {
        filterPos = pos;
        binding.tvFilter.setText(filterNames[pos]);
        loadData();
    }

    /**
     * The same popup serves both fields: isStart true stores a month, false stores a year, and
     * both reload the data.
     */
    private void onMonSelected(boolean isStart, int pos, int value) {
        if (isStart) {
            mon = value;
            startMonPos = pos;
        } else {
            year = value;
            endMonPos = pos;
        }
        updateTimeText();
        loadData();
    }
    private void onDaySelected(boolean isStart, long time) {
        if (isStart) {
            startTime = time;
            binding.tvStartTime.setText(DateUtils.formatChineseDate(time));
        } else {
            endTime = time;
            binding.tvEndTime.setText(DateUtils.formatChineseDate(time));
        }
        loadData();
    }

    private void showBrandPopup() {
        SelectedPopupWindow brandPopupWindow = new SelectedPopupWindow(this, brandPos, Arrays.asList(brandNames));
        brandPopupWindow.setOnItemSelectedListener(this::selectBrand);
        new XPopup.Builder(this)
                .atView(binding.tvBrand)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(brandPopupWindow)
                .show();
    }

    /**
     * Amounts are divided by 100 for display; below 100 they keep a fraction (57 becomes 0.57f in
     * the format string), otherwise, for example, 12300 becomes "123" before CountFormatter
     * formats it.
     */
    private void showTopItem(GymStatisticVo vo) {
        topVo = vo;
        // The rank text is cleared because this card shows the leading item rather than a ranked
        // row.
        binding.tvRank.setText("");
        binding.tvName.setText(vo.getBrandName());
        if (vo.getAmount() < 100) {
            binding.tvNumber.setText(String.format(Locale.US, getString(R.string.s_100_money), (float) vo.getAmount() / 100));
        } else {
            binding.tvNumber.setText(CountFormatter.format(String.valueOf(vo.getAmount() / 100), false));
        }
    }

    private void showFilterPopup() {
        SelectedPopupWindow filterPopupWindow = new SelectedPopupWindow(this, filterPos, Arrays.asList(filterNames));
        filterPopupWindow.setOnItemSelectedListener(this::selectFilter);
        new XPopup.Builder(this)
                .atView(binding.tvFilter)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(filterPopupWindow)
                .show();
    }

    private void updateTimeText() {
        // Day mode uses the start and end labels instead, so the period label is hidden and its
        // text is left as it was.
        binding.tvTime.setVisibility(dateType == 1 ? View.GONE : View.VISIBLE);
        if (dateType == 2) {
            binding.tvTime.setText(String.format(getString(R.string.s_12_mon), year, mon));
        } else if (dateType == 3) {
            binding.tvTime.setText(String.format(getString(R.string.s_year), year));
        }
    }

    /**
     * Anchored at tvStartTime even though it is opened from tvTime; the position kept for that
     * field reopens the popup on the last choice.
     */
    private void showMonPicker(boolean isStart) {
        MonPopupWindow monPopupWindow = new MonPopupWindow(this, isStart, isStart ? startMonPos : endMonPos);
        monPopupWindow.setOnSelectedListener((pos, value) -> onMonSelected(isStart, pos, value));
        new XPopup.Builder(this)
                .atView(binding.tvStartTime)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(monPopupWindow)
                .show();
    }
    private void showDayPicker(boolean isStart) {
        // Gets both bounds so the popup can relate the chosen day to the other end of the range.
        DayPopupWindow dayPopupWindow = new DayPopupWindow(this, startTime, endTime, isStart);
        dayPopupWindow.setOnSelectedListener(time -> onDaySelected(isStart, time));
        new XPopup.Builder(this)
                .atView(binding.tvStartTime)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(dayPopupWindow)
                .show();
    }

    /**
     * Reuses one AdminModel and overwrites every field on each call, so no value from a previous
     * item carries over.
     */
    private void openDetails(GymStatisticVo vo) {
        if (model == null) {
            model = new AdminModel();
        }
        model.selectYMD = dateType;
        model.startTime = startTime;
        model.endTime = endTime;
        model.year = year;
        model.mon = mon;
        model.yearPos = endMonPos;
        model.monPos = startMonPos;
        model.gymId = vo.getGymId();
        model.gymName = vo.getGymName();
        // With a by-brand grouping, isCity is 1 when the item has a positive city id and 2 when it
        // has none; other groupings send 0 with no city.
        if (brandPos > 1) {
            if (vo.getCityId() > 0) {
                model.cityId = vo.getCityId();
                model.isCity = 1;
            } else {
                model.isCity = 2;
                model.cityId = 0;
            }
        } else {
            model.isCity = 0;
            model.cityId = 0;
        }

        DetailsDataActivity.start(this, model);
    }

    @Override
    protected void initView() {
        binding.tvFilter.setOnClickListener(this);
        binding.tvBrand.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        adapter = new AdminItemAdapter(this);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Package-visible fields that keep the last query strings between calls.
     */
    String startDate, endDate;
    public void loadData() {
        if (dateType == 1) {//按日
            startDate = DateUtils.formatCompactDate(startTime);
            endDate = DateUtils.formatCompactDate(endTime);
        } else if (dateType == 2) {//按月
            // Month mode sends the year followed by a two-digit month, so month 3 becomes "03"
            // after the year digits; month and year modes send "0" as the end date.
            startDate = year + (mon < 10 ? "0" + mon : "" + mon);
            endDate = "0";
        } else if (dateType == 3) {
            startDate = year + "";
            endDate = "0";
        }
        showLoading();
        // The request uses two query names chosen by brandPos, the numeric code from filterValues,
        // the two date strings and dateType; it runs on the io scheduler and the results are
        // handled on the main thread.
        RetrofitUtil.getInstance().getProxy(IAdminService.class)
                .getAdminDate(brandPos > 1 ? "queryYogaStatisticAllByBrand" : "queryYogaStatisticAll",
                        filterValues[filterPos],
                        startDate,
                        endDate,
                        dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<GymStatisticVo>>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<GymStatisticVo>> response) {
                        dismissLoading();
                        // On a failed response the loading dialog closes but the previous list and
                        // empty view stay unchanged.
                        if (!response.success()) {
                            return;
                        }
                        // Guards against a response that arrives after the view binding is gone.
                        if (binding == null) return;
                        List<GymStatisticVo> list = response.getData();
                        // The top card is hidden on every response and shown again only for
                        // brandPos 3 with data.
                        binding.clTop.setVisibility(View.GONE);
                        if (list == null || list.isEmpty()) {
                            if (adapter != null) {
                                adapter.clearData();
                            }
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // In this grouping the first item feeds the top card and is removed from
                        // the list, so it does not also appear as a row.
                        if (brandPos == 3) {
                            showTopItem(list.get(0));
                            list.remove(0);
                            binding.clTop.setVisibility(View.VISIBLE);
                        }
                        binding.tvEmpty.setVisibility(View.GONE);
                        // Grouping 1 sorts by gym name and grouping 3 by brand name; the pinyin
                        // fields must be set on each item before PinyinComparator compares them.
                        if (brandPos == 1 || brandPos == 3) {//按城市和 品牌
                            for (GymStatisticVo vo : list) {
                                vo.setPinyin(PinyinUtil.toPinyin(brandPos == 1 ?
                                        vo.getGymName() : vo.getBrandName()));
                                vo.setWord(PinyinUtil.getFirstLetter(brandPos == 1 ?
                                        vo.getGymName() : vo.getBrandName()));
                                vo.setJianpin(PinyinUtil.toJianpin(brandPos == 1 ?
                                        vo.getGymName() : vo.getBrandName()));
                            }
                            Collections.sort(list, new PinyinComparator());
                        }
                        LayoutAnimations.applyLayoutAnimationReverse(AdminActivity.this, binding.recyclerView);
                        // The mode is set before the data so rows are bound with the current
                        // grouping.
                        adapter.setMode(brandPos);
                        adapter.setData(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Network errors close the loading dialog and show the exception message,
                        // and the old list stays on screen.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
    @Override
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are dropped, so a double tap cannot
        // open two popups.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.tvFilter) {
            showFilterPopup();
        } else if (v == binding.tvBrand) {
            showBrandPopup();
        } else if (v == binding.tvStartTime) {
            showDayPicker(true);
        } else if (v == binding.tvEndTime) {
            showDayPicker(false);
        } else if (v == binding.tvTime) {
            // In day mode tvTime is hidden, and a tap there opens nothing.
            if (dateType == 2) {
                showMonPicker(true);
            } else if (dateType == 3) {
                showMonPicker(false);
            }
        }
    }

    @Override
    protected void initData() {
        binding.tvFilter.setText(R.string.s_total_transactions);
        binding.tvBrand.setText(R.string.all_information);
        // Codes sent to the server, matched by position with filterNames below; for example,
        // filterPos 4 sends 7.
        filterValues = new int[]{1, 2, 3, 4, 7, 8, 9, 5, 6};
        filterNames = new String[]{getString(R.string.s_total_transactions), getString(R.string.s_transaction_times), getString(R.string.s_entry_times), getString(R.string.s_share_times), getString(R.string.s_transaction_amount), getString(R.string.s_consume_amount), getString(R.string.s_reservation), getString(R.string.s_new_user), getString(R.string.s_daa)};
        brandNames = new String[]{getString(R.string.all_information), getString(R.string.brand_by_city), getString(R.string.gym_brand), getString(R.string.total_brand)};
        binding.tvStartTime.setText(DateUtils.formatChineseDate(startTime));
        binding.tvEndTime.setText(DateUtils.formatChineseDate(endTime));
        model = new AdminModel();
        // The listener is attached after the arrays exist, and the first load below then uses day
        // mode, the default filter and the default grouping.
        binding.rbDate.setOnCheckedChangeListener(this::onDateTypeChanged);
        binding.clTop.setOnClickListener(this::onTopCardClick);
        loadData();
    }
}
