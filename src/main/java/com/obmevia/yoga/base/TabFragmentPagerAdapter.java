/*
 * Keeps two parallel lists, fragments and their titles, for a ViewPager. addTab appends to both
 * and notifies the pager; getItem and getPageTitle index them by position.
 */
package com.obmevia.yoga.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager pages, each a fragment with the title its tab shows. Only the current page is
 * resumed, so a TitleBarFragment page hears onVisibilityChanged when it is selected.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabFragmentPagerAdapter(@NonNull FragmentManager fragmentManager) {
        // With this behaviour, pages that are not current are held at STARTED, so their onResume
        // and onPause mark when they are selected.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
