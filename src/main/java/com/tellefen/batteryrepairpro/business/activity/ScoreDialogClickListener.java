/*
 * Dialog button handler that logs the score_open event, dismisses the dialog and then opens the
 * AppConnect offer wall; the event is recorded before anything is shown.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.DialogInterface;

import cn.waps.AppConnect;

import com.umeng.analytics.MobclickAgent;

class ScoreDialogClickListener implements DialogInterface.OnClickListener
{
	final BatteryRepairActivity activity;
	
	ScoreDialogClickListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// 手动显示推荐列表
		MobclickAgent.onEvent(activity, "score_open");
		dialog.dismiss();
		AppConnect.getInstance(activity).showAppOffers(activity);
	}
}
