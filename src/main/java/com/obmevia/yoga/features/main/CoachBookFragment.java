/*
 * Shows the coach's schedule as three tabbed pages in a ViewPager linked to a TabLayout, with a
 * search button and a red badge that can be shown on the second tab. A page-change listener keeps
 * currentPage current, and selectTab uses it to skip redundant jumps. The status bar is restyled
 * whenever the fragment becomes visible or is unhidden.
 */
package com.obmevia.yoga.features.main;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.storage.ClickThrottle;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TabFragmentPagerAdapter;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.CoachBookFragmentBinding;
import com.obmevia.yoga.features.booking.SearchCourseActivity;
import com.obmevia.yoga.features.coach.PrivateManageFragment;
import com.obmevia.yoga.features.coach.ScheduleFragment;
import com.obmevia.yoga.features.coach.WorkEnvelopeFragment;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

/**
 * 教练 课表
 */
public class CoachBookFragment extends TitleBarFragment<CoachBookFragmentBinding> {

    /**
     * Created in initData; selectTab reads its page count.
     */
    private TabFragmentPagerAdapter pagerAdapter;
    private MMKV mmkv;
    private int currentPage = 0;

    /**
     * Throttled against quick repeat taps, and skipped when the fragment has no context.
     */
    private void openSearch(View view) {
        if (ClickThrottle.isFastClick()) return;
        if (getContext() != null) {
            SearchCourseActivity.start(getContext());
        }
    }

    public static CoachBookFragment newInstance() {
        return new CoachBookFragment();
    }

    private void setupTitleBar() {
        getImmersionBar()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        // The order of addTab fixes the indices: 0 schedule, 1 work, 2 private. setBadgeVisible
        // depends on the work tab being index 1.
        pagerAdapter.addTab(ScheduleFragment.newInstance(), getString(R.string.title_schedule));
        pagerAdapter.addTab(WorkEnvelopeFragment.newInstance(), getString(R.string.title_work));
        pagerAdapter.addTab(PrivateManageFragment.newInstance(), getString(R.string.title_private));
        binding.viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so all three pages stay alive when the user switches
        // between them.
        binding.viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The cast requires MainActivity as the host. The initial badge state comes from its
        // privateRedDot flag.
        MainActivity mainActivity = (MainActivity) requireActivity();
        setBadgeVisible(mainActivity.privateRedDot);
    }

    @Override
    protected void initView() {
        mmkv = MMKV.defaultMMKV();
        binding.ivSearch.setOnClickListener(this::openSearch);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            setupTitleBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setupTitleBar();
        }
    }

    /**
     * Returns without effect before the view is bound or if the second tab does not exist.
     */
    public void setBadgeVisible(boolean visible) {
        if (binding == null) return;
        TabLayout.Tab tab1 = binding.tabLayout.getTabAt(1); // 取得第二个tab
        if (tab1 == null) return;
        if (visible) {
            tab1.getOrCreateBadge().setBackgroundColor(Color.RED);
        } else {
            tab1.removeBadge();
        }
    }

    /**
     * Only the upper bound is checked: with three pages, index 3 is ignored while index 2 switches
     * pages.
     */
    public void selectTab(int index) {
        if (currentPage == index) return;
        if (index <= pagerAdapter.getCount() - 1) {
            binding.viewpager.setCurrentItem(index);
        }
    }
}
