/*
 * Animation listener bound to a BatteryRepairActivity: when the health warning text's disappearing
 * animation ends, it takes that text out of the layout. Its start and repeat callbacks do nothing.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the health warning text once its disappear animation ends.
 */
class HealthHideListener implements Animation.AnimationListener
{
	final BatteryRepairActivity activity;
	
	HealthHideListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		//动画开始播放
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
		activity.healthWarningText.setVisibility(View.GONE);
		// Detaches the ended animation from the view that is now hidden.
		activity.healthWarningText.clearAnimation();
	}
}
