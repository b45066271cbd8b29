/*
 * Serves a fixed list of tab fragments to a ViewPager by position.
 */
package com.android.chulinet.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Uses the user-visible-hint behaviour, which the lazy-loading tab fragments rely on.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held as given; the tab count is its size.
     */
    private final List<Fragment> mFragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance from the list; the pager calls this only when it holds no fragment
        // yet for that position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
