/*
 * Launch screen that starts a five-second countdown, loads the start image as the background, asks
 * the server for version info through Splashp, and resets several stored flags. When the timer
 * ends, toWings routes a first launch to FirstShowUi; later launches go by login state, company
 * status and member settings, as the intro's enter button does. A back press cancels the timer and
 * closes without routing. setInfos is the callback through which Splashp stores version info and a
 * download type on the application object.
 */
package com.beldalia.purchases.ui.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.pay.SettingPayPwsdActivity;
import com.beldalia.purchases.ui.self.OTherActivity;

import java.util.Map;

public class SplashUi extends SActivity {

    @BindView(R.id.splash_img)
    ImageView splash_img;
    @Override
    public void initData(Bundle mBundle) {
        // The timer starts before the version request, so routing does not wait for the server's
        // answer.
        mDownTimer.start();
        // The image is set as the background, not the source, which is what
        // releaseImageViewResouce later reads.
        Glide.with(this).load(R.mipmap.start).centerCrop().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                splash_img.setBackgroundDrawable(resource);
            }
        });


        mSplashp = new Splashp(this);
        mSplashp.getVersion();
        // Both counters are reset on every launch.
        UpdataContent.instance().main = 0;
        UpdataContent.instance().shops = 0;
        AppAppliction.applictions.until.putS("new_afterse_toast", "0").commit();//消除after的弹窗云
        AppAppliction.applictions.until.putS("is_load_refual", "0").commit();//是否处于下拉刷新状态

        AppAppliction.applictions.until.putString("custom_json","");

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A splash made anew (a rotation) starts its own timer; this one would navigate again.
        mDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Runs 5000 ms in all; ticks every 1000 ms do nothing, and only onFinish acts.
     */
    CountDownTimer mDownTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            toWings();
        }
    };


    Splashp mSplashp;

    /**
     * 跳转
     */
    void toWings() {
        // Cancelling here means an early call to toWings stops the timer from routing a second
        // time.
        mDownTimer.cancel();
        boolean is_first = abApplication.until.getBoolean("is_first", true);
        if (is_first) {
            // Cleared before the intro starts, so later launches skip it.
            abApplication.until.putBoolean("is_first", false);
            startActivity(new Intent(SplashUi.this, FirstShowUi.class));
        } else {
            if (abApplication.islogin()) {
                String company_status = abApplication.until.getString("company_status", "");
                // Only "3" reaches the main or pay-password screen, "1" or "2" reaches
                // OTherActivity, and any other value, including empty, goes to login.
                if (company_status.equals("3")) {
                   int isset=isSettingPwsd();
                    if(isset==1){
                        startActivity(new Intent(SplashUi.this, SettingPayPwsdActivity.class));
                    }else{
                        startActivity(new Intent(SplashUi.this, MainUi.class));
                        AppManager.getInstance().finishAllExitActivity(MainUi.class);
                    }
                }  else if(company_status.equals("1")||company_status.equals("2")){
                    startActivity(new Intent(SplashUi.this, OTherActivity.class));
                    AppManager.getInstance().finishAllExitActivity(OTherActivity.class);
                } else {
                    startActivity(new Intent(SplashUi.this, LoginActivity.class));
                    AppManager.getInstance().finishAllExitActivity(LoginActivity.class);
                }
            } else {
                startActivity(new Intent(SplashUi.this, LoginActivity.class));
                AppManager.getInstance().finishAllExitActivity(LoginActivity.class);
            }
        }
        // Releases the background load before the activity closes.
        if (null != splash_img)
            Glide.clear(splash_img);
        finish();
    }

    /**
     *0不需要 1需要
     * @return
     */
    private int isSettingPwsd(){
        String type =  abApplication.until.getString("member_type", "");
        String is_set =  abApplication.until.getString("is_set", "0");
        // Example: member_type "3" and no stored is_set gives the default "0", so setup is
        // required and 1 is returned.
        if(type.equals("3")&&is_set.equals("0")){
            return 1;
        }else{
            return 0;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first ACTION_DOWN of back acts, so held or repeated key events do not run the
        // close steps again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                mDownTimer.cancel();
                if (null != splash_img)
                    Glide.clear(splash_img);
                finish();
            }
        }
        return false;
    }

    public void setInfos(Map<String, Object> map) {
        if (map != null) {
            // Appending "" turns a missing value into the text "null", which falls to the else
            // branch.
            String dialog_type = map.get("dialog_type") + "";
            if (dialog_type.equals("1")) {
                // Only dialog_type "1" keeps the version map, with down_type "1"; every other case
                // clears it and sets "3".
                AppAppliction.applictions.versioninfo = (Map) map.get("version");
                AppAppliction.applictions.down_type = dialog_type + "";
            } else {
                AppAppliction.applictions.versioninfo = null;
                AppAppliction.applictions.down_type = "3";
            }
        } else {
            AppAppliction.applictions.versioninfo = null;
            AppAppliction.applictions.down_type = "3";
        }
    }

    /**
     * 释放背景图片内存
     *
     * @param imageView
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null)
            return;
        Drawable drawable = imageView.getBackground();
        // Only a BitmapDrawable background whose bitmap has not already been recycled is freed.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bmpDraw = (BitmapDrawable) drawable;
            Bitmap bmp = bmpDraw.getBitmap();
            if (bmp != null && !bmp.isRecycled())
                bmp.recycle();
        }
    }
}
