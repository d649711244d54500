/*
 * Hosts the first-launch intro as a ViewPager whose pages come from FirstShowAdapter, built with
 * the fragment manager and this activity. initData runs initView, which attaches the adapter,
 * keeps one page on each side of the current one in memory, and registers a page listener whose
 * callbacks are empty. initgroup fills viewGroup with a row of indicator dots, marking the first
 * with a different image.
 */
package com.beldalia.purchases.ui.splash;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.adapter.FirstShowAdapter;
import com.beldalia.purchases.base.SActivity;

/**
 * 闪屏
 *
 */
public class FirstShowUi extends SActivity {

    private boolean flag;

    /**
     * Number of indicator dots initgroup creates.
     */
    private int length = 3;
    private ImageView[] mImageViews = null;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;

    PagerAdapter mPgAdapter;


    @Override
    public void initData(Bundle mBundle) {
        initView();
    }

    private void initgroup() {
        // Clearing first means a repeat call replaces the dots instead of adding more.
        viewGroup.removeAllViews();
        mImageViews = new ImageView[length];
        // Each dot is dotHeight*2 wide and dotHeight tall, with margins in raw pixels rather
        // than dp.
        int dotHeight=(int)getResources().getDimension(R.dimen.dimen_17px);
        for(int i=0; i<mImageViews.length; i++) {
            ImageView mImageView = new ImageView(this);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(dotHeight*2,dotHeight);
            params.leftMargin=4;
            params.rightMargin=4;
            mImageView.setLayoutParams(params);
            mImageViews[i] = mImageView;
            // Only the first dot gets icon_huakuai2; nothing here changes the dot images when the
            // page changes.
            if(i==0) {
                mImageViews[i].setImageDrawable(getBitmap(R.mipmap.icon_huakuai2));
            }else {
                mImageViews[i].setImageDrawable(getBitmap(R.mipmap.icon_huakuai1));
            }
            viewGroup.addView(mImageViews[i]);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_first_show;
    }


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * 初始化ViewPager
     */
    private void initView() {
        mPgAdapter = new FirstShowAdapter(getSupportFragmentManager(),this);
        viewpager.setAdapter(mPgAdapter);
        // One page is kept alive on each side of the current one.
        viewpager.setOffscreenPageLimit(1);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
