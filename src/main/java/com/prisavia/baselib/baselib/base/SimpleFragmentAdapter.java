package com.prisavia.baselib.baselib.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

/**
 * Pager adapter over fragments kept in a SparseArray whose keys are the page positions 0..n-1.
 */
public class SimpleFragmentAdapter extends FragmentPagerAdapter {
    private SparseArray<Fragment> fragments;

    public SimpleFragmentAdapter(FragmentManager fm, SparseArray<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
