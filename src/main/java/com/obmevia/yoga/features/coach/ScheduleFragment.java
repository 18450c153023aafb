/*
 * Shows the course bookings for one venue on a chosen day and lets the user change the venue,
 * change the day or open their own courses. The venue id, city and venue name are read from the
 * "base_id" MMKV store. initData loads the list only when the stored venue id is positive;
 * otherwise it shows the venue prompt. A day tap in the week view, a pull to refresh and a
 * "SelectAddressVenueEvent" on the event bus all end in loadBookList, which queries by the
 * selected day and the venue id. Each load disposes the previous request, so only the latest
 * response reaches the list.
 */
package com.obmevia.yoga.features.coach;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentScheduleBinding;
import com.obmevia.yoga.features.booking.LocationVenueActivity;
import com.obmevia.yoga.features.booking.MyCourseActivity;
import com.obmevia.yoga.features.booking.adapter.BookingAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.BookCourseVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtil;

import app.storage.ClickThrottle;
import app.storage.DateUtils;
import app.storage.LayoutAnimations;

public class ScheduleFragment extends TitleBarFragment<FragmentScheduleBinding> implements View.OnClickListener {
    private BookingAdapter adapter;
    /**
     * Holds the request that is in flight, so the next load can dispose it before it starts
     * another.
     */
    private DisposableObserver<HttpResponse<List<BookCourseVo>>> bookListObserver;
    /**
     * Day sent to the server, in seconds since the epoch at the start of the chosen day; it starts
     * as today.
     */
    private long selectedTimestamp = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000L;
    private String todayDate = DateUtils.formatIsoDate(System.currentTimeMillis());
    /**
     * todayDate and selectedDate are ISO date strings that onNext compares to decide the hint;
     * both start as today.
     */
    private String selectedDate = DateUtils.formatIsoDate(System.currentTimeMillis());
    /**
     * Zero or below means no venue is chosen; MMKV returns 0 for a missing int key.
     */
    private int venueId;
    private MMKV cache;

    @Override
    protected void initData() {
        // 初始化变量
        cache = MMKV.mmkvWithID("base_id");
        venueId = cache.decodeInt("venueId");

        // Only a stored venue triggers the first load; without one, the prompt shown below asks
        // the user to pick.
        if (venueId > 0) {
            // Fills the format resource with the cached city and then the venue name, in that
            // order.
            binding.tvLocation.setText(String.format(getString(2131887117), cache.decodeString("city"), cache.decodeString("venue_name")));
            loadBookList(true);
        }

        // 设置周视图
        binding.weekView.setDate(true);
        // Day taps pass a timestamp in seconds to selectDate.
        binding.weekView.setItemOnClick(this::selectDate);

        // 检查地址是否有变化
        String address = YogaApp.getInstance().channel;
        String cacheAddress = cache.decodeString("city");
        // A missing city or venue shows the in-page prompt rather than a popup.
        if (TextUtils.isEmpty(cacheAddress) || venueId <= 0) {
            binding.clDialog.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(address) && !address.contains(cacheAddress)) {
            // Runs when the channel value is set but doesn't contain the cached city; the address
            // is shown as HTML, and confirming runs openVenuePicker.
            new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asConfirm(null, Html.fromHtml(String.format(Locale.US, getString(2131886348), address)), null, getString(2131886391), this::openVenuePicker, null, false).show();
        }
    }

