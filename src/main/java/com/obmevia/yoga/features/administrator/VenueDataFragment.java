/*
 * Shows server statistics for gyms or brands over a day range, a month or a year, and lets an
 * administrator open a detail screen for one entry. Each control (filter, brand, date-mode radio
 * group, day, month and year pickers) changes a field and then calls loadData. loadData turns the
 * current date mode into start and end strings, requests the list, and then either fills the
 * adapter or shows the empty view. loadData and the popups index the static arrays that initData
 * fills, so they must not run before it. Opening details copies the whole current query state into
 * one reused AdminModel.
 */
package com.obmevia.yoga.features.administrator;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.ClickThrottle;
import app.storage.CountFormatter;
import app.storage.DateUtils;
import app.storage.LayoutAnimations;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarFragment;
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

import io.reactivex.observers.DisposableObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

public class VenueDataFragment extends TitleBarFragment<ActivityAdminBinding> implements View.OnClickListener {
    
    /**
     * Static, so all instances share these arrays, and every initData call overwrites them.
     * queryTypes runs parallel to filterLabels: a filter popup position picks the server query
     * type, so position 4 sends type 7.
     */
    private static int[] queryTypes;
    private static String[] filterLabels;
    private static String[] brandNames;
    /**
     * -1 means no choice yet; each value is passed back to MonPopupWindow as its preselected row.
     * endMonthPos actually holds the year picker's position, because the non-start branch of
     * showMonthPopup sets it.
     */
    private int startMonthPos = -1;
    private int endMonthPos = -1;
    private int year = DateUtils.getYear(System.currentTimeMillis());
    private int month = DateUtils.getMonth(System.currentTimeMillis());
    /**
     * 1 is a day range, 2 is a single month and 3 is a single year; onDateModeChecked sets it from
     * the radio group.
     */
    private int dateMode = 1;
    /**
     * Millisecond timestamps used only in day mode. The constructor sets both to the moment of
     * construction, so the first query covers one day.
     */
    private long startTime;
    private long endTime;
    String startDate, endDate;
    private AdminItemAdapter adapter;
    private int filterPos = 0;
    private int brandPos = 0;
    private GymStatisticVo selectedGym;
    private AdminModel adminModel;
    public VenueDataFragment() {
        startTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
    }
    
    public static VenueDataFragment newInstance() {
        return new VenueDataFragment();
    }
    
