/*
 * View click handler that opens the AppConnect feedback screen, using the AppConnect instance of
 * the BatteryRepairActivity it holds.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;

import cn.waps.AppConnect;

class FeedbackClickListener implements View.OnClickListener
{
	final BatteryRepairActivity activity;
	
	FeedbackClickListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onClick(View v) 
	{
		// 显示用户反馈
		AppConnect.getInstance(activity).showFeedback(activity);
	}
}
