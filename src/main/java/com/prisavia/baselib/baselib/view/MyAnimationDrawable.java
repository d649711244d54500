package com.prisavia.baselib.baselib.view;

import android.graphics.drawable.AnimationDrawable;

public class MyAnimationDrawable extends AnimationDrawable {
	private int framesLeft = 0;
	private AnimationEndListener listener;
	private boolean isRepeat = true;

	/**
	 * setRepeatCount(0), the default, keeps the animation looping with no end callback.
	 */
	public MyAnimationDrawable()
	{
		super();
	}

	public void run()
	{
		super.run();

		if(!isRepeat){
			// Counts down once for each frame advanced and stops once the count reaches 1, the
			// last frame of num full cycles, or passes it when those are a single frame.
			framesLeft--;

			if(framesLeft <= 1){
				super.unscheduleSelf(this);
				if(listener != null){
					listener.onEnd();
				}
			}
		}
	}
	
	public void setRepeatCount(int num) {
		if (num == 0) {
			isRepeat = true;
		} else {
			isRepeat = false;
			// For example, 2 cycles of a 5-frame animation give 10 frame steps.
			framesLeft = num * this.getNumberOfFrames();
		}
	}
	
	public void setAnimationEndListener(AnimationEndListener listener){
		this.listener = listener;
	}
	

	public interface AnimationEndListener{
		public void onEnd();
	}
}