    /**
     * With month 3 in month mode, startDate is the year followed by "03", and endDate is "0" in
     * both month and year modes. If dateMode were outside 1..3, the previous start and end strings
     * would be sent again. Brand positions 2 and 3 use the by-brand query; positions 0 and 1 use
     * the plain one.
     */
    public void loadData() {
        if (dateMode == 1) {
            startDate = DateUtils.formatCompactDate(startTime);
            endDate = DateUtils.formatCompactDate(endTime);
        } else if (dateMode == 2) {
            startDate = String.valueOf(year) + (month < 10 ? "0" + month : month);
            endDate = "0";
        } else if (dateMode == 3) {
            startDate = String.valueOf(year);
            endDate = "0";
        }
        showLoading();
        String queryName = brandPos > 1 ? "queryYogaStatisticAllByBrand" : "queryYogaStatisticAll";
        RetrofitUtil.getInstance()
                .getProxy(IAdminService.class)
                .getAdminDate(queryName, queryTypes[filterPos], startDate, endDate, dateMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<GymStatisticVo>>>() {
                    
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only hides the loading view and shows the message, so the list keeps
                        // whatever it showed before.
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }
                    
                    @Override
                    public void onComplete() {
                    }
                    
                    @Override
                    public void onNext(@NonNull HttpResponse<List<GymStatisticVo>> response) {
                        dismissLoading();
                        // The response arrives asynchronously, so the binding may already be gone;
                        // an unsuccessful response changes nothing on screen.
                        if (response.success() && binding != null) {
                            List<GymStatisticVo> items = response.getData();
                            // The top card starts hidden on every response and is shown again only
                            // in brand position 3.
                            binding.clTop.setVisibility(View.GONE);
                            if (items != null && !items.isEmpty()) {
                                // In this brand mode the first entry is pinned in the top card
                                if (brandPos == 3) {
                                    setTopItem(items.get(0));
                                    // The first entry is removed after it is pinned so that it
                                    // does not also appear as the first list row.
                                    items.remove(0);
                                    binding.clTop.setVisibility(View.VISIBLE);
                                }
                                binding.tvEmpty.setVisibility(View.GONE);
                                // Position 1 sorts by gym name and position 3 by brand name. Each
                                // item gets its pinyin, first letter and initials before
                                // PinyinComparator orders them. Positions 0 and 2 keep the
                                // server's order.
                                if (brandPos == 1 || brandPos == 3) {
                                    for (GymStatisticVo item : items) {
                                        item.setPinyin(PinyinUtil.toPinyin(brandPos == 1 ? item.getGymName() : item.getBrandName()));
                                        item.setWord(PinyinUtil.getFirstLetter(brandPos == 1 ? item.getGymName() : item.getBrandName()));
                                        item.setJianpin(PinyinUtil.toJianpin(brandPos == 1 ? item.getGymName() : item.getBrandName()));
                                    }
                                    Collections.sort(items, new PinyinComparator());
                                }
                                LayoutAnimations.applyLayoutAnimationReverse(getContext(), binding.recyclerView);
                                // The adapter receives brandPos as its mode together with the new
                                // list. Unlike the empty branch below, this path assumes initView
                                // has already created the adapter.
                                adapter.setMode(brandPos);
                                adapter.setData(items);
                            } else {
                                if (adapter != null) {
                                    adapter.clearData();
                                }
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
    
    /**
     * isStart true is the month picker (date mode 2) and false is the year picker (date mode 3),
     * matching onClick. The chosen value goes to month or year, and then the label is refreshed
     * and the data reloaded.
     */
    private void showMonthPopup(boolean isStart) {
        MonPopupWindow popup = new MonPopupWindow(requireContext(), isStart, isStart ? startMonthPos : endMonthPos);
        popup.setOnSelectedListener((pos, selectedMonth) -> {
            if (isStart) {
                month = selectedMonth;
                startMonthPos = pos;
            } else {
                year = selectedMonth;
                endMonthPos = pos;
            }
            updateTimeText();
            loadData();
        });
        new XPopup.Builder(getContext())
                .atView(binding.tvStartTime)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popup)
                .show();
    }
    
    /**
     * The popup receives both bounds, but only the bound being edited and its label change before
     * the reload; nothing here checks that start comes before end.
     */
    private void showDayPopup(final boolean isStart) {
        DayPopupWindow popup = new DayPopupWindow(requireContext(), startTime, endTime, isStart);
        popup.setOnSelectedListener(selectedTime -> {
            if (isStart) {
                startTime = selectedTime;
                binding.tvStartTime.setText(DateUtils.formatChineseDate(selectedTime));
            } else {
                endTime = selectedTime;
                binding.tvEndTime.setText(DateUtils.formatChineseDate(selectedTime));
            }
            loadData();
        });
        new XPopup.Builder(getContext())
                .atView(binding.tvStartTime)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popup)
                .show();
    }
    
    /**
     * The position indexes both filterLabels and queryTypes, so both arrays must keep the same
     * length and order.
     */
    private void onFilterSelected(int position) {
        filterPos = position;
        binding.tvFilter.setText(filterLabels[position]);
        loadData();
    }
    
    /**
     * Copies the complete query state so the detail screen can rebuild the same period and
     * pickers. isCity is 0 for gym positions 0 and 1. In brand positions it is 1 with the city
     * when the entry has a positive city id, and 2 with city 0 otherwise. For example, brand
     * position 2 with city id 5 gives isCity 1 and cityId 5.
     */
    private void openDetails(GymStatisticVo selection) {
        if (adminModel == null) {
            adminModel = new AdminModel();
        }
        adminModel.selectYMD = dateMode;
        adminModel.startTime = startTime;
        adminModel.endTime = endTime;
        adminModel.year = year;
        adminModel.mon = month;
        adminModel.yearPos = endMonthPos;
        adminModel.monPos = startMonthPos;
        adminModel.gymId = selection.getGymId();
        adminModel.gymName = selection.getGymName();
        if (brandPos > 1) {
            if (selection.getCityId() > 0) {
                adminModel.cityId = selection.getCityId();
                adminModel.isCity = 1;
            } else {
                adminModel.isCity = 2;
                adminModel.cityId = 0;
            }
        } else {
            adminModel.isCity = 0;
            adminModel.cityId = 0;
        }
        DetailsDataActivity.start(requireContext(), adminModel);
    }
    
    @Override
    protected void initData() {
        binding.tvFilter.setText(R.string.demo_account);
        binding.tvBrand.setText(R.string.brand_one);
        // The order is not ascending: the index is the popup position, and the value is the type
        // the server expects.
        queryTypes = new int[]{1, 2, 3, 4, 7, 8, 9, 5, 6};
        filterLabels = new String[]{
                getString(R.string.demo_account),
                getString(R.string.data_register_customers),
                getString(R.string.data_home_page_user_visits),
                getString(R.string.data_home_page_visits),
                getString(R.string.data_course_booking),
                getString(R.string.data_course_visits),
                getString(R.string.data_course_signin),
                getString(R.string.data_course_purchase),
                getString(R.string.data_card_purchase)
        };
        brandNames = new String[]{
                getString(R.string.brand_one),
                getString(R.string.brand_two),
                getString(R.string.brand_three),
                getString(R.string.brand_four)
        };
        // Both labels start from the construction-time timestamps, matching the day-mode query
        // that runs at the end of this method.
        binding.tvStartTime.setText(DateUtils.formatChineseDate(startTime));
        binding.tvEndTime.setText(DateUtils.formatChineseDate(endTime));
        adminModel = new AdminModel();
        // A change of date mode refreshes the period label and reloads at once.
        binding.rbDate.setOnCheckedChangeListener((group, checkedId) -> onDateModeChecked(group, checkedId));
        binding.clTop.setOnClickListener(v -> onSummaryClick(v));
        loadData();
    }
    
    @Override
    protected void initView() {
        binding.titleBar.setVisibility(View.GONE);
        binding.tvFilter.setOnClickListener(this);
        binding.tvBrand.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        // The adapter is created here, and loadData's success path uses it without a null check.
        adapter = new AdminItemAdapter(getContext());
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> onItemClick(recyclerView, itemView, position));
        binding.recyclerView.setAdapter(adapter);
    }
    
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any popup opens.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.tvFilter) {
            showFilterPopup();
        } else if (v == binding.tvBrand) {
            showBrandPopup();
        } else if (v == binding.tvStartTime) {
            showDayPopup(true);
        } else if (v == binding.tvEndTime) {
            showDayPopup(false);
        } else if (v == binding.tvTime) {
            // In day mode a tap on the period label does nothing.
            if (dateMode == 2) {
                showMonthPopup(true);
            } else if (dateMode == 3) {
                showMonthPopup(false);
            }
        }
    }
    
