/*
 * Fragment for one live-class tab. It shows a banner, a VIP view, a week selector and a list of
 * live classes grouped under time headers. The banner and list are filled from one queryLiveList
 * request keyed by queryTime and liveType. initView reads liveType and wires the views and
 * event-bus observers; initData sets up the banner, refreshes the VIP view and loads data.
 * Pull-to-refresh and week taps reload the list. The current banner's cover color is stored in
 * tabColor and posted on LiveTabColorEvent. Banner autoplay is started and stopped from the pause
 * and hidden flags.
 */
package com.obmevia.yoga.features.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.UserStatistics;
import app.storage.DateUtils;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.customview.expand.PinnedHeaderItemDecoration;
import com.obmevia.yoga.databinding.LiveChildFragmentBinding;
import com.obmevia.yoga.features.ai.AiActivity;
import com.obmevia.yoga.features.ai.CoursesVideoActivity;
import com.obmevia.yoga.features.live.adapter.BannerImageAdapter;
import com.obmevia.yoga.features.live.adapter.LiveAdapter;
import com.obmevia.yoga.features.live.view.IndicatorView;
import com.obmevia.yoga.features.main.LiveFragment;
import com.obmevia.yoga.features.me.CardFeedActivity;
import com.obmevia.yoga.features.me.WalletActivity;
import com.obmevia.yoga.features.photo.SeoLinkActivity;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.model.live.ClassLiveListModel;
import com.obmevia.yoga.net.model.live.ClassTimeLiveVo;
import com.obmevia.yoga.net.model.live.LiveBannerModel;
import com.obmevia.yoga.net.model.live.LiveListVoModel;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import entity.GroupEntity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveChildFragment extends TitleBarFragment<LiveChildFragmentBinding> {
    private Banner<LiveBannerModel, BannerImageAdapter> banner;
    private LiveAdapter adapter;
    /**
     * Start of today divided by 1000, i.e. seconds; onWeekSelected later replaces it with whatever
     * value the week view passes.
     */
    private long queryTime = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000;
    /**
     * Together with isHidden, this decides autoplay: the banner is started only when the fragment
     * is neither paused nor hidden.
     */
    private boolean isPaused = false;
    private boolean isHidden = false;
    /**
     * Last valid cover color. It is posted again on resume and when a response has no carousel
     * items.
     */
    private String tabColor = "#61D5D0";
    /**
     * Stays 0 unless the newInstance arguments supply another value.
     */
    private int liveType = 0;

    private int getPixelOffset(int dimenRes) {
        return getResources().getDimensionPixelOffset(dimenRes);
    }

    private void initBanner() {
        // The adapter starts with no data, and loadLiveList fills it later. Pages auto-advance
        // every 5000 ms with a 1000 ms scroll.
        banner.setAdapter(new BannerImageAdapter(null), true)
                .setIndicator(new IndicatorView(getContext()))
                .setIndicatorSelectedColorRes(2131100556)
                .setIndicatorNormalColorRes(2131100552)
                .setIndicatorNormalWidth(getPixelOffset(2131165680))
                .setIndicatorHeight(getPixelOffset(2131165680))
                .setIndicatorSelectedWidth(getPixelOffset(2131165375))
                .setIndicatorSpace(getPixelOffset(2131165353))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorRadius(getPixelOffset(2131165627))
                .isAutoLoop(true)
                .setLoopTime(5000)
                .setScrollTime(1000)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, getPixelOffset(2131165331)))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // On each page change, the tab color is taken from the selected model as
                        // read through binding.banner's adapter.
                        setTabColor(((LiveBannerModel) binding.banner.getAdapter().getData(position)).getImgCoverColor());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

        banner.setOnBannerListener(this::onBannerClicked);
    }

    /**
     * Dispatches on getRedirect(). Code 1 switches the parent LiveFragment's tab, codes 2 to 6
     * open fixed screens, and 99 records the open and loads detail as a web page. Any other code
     * does nothing.
     */
    private void onBannerClicked(LiveBannerModel model, int i) {
        if (model == null || getContext() == null) {
            return;
        }

        if (model.getRedirect() == 1) {

            if (getParentFragment() instanceof LiveFragment) {
                // A detail of "4" selects tab 1, "16" selects tab 2, and anything else selects tab
                // 0; this happens only when the parent is a LiveFragment.
                if (model.getDetail().equals("4")) {
                    ((LiveFragment) getParentFragment()).selectTab(1);
                } else if (model.getDetail().equals("16")) {
                    ((LiveFragment) getParentFragment()).selectTab(2);
                } else {
                    ((LiveFragment) getParentFragment()).selectTab(0);
                }
            }

        } else if (model.getRedirect() == 2) {
            CoursesVideoActivity.start(getContext());
        } else if (model.getRedirect() == 3) {
            AiActivity.start(getContext());
        } else if (model.getRedirect() == 4) {
            SeoLinkActivity.start(getContext());
        } else if (model.getRedirect() == 5) {
            WalletActivity.start(getContext());
        } else if (model.getRedirect() == 6) {
            CardFeedActivity.start(getContext());
        } else if (model.getRedirect() == 99) {
            // The open is recorded against pkid before navigating; for code 99, detail is used as
            // the web address.
            UserStatistics.recordOpen(model.getPkid());

            AgentWebActivity.start(getContext(), model.getDetail());
        }
    }

    /**
     * Pull-to-refresh reloads without the loading overlay; onNext or onError ends the refresh
     * animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshVip();
        loadLiveList(false);
    }

    /**
     * A week tap changes the queried day and reloads with the loading overlay shown.
     */
    private void onWeekSelected(long time) {
        queryTime = time;
        loadLiveList(true);
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Refresh is enabled only at offset 0, with the app bar fully expanded; any collapse gives
        // a negative offset and turns pull-to-refresh off.
        binding.refreshLayout.setEnableRefresh(i >= 0);
    }

    /**
     * The posted string is ignored; any LiveVipGetEvent just redraws the VIP view.
     */
    private void onVipGet(String s) {
        refreshVip();
    }

    public static LiveChildFragment newInstance(int liveType) {
        Bundle args = new Bundle();
        // liveType is passed in the arguments Bundle, which Android keeps across fragment
        // recreation.
        args.putInt("liveType", liveType);

        LiveChildFragment fragment = new LiveChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns each time slot into an expanded group whose header is the slot's timestamp and whose
     * children are its live classes, in server order; an empty input gives an empty list.
     */
    private List<GroupEntity<Integer, LiveListVoModel>> buildTimeGroups(List<ClassTimeLiveVo> items) {
        List<GroupEntity<Integer, LiveListVoModel>> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            GroupEntity<Integer, LiveListVoModel> infoEntity = new GroupEntity<>();
            infoEntity.setExpanded(true);
            infoEntity.setHeader(items.get(i).getTimestamp());
            infoEntity.setChildren(items.get(i).getOnlineVos());

            list.add(infoEntity);
        }
        return list;
    }

    private void setTabColor(String imgCoverColor) {
        // Null or empty colors are dropped, so tabColor and the listeners keep the last valid
        // color.
        if (TextUtils.isEmpty(imgCoverColor)) {
            return;
        }

        tabColor = imgCoverColor;
        LiveEventBus.get("LiveTabColorEvent").post(imgCoverColor);
    }

    public void loadLiveList(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }

        RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .queryLiveList(queryTime, liveType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<HttpResponse<ClassLiveListModel>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The overlay is closed first, even when the view is gone; the binding
                        // check then guards every view access.
                        dismissLoading();

                        if (binding == null) return;

                        // finishRefresh(false) ends the pull-to-refresh animation in its failed
                        // state.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<ClassLiveListModel> response) {
                        dismissLoading();

                        if (binding == null) return;

                        binding.refreshLayout.finishRefresh();

                        ClassLiveListModel data = response.getData();

                        // With no data only the empty image appears; the banner and the list keep
                        // what they showed before.
                        if (data == null) {
                            binding.ivEmpty.setVisibility(View.VISIBLE);
                            return;
                        }

                        if (!data.getCarouselVos().isEmpty()) {
                            // Pages are set only while the banner area is hidden. After one load
                            // with carousel items, later responses do not replace the banner pages
                            // or reset the color.
                            if (binding.bannerRl.getVisibility() == View.GONE) {
                                binding.bannerRl.setVisibility(View.VISIBLE);
                                banner.setDatas(data.getCarouselVos());

                                final LiveBannerModel model = data.getCarouselVos().get(0);
                                // The first item's color is applied at once, without waiting for a
                                // page-change callback.
                                setTabColor(model.getImgCoverColor());
                            }
                        } else {
                            // With no carousel items the stored color is posted again, so
                            // listeners still get a tint.
                            setTabColor(tabColor);
                            binding.bannerRl.setVisibility(View.GONE);
                        }

                        // An empty schedule clears the old list and shows the empty image; the
                        // banner state set above stays as it is.
                        if (data.getOnlineTimeVos().isEmpty()) {
                            if (adapter != null) {
                                adapter.clear();
                            }

                            binding.ivEmpty.setVisibility(View.VISIBLE);
                            return;
                        }

                        binding.ivEmpty.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        List<ClassTimeLiveVo> time = data.getOnlineTimeVos();
                        // Each non-empty response replaces the adapter's data wholesale.
                        adapter.setData(buildTimeGroups(time));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called for each LiveFragmentHiddenEvent; when the fragment becomes visible the banner
     * restarts only if it is not also paused.
     */
    public void onLiveHiddenChanged(boolean hidden) {
        isHidden = hidden;

        // Until initView has assigned banner, only the flag is recorded.
        if (banner == null) return;

        if (hidden) {
            banner.stop();
        } else {
            if (!isPaused) {
                banner.start();
            }
        }
    }

    /**
     * Called from initData, pull-to-refresh and LiveVipGetEvent.
     */
    public void refreshVip() {
        binding.vipView.setVIPInfo();
    }

    @Override
    protected void initData() {
        // Must run before loadLiveList, because onNext calls banner.setDatas; it also needs banner
        // already assigned in initView.
        initBanner();

        refreshVip();

        loadLiveList(true);
    }

    @Override
    protected void initView() {
        getImmersionBar()
                .fitsSystemWindows(true)
                .init();

        if (getArguments() != null) {
            // Without arguments, liveType keeps its default of 0.
            liveType = getArguments().getInt("liveType");
        }

        banner = binding.getRoot().findViewById(R.id.banner);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        binding.liveWeekView.setItemOnClick(this::onWeekSelected);

        adapter = new LiveAdapter(getContext());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        binding.recyclerView.setAdapter(adapter);

        // The cast selects the OnOffsetChangedListener overload, since the method reference alone
        // would fit more than one addOnOffsetChangedListener signature.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        // observe(this, ...) ties both observers to this fragment's lifecycle.
        LiveEventBus.get("LiveVipGetEvent", String.class).observe(this, this::onVipGet);

        LiveEventBus.get("LiveFragmentHiddenEvent", Boolean.class).observe(this, this::onLiveHiddenChanged);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // banner is null only if initView never ran.
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // While hidden, onLiveHiddenChanged has already stopped the banner, so pausing leaves
        // isPaused and the banner as they are.
        if (isHidden) {
            return;
        }

        isPaused = true;
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment does not restart the banner or post its color on resume.
        if (isHidden) {
            return;
        }

        isPaused = false;

        // Posts this fragment's last color again, so listeners are tinted to it after resuming.
        setTabColor(tabColor);

        if (banner != null) {
            banner.start();
        }
    }
}
