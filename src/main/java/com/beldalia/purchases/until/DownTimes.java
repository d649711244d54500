/*
 * Wraps CountDownTimer to report remaining milliseconds to one listener: an immediate down report
 * with the full time, periodic down ticks, then finish with 0, or err with 0 on bad input. downs
 * counts toward 30 minutes after a seconds timestamp, while Downs1 counts a given number of
 * seconds. setListener must be called before either, since every path calls mListener. cansel
 * stops the running timer.
 */
package com.beldalia.purchases.until;

import android.os.CountDownTimer;

import java.util.Date;

public class DownTimes {
    CountDownTimer mDownTimer;
    public enum DownType {
        down,
        finish,
        err,
        }

    public interface DownTimesListener {
        void downListener(DownType type,long time);
        }
    public DownTimesListener mListener;
    public DownTimes setListener(DownTimesListener listener){
        this.mListener=listener;
        return this;
        }

    /**
     * start_time is a start time in seconds; the deadline is 30 minutes after it. Example: start
     * 1000 s gives 1,000,000 + 1,800,000 ms minus now. A past deadline or unparsable text reports
     * err with 0. The listener must be set first.
     */
    public DownTimes downs(String start_time,long countDown){
        try{
            // 30 minutes is 1,800,000 ms, which fits in int arithmetic before widening to long.
            long millis=1000*60*30;
            long time = Long.parseLong(start_time);
            time=(time*1000)+millis-new Date().getTime();
            if(time>0){
                mListener.downListener(DownType.down, time);
                // countDown is the tick interval in milliseconds passed to each onTick.
                mDownTimer=new CountDownTimer(time,countDown){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mListener.downListener(DownType.down, millisUntilFinished);
                        }
                    @Override
                    public void onFinish() {
                        mListener.downListener(DownType.finish, 0l);
                    }
                    };
                mDownTimer.start();
            }else{mListener.downListener(DownType.err,0l);}
        }catch (Exception e){
            mListener.downListener(DownType.err,0l);
        }
        return this;
        }

    /**
     * toal_time is a duration in seconds, for example "90" counts 90,000 ms. Zero, negative or
     * non-numeric text reports err with 0.
     */
    public DownTimes Downs1(String toal_time,long countDown){
        try{
            long time = Long.parseLong(toal_time);
            time=(time*1000);
            if(time>0){
                mListener.downListener(DownType.down, time);
                mDownTimer=new CountDownTimer(time,countDown){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mListener.downListener(DownType.down, millisUntilFinished);
                    }
                    @Override
                    public void onFinish() {
                        mListener.downListener(DownType.finish, 0l);
                    }
                };
                mDownTimer.start();
            }else{mListener.downListener(DownType.err,0l);}
        }catch (Exception e){
            mListener.downListener(DownType.err,0l);
        }
        return this;
    }


    /**
     * After cancel no further ticks or finish arrive, and nulling the field makes repeated calls
     * harmless.
     */
    public void cansel(){
        if(mDownTimer!=null){
            mDownTimer.cancel();
            mDownTimer=null;
            }
        }

    }
