/*
 * Shows a fragment with two booking tabs in a ViewPager linked to a TabLayout, plus a search icon
 * that opens course search. Each time the fragment becomes visible it sets a white status bar with
 * dark icons. It also runs a location-permission step, but only when the stored "app_channel" is
 * "huawei". currentPage follows the pager through a page-change listener, so selectTab can skip a
 * switch to the page already shown. mmkv is assigned in initView and read by the permission step,
 * so that step relies on initView having run first.
 */
package com.obmevia.yoga.features.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.storage.ClickThrottle;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TabFragmentPagerAdapter;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.CoachBookFragmentBinding;
import com.obmevia.yoga.features.booking.ClassBookFragment;
import com.obmevia.yoga.features.booking.PersonalBookFragment;
import com.obmevia.yoga.features.booking.SearchCourseActivity;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

public class UserBookFragment extends TitleBarFragment<CoachBookFragmentBinding> {

    /**
     * Index of the selected pager page, changed only by onPageSelected; starts at 0 to match the
     * pager's first page.
     */
    private int currentPage = 0;
    private TabFragmentPagerAdapter pagerAdapter;

    /**
     * Default MMKV store, assigned in initView and read only by checkLocationPermission.
     */
    private MMKV mmkv;

    private void checkLocationPermission() {
        // The literal sits on the left of equals, so a missing (null) channel value just skips the
        // whole check.
        if ("huawei".equals(mmkv.decodeString("app_channel"))) {
            if(XXPermissions.isGranted(requireContext(), "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).checkLocationPermission();
                }
            } else {
                // If the user has not granted, a stored "reject_location" of true suppresses the
                // popup; confirming the popup calls onLocationPermissionGranted, which hands off
                // to MainActivity.
                if (!mmkv.decodeBool("reject_location")) {
                    new XPopup.Builder(getActivity())
                            .isDestroyOnDismiss(true)
                            .asConfirm("使用位置信息权限", "允许应用使用位置信息权限，应用于获取当前城市选择场馆", this::onLocationPermissionGranted)
                            .show();
                }
            }
        }
    }

    /**
     * Confirm callback of the popup; like the granted branch, it does nothing unless the host
     * activity is a MainActivity.
     */
    private void onLocationPermissionGranted() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkLocationPermission();
        }
    }

    private void onSearchClick(View v) {
        // isFastClick drops rapid repeat taps, and the null context check skips the launch when
        // the fragment is detached.
        if (!ClickThrottle.isFastClick() && getContext() != null) {
            SearchCourseActivity.start(getContext());
        }
    }

    public static UserBookFragment newInstance() {
        return new UserBookFragment();
    }

    private void initStatusBar() {
        getImmersionBar().statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        // Tab order fixes the indices selectTab uses: 0 is ClassBookFragment, 1 is
        // PersonalBookFragment.
        pagerAdapter.addTab(ClassBookFragment.newInstance(), getString(R.string.str_personal_book));
        pagerAdapter.addTab(PersonalBookFragment.newInstance(), getString(R.string.class_private_book));
        binding.viewpager.setAdapter(pagerAdapter);
        //设置缓存fragment最大个数
        binding.viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        // setupWithViewPager reads tab titles from the adapter, so it has to come after
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes and tab taps, not only with selectTab
                // calls.
                UserBookFragment.this.currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        mmkv = MMKV.defaultMMKV();
        binding.hLine.setVisibility(View.INVISIBLE);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.ivSearch.setOnClickListener(this::onSearchClick);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            checkLocationPermission();
            initStatusBar();
        }
    }

    /**
     * Covers show and hide through fragment transactions; only the status bar is restored here,
     * not the permission check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initStatusBar();
        }
    }

    /**
     * Page 0 is class booking, page 1 private booking; indices beyond the last page are ignored.
     */
    public void selectTab(int index) {
        // Example with two tabs: if currentPage is 1, index 1 returns at once; index 2 fails 2 <=
        // 1 and nothing happens.
        if (currentPage == index) return;
        if (index <= pagerAdapter.getCount() - 1) {
            binding.viewpager.setCurrentItem(index);
        }
    }
}
