/*
 * Shows the bookable classes for one day at the venue saved in MMKV, and reloads them when the
 * day, the venue or pull-to-refresh changes. initData reads the venue id and city from the
 * "base_id" store: with a venue it loads at once, otherwise showCityHint opens the venue dialog.
 * Week-view picks go through selectDate, and LiveEventBus venue events go through refreshVenue;
 * each path ends in loadBookList. loadBookList disposes the earlier request, so only the newest
 * response touches the views. selectedDate is in seconds, while the two date strings drive the
 * far-ahead hint.
 */
package com.obmevia.yoga.features.booking;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.BookingFragmentBinding;
import com.obmevia.yoga.features.booking.adapter.BookingAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.BookCourseVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.storage.ClickThrottle;
import app.storage.DateUtils;
import app.storage.LayoutAnimations;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class ClassBookFragment extends TitleBarFragment<BookingFragmentBinding> implements View.OnClickListener {

    /**
     * Midnight of today in seconds, sent as the date argument of getBookList; selectDate replaces
     * it with a week-view value that is also in seconds, as the multiply by 1000 in selectDate
     * shows.
     */
    private long selectedDate = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000;
    private BookingAdapter bookingAdapter;
    /**
     * Null until the first load; kept so the next loadBookList can dispose it and drop a late
     * response from an older day or venue.
     */
    private DisposableObserver<HttpResponse<List<BookCourseVo>>> bookListObserver;
    private int venueId; // 门店id
    private String city; // 城市
    private MMKV mmkv;
    /**
     * Both strings start as today, so tvHint stays hidden until a later day is picked; selectDate
     * rewrites both.
     */
    private String todayDate = DateUtils.formatIsoDate(System.currentTimeMillis()), selectedDateText = DateUtils.formatIsoDate(System.currentTimeMillis());

    /**
     * todayDate is recomputed on every pick, so the gap used for tvHint is always measured from
     * the current day, not from when the fragment was made.
     */
    private void selectDate(long time) {
        selectedDate = time;
        todayDate = DateUtils.formatIsoDate(System.currentTimeMillis());
        selectedDateText = DateUtils.formatIsoDate(time * 1000);
        loadBookList(true);
    }

    /**
     * Reloads without the loading dialog; the observer ends the refresh animation on both success
     * and error.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadBookList(false);
    }

    // 选择了门店
    private void onAddressVenueSelected(String event) {
        refreshVenue();
    }

    // pc选择的门店
    private void onPcAddressVenueSelected(String event) {
        // Acts only while the venue dialog is open. The pc-prefixed city, venue name and id are
        // copied over the main keys first, because refreshVenue reads the main keys back.
        if (binding != null && binding.clDialog.getVisibility() == View.VISIBLE) {
            mmkv.encode("city", mmkv.decodeString("pccity"));
            mmkv.encode("venue_name", mmkv.decodeString("pc_venue_name"));
            mmkv.encode("venueId", mmkv.decodeInt("pc_venueId"));
            refreshVenue();
        }
    }

    // 定位获取到当前城市
    private void onCityLocationChanged(String event) {
        showCityHint();
    }

    public static ClassBookFragment newInstance() {
        return new ClassBookFragment();
    }

    private void applyStatusBar() {
        getImmersionBar()
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    private void showCityHint() {
        String channel = YogaApp.getInstance().channel;
        // An empty city or a venue id of 0 or less counts as no venue chosen. Otherwise the city
        // banner appears only when the app channel is non-empty and does not contain the city
        // name; for example, city "A" with channel "B" shows it.
        if (TextUtils.isEmpty(city) || venueId <= 0) {
            binding.clDialog.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(channel) && !channel.contains(city)) {
                binding.tv2.setText(Html.fromHtml(String.format(Locale.US, getString(R.string.select_city2), channel)));
                binding.clCity.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * showLoading is false for pull-to-refresh and true for day or venue changes.
     */
    public void loadBookList(boolean showLoading) {
        // Disposing the previous observer stops it from calling onNext or onError, so a slow older
        // request cannot overwrite the newer list.
        if (bookListObserver != null) {
            bookListObserver.dispose();
        }
        if (showLoading) showLoading();
        bookListObserver = RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getBookList(selectedDate, venueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HttpResponse<List<BookCourseVo>>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<List<BookCourseVo>> response) {
                        dismissLoading();
                        // dismissLoading runs before this check, so the dialog still closes when
                        // the view is already gone and binding is null.
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh();
                        // The hint shows when getDaysBetween returns 3 or more for today and the
                        // picked day, for example for a pick three days ahead.
                        binding.tvHint.setVisibility(DateUtils.getDaysBetween(todayDate, selectedDateText) >= 3 ? View.VISIBLE : View.GONE);
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            // The layout animation is set before setData, so it plays for the
                            // newly bound rows.
                            LayoutAnimations.applyLayoutAnimationReverse(getContext(), binding.recyclerView);
                            bookingAdapter.setData(response.getData());
                        } else {
                            // Null and empty data are treated the same: old rows are cleared and
                            // tvEmpty is shown.
                            if (bookingAdapter != null) bookingAdapter.clearData();
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (binding == null) return;
                        // Passing false ends the refresh header in its failed state, and the error
                        // message goes to a toast.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Closes the venue dialog, rereads the venue id and label from MMKV, then reloads the list
     * with the loading dialog.
     */
    public void refreshVenue() {
        if (binding.clDialog.getVisibility() == View.VISIBLE)
            binding.clDialog.setVisibility(View.GONE);
        venueId = mmkv.decodeInt("venueId");
        binding.tvLocation.setText(String.format(getString(R.string.location_city), mmkv.decodeString("city"), mmkv.decodeString("venue_name")));
        loadBookList(true);
    }

    @Override
    protected void initData() {
        mmkv = MMKV.mmkvWithID("base_id");
        venueId = mmkv.decodeInt("venueId");
        // MMKV returns 0 for a missing int key, so with no saved venue nothing loads here and
        // showCityHint then opens the dialog.
        if (venueId > 0) {
            binding.tvLocation.setText(String.format(getString(R.string.location_city), mmkv.decodeString("city"), mmkv.decodeString("venue_name")));
            loadBookList(true);
        }
        binding.weekView.setDate(true);
        binding.weekView.setItemOnClick(this::selectDate);
        city = mmkv.decodeString("city");
        showCityHint();
    }

    @Override
    protected void initView() {
        binding.myCourse.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);
        binding.clDialog.setOnClickListener(this);
        binding.tv3.setOnClickListener(this);
        binding.tv4.setOnClickListener(this);

        // Created here; onNext calls setData on it without a null check.
        bookingAdapter = new BookingAdapter(getContext());
        binding.recyclerView.setAdapter(bookingAdapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 监听门店选择的变化
        LiveEventBus.get("SelectAddressVenueEvent", String.class).observe(this, this::onAddressVenueSelected);
        // Observers bound to this fragment's lifecycle: a PC venue pick copies keys first, and a
        // located city only re-checks the banner.
        LiveEventBus.get("SelectPCAddressVenueEvent", String.class).observe(this, this::onPcAddressVenueSelected);
        LiveEventBus.get("location_city", String.class).observe(this, this::onCityLocationChanged);
    }

    /**
     * 当该界面可见性发生变化时再设置状态栏颜色
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            // Reapplies this tab's status-bar color each time the tab becomes visible.
            applyStatusBar();
        }
    }

    @Override
    public void onClick(View v) {
        if (getContext() == null) return;
        // Quick repeat taps are dropped, so a double tap cannot start two activities.
        if (ClickThrottle.isFastClick()) return;
        if (v == binding.tvLocation) {
            // tvLocation, tvAffirm and tv4 all open LocationVenueActivity; only tvLocation passes
            // false as the first flag.
            LocationVenueActivity.start(getContext(), false, false);
        } else if (v == binding.tvAffirm) {
            LocationVenueActivity.start(getContext(), true, false);

        } else if (v == binding.myCourse) {
            MyCourseActivity.start(getContext());
        } else if (v == binding.tvSearch) {
            SearchCourseActivity.start(getContext());
        } else if (v == binding.tv3) {
            // tv3 only dismisses the city banner; tv4 dismisses it and also opens venue selection.
            binding.clCity.setVisibility(View.GONE);
        } else if (v == binding.tv4) {
            binding.clCity.setVisibility(View.GONE);
            LocationVenueActivity.start(requireContext(), true, false);
        }
    }

    /**
     * 在界面显示与隐藏切换时会触发该方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Status-bar styling is set again when the fragment is shown after being hidden.
        if (!hidden) {
            applyStatusBar();
        }
    }
}
