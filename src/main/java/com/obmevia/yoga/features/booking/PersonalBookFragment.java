/*
 * Shows the coaches available for personal booking at the venue picked for personal training, or a
 * prompt to pick one when no such venue is stored. The venue comes from the MMKV store "base_id"
 * under the pc_ keys, and the general venue keys fill them on first use. refreshVenueInfo resolves
 * venueId, updates the header and starts loadCoachList. loadCoachList fetches coaches on the io
 * scheduler and fills the adapter or the empty view on the main thread. Pull-to-refresh and a card
 * purchase event reload only the list, while venue selection events rerun refreshVenueInfo.
 */
package com.obmevia.yoga.features.booking;

import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.PersonalBookFragmentBinding;
import com.obmevia.yoga.features.booking.adapter.PersonalItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.CoachInfoVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.storage.ClickThrottle;

import app.storage.LayoutAnimations;

import toast.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PersonalBookFragment extends TitleBarFragment<PersonalBookFragmentBinding> implements View.OnClickListener {
    private PersonalItemAdapter adapter;
    /**
     * Holds whatever refreshVenueInfo last read. Until then it is the int default 0, and
     * loadCoachList sends that value as is.
     */
    private int venueId;
    private MMKV mmkv;

    public static PersonalBookFragment newInstance() {
        return new PersonalBookFragment();
    }

    @Override
    protected void initView() {
        // PersonalTimetableActivity opens the same named store to read the pc_ venue keys written
        // here.
        mmkv = MMKV.mmkvWithID("base_id");
        binding.myCourse.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);
        binding.clDialog.setOnClickListener(this);
        adapter = new PersonalItemAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // The fragment is the lifecycle owner, so each observer is tied to this fragment's
        // lifecycle.
        LiveEventBus.get("PCCardBuySuccessEvent", String.class).observe(this, s -> onCardBuySuccess(s));
        LiveEventBus.get("SelectPCAddressVenueEvent", String.class).observe(this, s -> onPcVenueSelected(s));
        LiveEventBus.get("SelectAddressVenueEvent", String.class).observe(this, s -> onAddressVenueSelected(s));
    }

    /**
     * Passes false because the refresh header already shows progress, so no loading dialog appears
     * on top of it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadCoachList(false);
    }

    private void onCardBuySuccess(String s) {
        loadCoachList(false);
    }


    private void onPcVenueSelected(String s) {
        refreshVenueInfo();
    }

    /**
     * Reacts only while the prompt overlay is visible, that is while no personal venue is stored.
     * Once a personal venue is set, choosing a general address leaves this screen unchanged.
     */
    private void onAddressVenueSelected(String s) {
        if (binding == null) return;
        if (binding.clDialog.getVisibility() == View.VISIBLE) {
            refreshVenueInfo();
        }
    }


    /**
     * 刷新顶部信息 比如场馆名等等
     */
    public void refreshVenueInfo() {
        // An absent or non-positive personal venue is seeded from the general keys. For example,
        // if venueId is 12 and pc_venueId is missing, pc_venueId becomes 12 and city and name are
        // copied with it.
        if (mmkv.decodeInt("pc_venueId") <= 0) {
            mmkv.encode("pc_venueId", mmkv.decodeInt("venueId"));
            mmkv.encode("pccity", mmkv.decodeString("city"));
            mmkv.encode("pc_venue_name", mmkv.decodeString("venue_name"));
        }
        venueId = mmkv.decodeInt("pc_venueId");
        // If the general venueId was also 0, the prompt overlay shows and no request is made.
        if (venueId > 0) {
            binding.clDialog.setVisibility(View.GONE);
            binding.tvLocation.setText(String.format(getString(R.string.current_location_venue), mmkv.decodeString("pccity"), mmkv.decodeString("pc_venue_name")));
            loadCoachList(true);
        } else {
            binding.clDialog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载教练信息列表
     */
    public void loadCoachList(boolean isShowLoading) {
        // Only refreshVenueInfo passes true. Refresh and purchase reloads rely on the refresh
        // header or show nothing.
        if (isShowLoading) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(IBookService.class).
                getCoachList(venueId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<HttpResponse<List<CoachInfoVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The dialog is dismissed before the binding check, so it closes even if
                        // the view was destroyed while the request ran.
                        dismissLoading();
                        if (binding == null) return;
                        // Passing false makes the header finish in its failed state.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<CoachInfoVo>> listHttpResponse) {
                        dismissLoading();
                        if (binding == null) return;
                        binding.refreshLayout.finishRefresh();
                        // A null or empty list clears the adapter and shows the empty text. A
                        // non-empty list shows the recycler, runs the layout animation and then
                        // replaces the adapter data.
                        if (listHttpResponse.getData() != null && !listHttpResponse.getData().isEmpty()) {
                            binding.tvEmpty.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            LayoutAnimations.applyLayoutAnimationReverse(getContext(), binding.recyclerView);
                            adapter.setData(listHttpResponse.getData());
                        } else {
                            if (adapter != null) {
                                adapter.clearData();
                            }
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        refreshVenueInfo();
    }


    @Override
    protected void onVisibilityChanged(boolean isFirstVisible) {
        super.onVisibilityChanged(isFirstVisible);
        // The status bar style is applied the first time the fragment becomes visible and again in
        // onHiddenChanged each time it is unhidden.
        if (isFirstVisible) {
            initStatusBar();
        }
    }

    private void initStatusBar() {
        getImmersionBar().statusBarColor(R.color.b_1_18)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initStatusBar();

        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while detached, and the throttle drops rapid repeats.
        if (getContext() == null) {
            return;
        }
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The location text and the confirm button open the same picker and differ only in the
        // first flag. The overlay has this listener but matches no branch, so a click on it only
        // consumes the touch.
        if (v == binding.tvLocation) {
            LocationVenueActivity.start(getContext(), false, true);
        } else if (v == binding.tvAffirm) {
            LocationVenueActivity.start(getContext(), true, true);
        } else if (v == binding.myCourse) {
            MyCourseActivity.start(getContext());
        }
    }
}
