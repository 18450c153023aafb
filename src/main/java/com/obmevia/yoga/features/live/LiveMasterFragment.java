/*
 * Shows the live-class screen: a rotating banner of promotional slides above a list of live
 * sessions fetched from ILiveService. initView must run before initData, because it assigns the
 * banner field that initBanner configures and builds the adapter that the load fills. A
 * pull-to-refresh reload goes through the same loadLiveList path as the first load. The current
 * slide's colour is kept in tabColor and posted on the "LiveTabColorEvent" bus so the shared tabs
 * follow the banner. Two flags decide when banner auto-scroll runs: paused, set from the
 * lifecycle, and hidden, set from the "LiveFragmentHiddenEvent" bus.
 */
package com.obmevia.yoga.features.live;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.customview.expand.PinnedHeaderItemDecoration;
import com.obmevia.yoga.databinding.FragmentLiveMasterBinding;
import com.obmevia.yoga.features.ai.AiActivity;
import com.obmevia.yoga.features.ai.CoursesVideoActivity;
import com.obmevia.yoga.features.live.adapter.BannerImageAdapter;
import com.obmevia.yoga.features.live.adapter.MasterLiveAdapter;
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
import com.obmevia.yoga.net.model.live.LiveBannerModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import app.common.UserStatistics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 直播页面
 */
public class LiveMasterFragment extends TitleBarFragment<FragmentLiveMasterBinding> {
    /**
     * Looked up in initView and null before that, which is why setHidden, onPause and onResume
     * check it before use.
     */
    private Banner<LiveBannerModel, BannerImageAdapter> banner;

    private MasterLiveAdapter liveAdapter;

    /**
     * Set in onPause only while not hidden and cleared in onResume; while it is true, setHidden
     * leaves the banner alone and a fresh load does not post the first slide's colour.
     */
    private boolean paused = false;

    /**
     * Last value from LiveFragmentHiddenEvent; while true, onPause and onResume return early, so
     * paused and the banner keep their state.
     */
    private boolean hidden = false;

    /**
     * Colour last posted for the current slide, starting at the default; it is posted again on
     * resume and when a load returns no carousel.
     */
    private String tabColor = "#61D5D0";

