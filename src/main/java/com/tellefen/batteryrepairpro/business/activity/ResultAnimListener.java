/*
 * Animation callbacks for the health warning text, reached through the RepairMessageHandler's
 * activity. When the animation starts, the warning becomes visible in red; when it ends, the
 * finished animation is cleared from the view. Repeats do nothing.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;
import android.view.animation.Animation;

import com.tellefen.batteryrepairpro.R;

class ResultAnimListener implements Animation.AnimationListener
{
	final RepairMessageHandler handler;
	
	ResultAnimListener(RepairMessageHandler rh)
	{
		handler = rh;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		handler.activity.healthWarningText.setVisibility(View.VISIBLE);
		handler.activity.healthWarningText.setTextColor(handler.activity.getResources().getColor(R.color.red));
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
		handler.activity.healthWarningText.clearAnimation();
	}
}
