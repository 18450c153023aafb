/*
 * Shows live content as three tabbed pages whose header colour follows hex strings posted on the
 * "LiveTabColorEvent" bus. isWhiteTheme picks dark text and icons for a white header and light
 * ones for any other colour. The "more" button opens a drop-down tab picker whose choice calls
 * selectTab. The hidden flag blocks colour updates and control popups while the fragment is
 * hidden, and each hidden change is posted back on the bus.
 */
package com.obmevia.yoga.features.main;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TabFragmentPagerAdapter;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentLiveBinding;
import com.obmevia.yoga.features.dialog.CommonControlManager;
import com.obmevia.yoga.features.live.LiveChildFragment;
import com.obmevia.yoga.features.live.LiveMasterFragment;
import com.obmevia.yoga.features.live.LiveReplayFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import popupwindow.TabSelectPopup;

/**
 * 直播
 */
public class LiveFragment extends TitleBarFragment<FragmentLiveBinding> implements View.OnClickListener {
    private TabFragmentPagerAdapter pagerAdapter;
    private int currentPage = 0;
    /**
     * Hex colour string, white by default. isWhiteTheme matches only four exact spellings, so
     * "#FFFFFF" counts as white but "#FFF" does not.
     */
    private String tabColor = "#FFFFFF";
    /**
     * Mirrors the last value passed to onHiddenChanged.
     */
    private boolean hidden = false;
    private TabSelectPopup popup;
    private CommonControlManager controlManager;

    /**
     * Text, indicator and icon follow the theme. The background uses the raw string, and an
     * unparseable string throws inside parseColor, which leaves the previous backgrounds in place.
     */
    private void applyTabColors() {
        if (isWhiteTheme()) {
            binding.tabLayout.setTabTextColors(getResources().getColor(R.color.text_CC), getResources().getColor(R.color.text33));
            binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.text_a2));
            binding.tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0);
        } else {
            binding.tabLayout.setTabTextColors(getResources().getColor(R.color.text_SRT66), getResources().getColor(R.color.white));
            binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
            binding.tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_more2, 0);
        }
        try {
            binding.tvMore.setBackgroundColor(Color.parseColor(tabColor));
            binding.tabLayout.setBackgroundColor(Color.parseColor(tabColor));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateControls() {
        // Popups are loaded only once the manager exists and the fragment is not hidden.
        if (controlManager == null || hidden) return;
        controlManager.loadPopups();
    }

    /**
     * The icon changes to an up arrow while the popup is open, and refreshMoreIcon restores the
     * arrow on dismiss.
     */
    private void showPopup() {
        if (isWhiteTheme()) {
            binding.tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_more_up, 0);
        } else {
            binding.tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_more_up2, 0);
        }
        // A new popup is built on each tap, using the current colour.
        popup = new TabSelectPopup(getContext(), tabColor);
        popup.setOnClickListener(this::selectTab);
        popup.showAsDropDown(binding.tabLayout);
        popup.setOnDismissListener(this::refreshMoreIcon);
    }

    private boolean isWhiteTheme() {
        return tabColor.equals("#FFFFFF") || tabColor.equals("#ffffff") || tabColor.equals("#ffffffff") || tabColor.equals("#FFFFFFFF");
    }

    private void onTabColorChanged(String tabColor) {
        // Values without "#" are ignored. While hidden, the colour is stored but the views and
        // status bar are not updated.
        if (tabColor.contains("#")) {
            this.tabColor = tabColor;
            if (hidden) return;
            applyTabColors();
            if (popup != null && popup.isShowing()) {
                // An open popup is recoloured so it matches the new header.
                popup.refreshColor(getContext(), tabColor);
            }
            applyStatusBarColor();
        }
    }

    private void refreshMoreIcon() {
        binding.tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isWhiteTheme() ? R.drawable.ic_more : R.drawable.ic_more2, 0);
    }

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    private void applyStatusBarColor() {
        // Same "#" check as onTabColorChanged, so the default or any accepted colour is passed to
        // the status bar.
        if (tabColor.contains("#")) {
            getImmersionBar()
                    .statusBarColor(tabColor)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    public void selectTab(int index) {
        // No range check; the index comes from the popup or from outside callers.
        if (currentPage == index) return;
        binding.viewpager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        // The observer is bound to this fragment's lifecycle, so events stop arriving once it is
        // destroyed.
        controlManager = new CommonControlManager(getContext());
        LiveEventBus.get("LiveTabColorEvent", String.class).observe(this, this::onTabColorChanged);
    }

    @Override
    protected void initView() {
        binding.tvMore.setOnClickListener(this);
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        // Tab order fixes the indices: 0 live, 1 master, 2 replay.
        pagerAdapter.addTab(LiveChildFragment.newInstance(0), getString(R.string.title_live));
        pagerAdapter.addTab(LiveMasterFragment.newInstance(), getString(R.string.title_live_master));
        pagerAdapter.addTab(LiveReplayFragment.newInstance(), getString(R.string.title_live_reply));
        binding.viewpager.setAdapter(pagerAdapter);
        binding.viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (pagerAdapter == null) return;
                // The tab is identified by comparing its title with the string resources to choose
                // an analytics event; a title that matches none sends no event.
                String title = (String) pagerAdapter.getPageTitle(position);
                if (title.equals(getString(R.string.title_live))) {
                    MobclickAgent.onEvent(getContext(), "yoga_live_tab1");
                } else if (title.equals(getString(R.string.title_live_reply))) {
                    MobclickAgent.onEvent(getContext(), "yoga_live_tab5");
                } else if (title.equals(getString(R.string.title_live_master))) {
                    MobclickAgent.onEvent(getContext(), "yoga_live_tab6");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            applyStatusBarColor();
        }
        // Runs on both show and hide; updateControls itself returns early while hidden.
        updateControls();
    }

    @Override
    public void onClick(View v) {
        showPopup();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (controlManager != null) {
            // Dismisses any control popup that is still showing when the view goes away.
            controlManager.dismissCurrent();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            applyStatusBarColor();
        }
        updateControls();
        // Posts the new hidden state to other bus listeners after the local state has been
        // updated.
        LiveEventBus.get("LiveFragmentHiddenEvent").post(hidden);
    }
}
