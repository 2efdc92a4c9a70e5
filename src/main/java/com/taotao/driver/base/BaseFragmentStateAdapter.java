/*
 * Feeds a ViewPager from a list of ready fragments and a parallel list of titles.
 */
package com.taotao.driver.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public BaseFragmentStateAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The page count comes from the fragments list, so titles must have at least as many entries,
     * or this throws for the extra positions.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
