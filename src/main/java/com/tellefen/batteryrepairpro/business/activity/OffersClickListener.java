/*
 * View click handler that opens the AppConnect offer wall for the BatteryRepairActivity it holds;
 * unlike the score dialog, it logs no event.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;

import cn.waps.AppConnect;

class OffersClickListener implements View.OnClickListener
{
	final BatteryRepairActivity activity;
	
	OffersClickListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onClick(View v) 
	{
		// 显示积分墙
		AppConnect.getInstance(activity).showAppOffers(activity);
	}
}