    private int dimenPixels(@DimenRes int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    /**
     * The banner starts with no data (adapter built with null) and auto-loops, switching page
     * every 5000 ms with a 1000 ms scroll; each newly selected page posts its cover colour.
     */
    private void initBanner() {
        banner.setAdapter(new BannerImageAdapter(null), true)
                .setIndicator(new IndicatorView(getContext()))
                .setIndicatorSelectedColorRes(2131100556)
                .setIndicatorNormalColorRes(2131100552)
                .setIndicatorNormalWidth(dimenPixels(2131165680))
                .setIndicatorHeight(dimenPixels(2131165680))
                .setIndicatorSelectedWidth(dimenPixels(2131165375))
                .setIndicatorSpace(dimenPixels(2131165353))
                .setIndicatorGravity(1)
                .setIndicatorRadius(dimenPixels(2131165627))
                .isAutoLoop(true)
                .setLoopTime(5000)
                .setScrollTime(1000)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, dimenPixels(2131165331)))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The model is read from the adapter at the selected position; an empty
                        // colour is ignored by updateTabColor, so the previous tint stays.
                        updateTabColor(((LiveBannerModel) binding.banner.getAdapter().getData(position)).getImgCoverColor());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        banner.setOnBannerListener((data, position) -> onBannerClick(data, position));
    }

    /**
     * Acts on a tapped slide by its redirect code; codes other than 1 to 6 and 99 do nothing, and
     * a null slide or a detached fragment (no context) returns at once.
     */
    private void onBannerClick(LiveBannerModel data, int position) {
        if (data == null || getContext() == null) {
            return;
        }
        if (data.getRedirect() == 1) { // 跳转到模块
            // The detail string picks a tab in the parent: "4" selects tab 1, "16" selects tab 2,
            // anything else selects tab 0; nothing happens unless the parent is a LiveFragment.
            if (getParentFragment() instanceof LiveFragment) {
                if (data.getDetail().equals("4")) {
                    ((LiveFragment) getParentFragment()).selectTab(1);
                } else if (data.getDetail().equals("16")) {
                    ((LiveFragment) getParentFragment()).selectTab(2);
                } else {
                    ((LiveFragment) getParentFragment()).selectTab(0);
                }
            }
        } else if (data.getRedirect() == 2) { // 瑜伽视频教学
            CoursesVideoActivity.start(getContext());
        } else if (data.getRedirect() == 3) {
            AiActivity.start(getContext());
        } else if (data.getRedirect() == 4) {
            SeoLinkActivity.start(getContext());
        } else if (data.getRedirect() == 5) {
            WalletActivity.start(getContext());
        } else if (data.getRedirect() == 6) {
            CardFeedActivity.start(getContext());
        } else if (data.getRedirect() == 99) { // 通用落地页
            // The slide's pkid is recorded before its detail string is handed to AgentWebActivity.
            UserStatistics.recordOpen(data.getPkid());
            AgentWebActivity.start(getContext(), data.getDetail());
        }
    }

    /**
     * Reloads without the loading dialog; the observer ends the refresh whether the request
     * succeeds or fails.
     */
    private void reloadOnRefresh(@NonNull RefreshLayout refreshLayout) {
        loadLiveList(false);
    }

    public static LiveMasterFragment newInstance() {
        return new LiveMasterFragment();
    }

    /**
     * Null or empty colours are dropped, so both the field and the bus listeners keep the previous
     * colour.
     */
    private void updateTabColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            this.tabColor = color;
            LiveEventBus.get("LiveTabColorEvent").post(color);
        }
    }

    public void loadLiveList(boolean needLoading) {
        if (needLoading) {
            showLoading();
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views.
        RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .queryLiveList(0, 4)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<ClassLiveListModel>>() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The dialog is dismissed before the binding check so it is closed even
                        // when the view is already gone.
                        dismissLoading();
                        if (binding == null) {
                            return;
                        }
                        // Passing false ends the refresh as failed; the exception's own message is
                        // shown.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<ClassLiveListModel> t) {
                        dismissLoading();
                        if (binding == null) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        ClassLiveListModel rsp = t.getData();
                        // A missing payload only shows the empty image and leaves the banner and
                        // the list as they were.
                        if (rsp == null || liveAdapter == null) {
                            binding.ivEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (rsp.getCarouselVos().isEmpty()) {
                            // With no slides, the stored colour is posted again so the tabs keep a
                            // defined tint while the banner area is hidden.
                            updateTabColor(tabColor);
                            binding.bannerRl.setVisibility(View.GONE);
                        } else {
                            // Slides are set only when the area was GONE, so a refresh while the
                            // banner is visible keeps its current slides.
                            if (binding.bannerRl.getVisibility() == View.GONE) {
                                binding.bannerRl.setVisibility(View.VISIBLE);
                                banner.setDatas(rsp.getCarouselVos());
                                if (!paused) {
                                    LiveBannerModel b = rsp.getCarouselVos().get(0);
                                    updateTabColor(b.getImgCoverColor());
                                }
                            }
                        }
                        // Only the first time group is shown; an empty group list or an empty
                        // first group clears the list and shows the empty image.
                        if (rsp.getOnlineTimeVos().isEmpty()) {
                            liveAdapter.clearData();
                            binding.ivEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (rsp.getOnlineTimeVos().get(0).getOnlineVos().isEmpty()) {
                            liveAdapter.clearData();
                            binding.ivEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivEmpty.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            liveAdapter.setData(rsp.getOnlineTimeVos().get(0).getOnlineVos());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called by the bus observer; it starts or stops auto-loop only when not paused, because
     * onPause has already stopped the banner and onResume will start it again.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (banner == null) {
            return;
        }
        if (!paused) {
            if (hidden) {
                banner.stop();
            } else {
                banner.start();
            }
        }
    }

    @Override
    protected void initData() {
        initBanner();
        // Runs after initBanner, so setDatas in the response reaches a configured banner.
        loadLiveList(true);
    }

    @Override
    protected void initView() {
        banner = (Banner<LiveBannerModel, BannerImageAdapter>) binding.getRoot().findViewById(R.id.banner);
        binding.refreshLayout.setOnRefreshListener(this::reloadOnRefresh);
        liveAdapter = new MasterLiveAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        binding.recyclerView.setAdapter(liveAdapter);
        // The fragment is the lifecycle owner of this observer.
        LiveEventBus.get("LiveFragmentHiddenEvent", Boolean.class)
                .observe(this, this::setHidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While hidden, paused stays false; setHidden(false) then restarts the banner itself
        // because its !paused check passes.
        if (hidden) {
            return;
        }
        paused = true;
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hidden) {
            return;
        }
        paused = false;
        // Posts the stored colour again because another page, such as LiveReplayFragment, may have
        // posted its own colour meanwhile.
        updateTabColor(this.tabColor);
        if (banner != null) {
            banner.start();
        }
    }
}
