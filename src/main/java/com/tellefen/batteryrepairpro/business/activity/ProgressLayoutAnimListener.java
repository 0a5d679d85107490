package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the progress layout while its appear animation runs and shows it at the end.
 */
class ProgressLayoutAnimListener implements Animation.AnimationListener
{
	final BatteryRepairActivity activity;
	
	ProgressLayoutAnimListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		// The layout stays GONE for the whole animation; only onAnimationEnd makes it VISIBLE, so
		// a visibility check before the end sees GONE.
		activity.progressLayout.setVisibility(View.GONE);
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
		activity.progressLayout.setVisibility(View.VISIBLE);
		// Clears the animation so the finished animation is not kept on the view.
		activity.progressLayout.clearAnimation();
	}
}
