/*
 * Animation callbacks that make the activity's progress layout visible while an animation plays,
 * then hide it when the animation ends.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;
import android.view.animation.Animation;

class ShowThenHideAnimListener implements Animation.AnimationListener
{
	final BatteryRepairActivity activity;
	
	ShowThenHideAnimListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		activity.progressLayout.setVisibility(View.VISIBLE);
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
		activity.progressLayout.setVisibility(View.GONE);
		// Clearing after hiding removes the finished animation, so the view is not left holding
		// it.
		activity.progressLayout.clearAnimation();
	}
}
