/*
 * Shows two course tiles, a video entry and an AI entry, filled from a server list that
 * pull-to-refresh can reload. initData builds the 8dp corner transform and then triggers the first
 * load. bindCourses applies that transform, so the transform is assigned before any result is
 * bound. Each tap opens the matching screen, and the status bar is reapplied whenever the fragment
 * becomes visible.
 */
package com.obmevia.yoga.features.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentOnlineCoursesBinding;
import com.obmevia.yoga.features.ai.AiActivity;
import com.obmevia.yoga.features.ai.CoursesVideoActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.model.ai.OnlineCourseVo;
import com.scwang.smart.refresh.header.MaterialHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.storage.ClickThrottle;
import app.storage.DisplayUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class OnlineCoursesFragment extends TitleBarFragment<FragmentOnlineCoursesBinding> implements View.OnClickListener {


    public static OnlineCoursesFragment newInstance() {
        OnlineCoursesFragment fragment = new OnlineCoursesFragment();
        return fragment;
    }

    /**
     * Set in initData before the first load and reused for both tile images.
     */
    public RoundedCorners cornerTransform;

    @Override
    protected void initData() {
        int radius = DisplayUtils.dpToPx(YogaApp.getInstance(), 8.0F);
        cornerTransform = new RoundedCorners(radius);
        loadCourses(true);
    }

    @Override
    protected void initView() {
        binding.ivVideo.setOnClickListener(this);
        binding.ivAi.setOnClickListener(this);

        binding.refreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            initStatusBar();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored without an activity or when they come too quickly after the last one.
        if (getActivity() == null || ClickThrottle.isFastClick())
            return;
        if (v == binding.ivVideo) {
            // The "new" mark is hidden locally on tap, and the next successful load sets it again
            // from the server flag.
            if (binding.ivNew.getVisibility() == View.VISIBLE)
                binding.ivNew.setVisibility(View.INVISIBLE);
            CoursesVideoActivity.start(getActivity());
        } else if (v == binding.ivAi) {
            AiActivity.start(getActivity());
        }
    }

    /**
     * Lays out under the status bar with light status-bar icons, unlike the "my" screen.
     */
    private void initStatusBar() {
        getImmersionBar()
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initStatusBar();
        }
    }

    /**
     * 响应下拉刷新事件
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        loadCourses(false);
    }

    /**
     * isBlock chooses the blocking loader. Pull-to-refresh passes false because its header already
     * shows progress.
     */
    public void loadCourses(boolean isBlock) {
        if (isBlock)
            showLoading();
        RetrofitUtil.getInstance().getProxy(IAiService.class)
                .queryOnlineCourses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<OnlineCourseVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (binding == null)
                            return;
                        // Passing false ends the refresh header in its failed state before the
                        // error message is shown.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<OnlineCourseVo>> listHttpResponse) {
                        dismissLoading();
                        if (binding == null)
                            return;
                        binding.refreshLayout.finishRefresh();
                        // An empty or missing list only ends the refresh, and the tiles keep their
                        // previous content.
                        if (listHttpResponse.getData() != null && !listHttpResponse.getData().isEmpty()) {
                            bindCourses(listHttpResponse.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bindCourses(List<OnlineCourseVo> data) {
        // Only a list of exactly two entries is bound: entry 0 fills the video tile and entry 1
        // the AI tile. A list of any other size leaves every view as it was.
        if (data.size() == 2) {
            Glide.with(YogaApp.getInstance())
                    .load(data.get(0).getImageUrl())
                    .transform(new CenterCrop(), cornerTransform)
                    .into(binding.ivVideo);
            Glide.with(YogaApp.getInstance())
                    .load(data.get(1).getImageUrl())
                    .transform(new CenterCrop(), cornerTransform)
                    .into(binding.ivAi);
            // 新内容标识
            binding.ivNew.setVisibility(data.get(0).isNew() ? View.VISIBLE : View.INVISIBLE);
            binding.tvVideo1.setText(data.get(0).getTitle());
            binding.tvVideo2.setText(data.get(0).getContent());
            binding.tvAi1.setText(data.get(1).getTitle());
            binding.tvAi2.setText(data.get(1).getContent());
        }
    }
}
