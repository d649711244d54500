package com.prisavia.baselib.baselib.baseuntil;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * SMS-code countdown on the "get code" button: while counting the button is disabled, greyed and
 * shows the seconds left; at the end it is enabled again in its normal colour.
 */
public class MyCounttITime extends CountDownTimer {
    private TextView view;
    private int normalColor;
    private int downColor;

    /**
     * @param normalColorRes colour resource of the usable button
     * @param downColorRes   colour resource while counting down
     */
    public MyCounttITime(long millisInFuture, long countDownInterval, TextView view, Context context,
                         int normalColorRes, int downColorRes) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.normalColor = ContextCompat.getColor(context, normalColorRes);
        this.downColor = ContextCompat.getColor(context, downColorRes);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setTextColor(downColor);
        view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setTextColor(normalColor);
        view.setText("重新获取验证码");
    }
}
