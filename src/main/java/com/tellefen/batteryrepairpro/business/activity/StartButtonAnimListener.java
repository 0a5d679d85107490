package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the start button while its appear animation runs and shows it at the end.
 */
class StartButtonAnimListener implements Animation.AnimationListener
{
	final BatteryRepairActivity activity;
	
	StartButtonAnimListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		// GONE while animating, so the button takes no clicks until onAnimationEnd shows it again.
		activity.startButton.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		//动画重复播放
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		//动画播放完毕
		activity.startButton.setVisibility(View.VISIBLE);
		// Removes the finished animation from the button.
		activity.startButton.clearAnimation();
	}
}