    private void onDateModeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_day) {
            dateMode = 1;
        } else if (checkedId == R.id.rb_mon) {
            dateMode = 2;
        } else if (checkedId == R.id.rb_year) {
            dateMode = 3;
        }
        updateTimeText();
        loadData();
    }
    
    /**
     * selectedGym is set only by setTopItem, so this does nothing until a brand-position-3
     * response has pinned an entry.
     */
    private void onSummaryClick(View view) {
        if (selectedGym != null) {
            openDetails(selectedGym);
        }
    }
    
    /**
     * The position indexes the adapter's list, which no longer contains the entry pinned in the
     * top card.
     */
    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        openDetails(adapter.getItem(position));
    }
    
    private void showFilterPopup() {
        SelectedPopupWindow popup = new SelectedPopupWindow(requireContext(), filterPos, Arrays.asList(filterLabels));
        popup.setOnItemSelectedListener(position -> onFilterSelected(position));
        new XPopup.Builder(getContext())
                .atView(binding.tvFilter)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popup)
                .show();
    }
    
    /**
     * Positions 2 and 3 switch loadData to the by-brand query, and positions 1 and 3 also enable
     * pinyin sorting.
     */
    private void onBrandSelected(int position) {
        brandPos = position;
        binding.tvBrand.setText(brandNames[position]);
        loadData();
    }
    
    private void showBrandPopup() {
        SelectedPopupWindow popup = new SelectedPopupWindow(requireContext(), brandPos, Arrays.asList(brandNames));
        popup.setOnItemSelectedListener(position -> onBrandSelected(position));
        new XPopup.Builder(getContext())
                .atView(binding.tvBrand)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popup)
                .show();
    }
    
    /**
     * The label is hidden in day mode because the two date views show that range; month mode
     * formats year and month, and year mode formats the year alone.
     */
    private void updateTimeText() {
        binding.tvTime.setVisibility(dateMode == 1 ? View.GONE : View.VISIBLE);
        if (dateMode == 2) {
            binding.tvTime.setText(String.format(getString(R.string.format_month), year, month));
        } else if (dateMode == 3) {
            binding.tvTime.setText(String.format(getString(R.string.format_year), year));
        }
    }
    
    /**
     * The amount is treated as hundredths. Below 100 it is shown with decimals, so 57 becomes
     * 0.57, and Locale.US keeps a dot as the separator. From 100 upward, integer division drops
     * the remainder, so 12345 passes "123" to CountFormatter. The rank text is cleared because the
     * pinned card has no rank.
     */
    private void setTopItem(GymStatisticVo rankingItem) {
        selectedGym = rankingItem;
        binding.tvRank.setText("");
        binding.tvName.setText(rankingItem.getBrandName());
        if (rankingItem.getAmount() < 100) {
            binding.tvNumber.setText(String.format(Locale.US, getString(R.string.format_amount_decimal), rankingItem.getAmount() / 100.0f));
        } else {
            binding.tvNumber.setText(CountFormatter.format(String.valueOf(rankingItem.getAmount() / 100), false));
        }
    }
}
