/*
 * Hosts two tabs, venue data and sales data, in a ViewPager linked to a TabLayout.
 */
package com.obmevia.yoga.features.administrator;

import android.content.Context;
import android.content.Intent;

import com.obmevia.yoga.base.TabFragmentPagerAdapter;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityManagementSystemBinding;

public class ManagementSystemActivity extends TitleBarActivity<ActivityManagementSystemBinding> {

    private TabFragmentPagerAdapter tabAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ManagementSystemActivity.class));
    }

    @Override
    protected void initView() {
        // The adapter is built here and attached in initData, which relies on it already existing.
        tabAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        tabAdapter.addTab(VenueDataFragment.newInstance(), "场馆数据");
        tabAdapter.addTab(SalesDataFragment.newInstance(), "销售数据");
    }

    @Override
    protected void initData() {
        binding.viewpager.setAdapter(tabAdapter);
        // The offscreen limit equals the tab count, so both fragments stay created while switching
        // tabs.
        binding.viewpager.setOffscreenPageLimit(tabAdapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }
}
