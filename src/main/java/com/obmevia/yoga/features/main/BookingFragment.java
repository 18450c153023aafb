/*
 * Shows the bookable classes for one day at the venue saved in MMKV. The list reloads when the
 * week strip picks a day, on pull-to-refresh, or when a venue selection event arrives. initData
 * reads the saved venue and loads silently if one exists. It then either shows the venue prompt or
 * offers a city change when the located city differs. initView wires the clicks, adapter and event
 * bus. Every load goes through loadBookList, which disposes the previous request so only the
 * latest response updates the list.
 */
package com.obmevia.yoga.features.main;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.BookingFragmentBinding;
import com.obmevia.yoga.features.booking.LocationVenueActivity;
import com.obmevia.yoga.features.booking.MyCourseActivity;
import com.obmevia.yoga.features.booking.SearchCourseActivity;
import com.obmevia.yoga.features.booking.adapter.BookingAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.BookCourseVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.storage.ClickThrottle;
import app.storage.DateUtils;
import app.storage.LayoutAnimations;

import io.reactivex.observers.DisposableObserver;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BookingFragment extends TitleBarFragment<BookingFragmentBinding> implements View.OnClickListener {

    /**
     * Start of the selected day in epoch seconds, sent to getBookList. It defaults to today.
     */
    private long dayStartSeconds;
    /**
     * startDate is always reset to today and endDate to the selected day. Their gap is used only
     * to decide whether tvHint shows.
     */
    private String startDate;
    private String endDate;
    private BookingAdapter adapter;
    private DisposableObserver<HttpResponse<List<BookCourseVo>>> bookListObserver;
    private MMKV mmkv;
    /**
     * A value of 0 or less means no venue is chosen yet, and initData then shows the prompt.
     */
    private int venueId;

    public BookingFragment() {
        dayStartSeconds = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000;
        startDate = DateUtils.formatIsoDate(System.currentTimeMillis());
        endDate = DateUtils.formatIsoDate(System.currentTimeMillis());
    }

    public static BookingFragment newInstance() {
        return new BookingFragment();
    }

    private void setupStatusBar() {
        getImmersionBar().statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    /**
     * date is in epoch seconds, as its use as dayStartSeconds and the multiplication by 1000 for
     * formatting show.
     */
    private void onDateSelected(long date) {
        dayStartSeconds = date;
        startDate = DateUtils.formatIsoDate(System.currentTimeMillis());
        endDate = DateUtils.formatIsoDate(date * 1000);
        loadBookList(true);
    }

    private void openLocationVenue() {
        LocationVenueActivity.start(requireContext(), true, false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // No loading dialog is shown here; the response handlers finish the refresh layout's own
        // indicator.
        loadBookList(false);
    }

    private void onVenueSelected(String info) {
        // The event payload is ignored, and the venue is re-read from MMKV instead.
        refreshVenue();
    }

    public void loadBookList(boolean loading) {
        // Disposing first means a slower earlier response for another day or venue can no longer
        // overwrite the list.
        if (bookListObserver != null) {
            bookListObserver.dispose();
        }
        if (loading) {
            showLoading();
        }
        bookListObserver = RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getBookList(dayStartSeconds, venueId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HttpResponse<List<BookCourseVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Responses can arrive after the view is destroyed, so dismissLoading runs
                        // first and view work stops if binding is gone.
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<BookCourseVo>> listBaseResponse) {
                        dismissLoading();
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh();
                        // tvHint shows when DateUtils.getDaysBetween counts 3 or more days between
                        // today and the selected day.
                        binding.tvHint.setVisibility(DateUtils.getDaysBetween(startDate, endDate) >= 3 ? View.VISIBLE : View.GONE);
                        if (listBaseResponse.getData() != null && !listBaseResponse.getData().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            LayoutAnimations.applyLayoutAnimation(getContext(), binding.recyclerView);
                            adapter.setData(listBaseResponse.getData());
                        } else {
                            // Null or empty data clears the adapter and shows tvEmpty.
                            if (adapter != null) {
                                adapter.clearData();
                            }
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void refreshVenue() {
        // The venue prompt is hidden once a venue has been picked.
        if (binding.clDialog.getVisibility() == View.VISIBLE) {
            binding.clDialog.setVisibility(View.GONE);
        }
        // Requires mmkv, which initData assigns from the "base_id" store.
        venueId = mmkv.decodeInt("venueId");
        binding.tvLocation.setText(String.format(getString(R.string.select_venue), mmkv.decodeString("city"), mmkv.decodeString("venue_name")));
        loadBookList(true);
    }

    @Override
    protected void initData() {
        // Venue id, city and venue name live in this store, and refreshVenue reads the same keys.
        mmkv = MMKV.mmkvWithID("base_id");
        venueId = mmkv.decodeInt("venueId");
        if (venueId > 0) {
            binding.tvLocation.setText(String.format(getString(R.string.select_venue), mmkv.decodeString("city"), mmkv.decodeString("venue_name")));
            // The first load runs without a loading dialog.
            loadBookList(false);
        }
        binding.weekView.setDate(true);
        binding.weekView.setItemOnClick(this::onDateSelected);
        String locationCity = YogaApp.getInstance().locationCity;
        String myCity = mmkv.decodeString("city");
        // A missing city or venue shows the clDialog prompt, whose tvAffirm opens venue selection.
        // Otherwise, if the located city is known and does not contain the saved city, a confirm
        // popup offers to change the venue.
        if (TextUtils.isEmpty(myCity) || venueId <= 0) {
            binding.clDialog.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(locationCity) && !locationCity.contains(myCity)) {
            new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                    .asConfirm(null, Html.fromHtml(String.format(Locale.US, getString(R.string.location_city_different), locationCity)),
                            null, getString(R.string.change), this::openLocationVenue, null, false)
                    .show();
        }
    }

    @Override
    protected void initView() {
        binding.myCourse.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);
        // Setting a listener makes the overlay clickable, so taps on it do not reach views
        // beneath. onClick has no branch for it.
        binding.clDialog.setOnClickListener(this);
        adapter = new BookingAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Observed with this fragment as lifecycle owner, so the subscription follows the
        // fragment's lifecycle.
        LiveEventBus.get("SelectAddressVenueEvent", String.class).observe(this, this::onVenueSelected);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Both this and onHiddenChanged reapply the white status bar with dark icons whenever the
        // page becomes visible.
        if (isVisible) setupStatusBar();
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle drops rapid repeat taps, and a missing context means the fragment is
        // detached.
        if (getContext() == null || ClickThrottle.isFastClick()) return;
        if (v == binding.tvLocation) {
            // tvLocation and tvAffirm open the same screen but pass different first flags.
            LocationVenueActivity.start(getContext(), false, false);
        } else if (v == binding.tvAffirm) {
            LocationVenueActivity.start(getContext(), true, false);
        } else if (v == binding.myCourse) {
            MyCourseActivity.start(getContext());
        } else if (v == binding.tvSearch) {
            SearchCourseActivity.start(getContext());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) setupStatusBar();
    }
}
