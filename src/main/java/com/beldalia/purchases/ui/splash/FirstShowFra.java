/*
 * Shows one page of the first-launch intro. It loads a drawable resource into the full-screen
 * image through Glide and shows or hides the enter button, both driven by the arguments that
 * newInstance stores. Tapping the button routes the user by stored login state, company status and
 * member settings to the payment-password setup, main, other or login screen, then finishes the
 * host activity. onDestroyView clears the Glide request. Two helpers decode a resource scaled down
 * by a power of two toward a target size.
 */
package com.beldalia.purchases.ui.splash;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SFragment;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.pay.SettingPayPwsdActivity;
import com.beldalia.purchases.ui.self.OTherActivity;

/**
 * 加载闪屏
 */
public class FirstShowFra extends SFragment implements View.OnClickListener{
    /**
     * 加载的图片
     */
    ImageView mImageView;
    /**
     * 进入按钮
     */
    TextView mEnterBtn;

    /**
     * -1 means no image is loaded; position 0 hides the enter button and 1 shows it.
     */
    int resId = -1;

    int position = 1;
    @Override
    protected void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments come from newInstance; both reads fall back to the same defaults the fields
        // start with.
        resId = getArguments().getInt("resId", -1);
        position = getArguments().getInt("position", 1);
        View agentView = inflater.inflate(R.layout.fragment_first_show,
                container, false);
        mImageView = agentView.findViewById(R.id.load_bg_img);
        mEnterBtn = agentView.findViewById(R.id.enter_btn);
        mEnterBtn.setOnClickListener(this);
        // With the -1 default the image view keeps whatever the layout gives it.
        if (resId != -1) {
            Glide.with(mActivity)
                    .load(resId)
                    .crossFade()
                    .into(mImageView);
        }
        // Any position other than 0 or 1 leaves the button's visibility as the layout defines it.
        switch (position){
            case 0:
                mEnterBtn.setVisibility(View.GONE);
                break;
            case 1:
                mEnterBtn.setVisibility(View.VISIBLE);
                break;

        }

        return agentView;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Sets the page's mActivity, which onAttach sets again when the system recreates the page;
     * the Bundle carries only resid and pos.
     */
    public static FirstShowFra newInstance(FirstShowUi activity, int resid, int pos) {
        FirstShowFra firstShowFragment = new FirstShowFra();
        firstShowFragment.mActivity = activity;
        Bundle args = new Bundle();
        args.putInt("resId", resid);
        args.putInt("position", pos);
        firstShowFragment.setArguments(args);
        return firstShowFragment;
    }

    /**
     * 按钮监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_btn:
                Twings();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转
     */
    private void Twings() {
        // Only company_status "3" leads to the main or pay-password screen, "1" or "2" leads to
        // OTherActivity, and anything else, including the empty default, falls back to login.
        if (AppAppliction.applictions.islogin()) {
            String company_status = abApplication.until.getString("company_status", "");
            if(company_status.equals("3")){
                // Returns 1 only for member_type "3" with is_set "0".
                int isset =isSettingPwsd();
                if(isset==1){
                    // This branch starts the setup screen without finishAllExitActivity, so other
                    // activities stay open; only the host is finished below.
                    startActivity(new Intent(mActivity, SettingPayPwsdActivity.class));
                }else{
                    startActivity(new Intent(mActivity, MainUi.class));
                    AppManager.getInstance().finishAllExitActivity(MainUi.class);
                }
            }else if(company_status.equals("1")||company_status.equals("2")){
                startActivity(new Intent(mActivity, OTherActivity.class));
                AppManager.getInstance().finishAllExitActivity(OTherActivity.class);
            }else{
                startActivity(new Intent(mActivity, LoginActivity.class));
                AppManager.getInstance().finishAllExitActivity(LoginActivity.class);
            }
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
            AppManager.getInstance().finishAllExitActivity(LoginActivity.class);
        }
        // Runs after every branch, so the intro never stays on the back stack.
        mActivity.finish();
    }

    /**
     *0不需要 1需要
     * @return
     */
    private int isSettingPwsd(){
        String type =  abApplication.until.getString("member_type", "");
        String is_set =  abApplication.until.getString("is_set", "0");
        // Example: member_type "3" with no stored is_set reads the default "0" and returns 1;
        // is_set "1" returns 0.
        if(type.equals("3")&&is_set.equals("0")){
            return 1;
        }else{
            return 0;
        }
    }
    @Override
    public void onDestroyView() {
        // Cancels any pending load so Glide does not write into the view being torn down.
        Glide.clear(mImageView);
        super.onDestroyView();
    }

    /**
     * 按目标宽高采样解码图片资源
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                  int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // The second pass decodes real pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 计算sampling
     */
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        // Example: a 1000x2000 image with a 125x250 target gives halves of 500x1000; 1 becomes 2,
        // then 4, then 250 is not above 250, so 4 is returned and the decode is 250x500.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while (((halfHeight / inSampleSize) > reqHeight)
                    && ((halfWidth / inSampleSize) > reqWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