    @Override
    protected void initView() {
        // 添加点击监听
        binding.clDialog.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);
        binding.myCourse.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);

        // 设置适配器
        adapter = new BookingAdapter(getContext());
        // The adapter exists before any response arrives, because initView runs before loads
        // start.
        binding.recyclerView.setAdapter(adapter);

        // 设置刷新监听器
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 监听场馆变更事件
        LiveEventBus.get("SelectAddressVenueEvent", String.class).observe(this, this::onVenueChanged);
    }

    /**
     * 选择日期
     *
     * @param time 选中的日期
     */
    private void selectDate(long time) {
        // The value is in seconds, which is why it is multiplied by 1000 below before formatting.
        this.selectedTimestamp = time;

        // 更新日期字符串用于比较
        todayDate = DateUtils.formatIsoDate(System.currentTimeMillis());
        // Converts seconds to milliseconds for the date formatter.
        selectedDate = DateUtils.formatIsoDate(time * 1000L);

        // 刷新课程列表
        loadBookList(true);
    }

    /**
     * 打开场馆选择界面
     */
    private void openVenuePicker() {
        // Passes true as the first flag, the same as tvAffirm; tvLocation passes false.
        LocationVenueActivity.start(requireContext(), true, false);
    }

    /**
     * 刷新回调
     *
     * @param refreshLayout 刷新布局对象
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads without the loading dialog; onNext or onError finishes the refresh header.
        loadBookList(false);
    }

    /**
     * 场馆变更回调
     *
     * @param data 事件数据
     */
    private void onVenueChanged(String data) {
        // The event payload is ignored; the venue is re-read from the cache.
        refreshVenueInfo();
    }

    @Override
    public void onClick(View v) {
        // A null context means the fragment is detached; the throttle drops rapid repeat taps.
        if (getContext() == null || ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.tvLocation) {
            LocationVenueActivity.start(getContext(), false, false);
        } else if (v == binding.tvAffirm) {
            LocationVenueActivity.start(getContext(), true, false);
        } else if (v == binding.myCourse) {
            MyCourseActivity.start(getContext());
        }
    }

    public static @NonNull ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    /**
     * 加载预约列表数据
     *
     * @param showLoading 是否显示加载框
     */
    public void loadBookList(boolean showLoading) {
        // Disposing the old observer stops a stale response from overwriting the list for a newer
        // day or venue.
        if (bookListObserver != null) {
            bookListObserver.dispose();
        }
        if (showLoading) {
            showLoading();
        }
        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // the views are touched.
        bookListObserver = RetrofitUtil.getInstance()
                .getProxy(IBookService.class)
                .getBookList(selectedTimestamp, venueId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HttpResponse<List<BookCourseVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        dismissLoading();
                        // dismissLoading runs first, so the dialog is closed even after the view
                        // (and so binding) is gone.
                        if (binding == null) {
                            return;
                        }
                        // finishRefresh(false) ends the pull-to-refresh as failed.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<BookCourseVo>> response) {
                        dismissLoading();
                        if (binding == null) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();

                        // 根据日期差控制提示显示状态
                        long daysBetween = DateUtils.getDaysBetween(todayDate, selectedDate);
                        // The hint is shown when getDaysBetween(todayDate, selectedDate) is at
                        // least 3: a result of 2 hides it, and 3 shows it.
                        binding.tvHint.setVisibility(daysBetween >= 3 ? View.VISIBLE : View.GONE);
                        // An empty result clears the previous day's courses so they don't linger,
                        // then shows the empty text.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            if (adapter != null) {
                                adapter.clearData();
                            }
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.tvEmpty.setVisibility(View.GONE);
                        // Makes the list visible again, because the data path doesn't assume its
                        // earlier state.
                        binding.recyclerView.setVisibility(View.VISIBLE);

                        // 加载动画
                        LayoutAnimations.applyLayoutAnimationReverse(getContext(), binding.recyclerView);

                        adapter.setData(response.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 刷新场馆信息
     */
    public void refreshVenueInfo() {
        // Needs cache from initData, so it must run after initData; it hides the prompt, re-reads
        // the venue and reloads with the dialog.
        if (binding.clDialog.getVisibility() == View.VISIBLE) {
            binding.clDialog.setVisibility(View.GONE);
        }
        venueId = cache.decodeInt("venueId");
        binding.tvLocation.setText(String.format(getString(2131887117), cache.decodeString("city"), cache.decodeString("venue_name")));
        loadBookList(true);
    }
}
