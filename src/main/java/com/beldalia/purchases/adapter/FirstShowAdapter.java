/*
 * Feeds the three guide images to a ViewPager as FirstShowFra pages. getItem builds each page with
 * the hosting FirstShowUi.
 */
package com.beldalia.purchases.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldalia.purchases.R;
import com.beldalia.purchases.ui.splash.FirstShowFra;
import com.beldalia.purchases.ui.splash.FirstShowUi;

/**
 * 首次启动的引导页, 只有最后一页显示进入按钮。
 */
public class FirstShowAdapter extends FragmentPagerAdapter {
    private static final int[] PAGES = {R.mipmap.first_show1, R.mipmap.first_show2, R.mipmap.first_show3};
    private FirstShowUi activity;

    public FirstShowAdapter(FragmentManager fm, FirstShowUi activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The third argument is 1 only at the last index. With three images, position 2 gets 1 and
        // positions 0 and 1 get 0.
        return FirstShowFra.newInstance(activity, PAGES[position], position == PAGES.length - 1 ? 1 : 0);
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }
}
