/*
 * Handles the activate button. It rereads the online config flag under AppConfig.busiCode into the
 * activity's canGetScore, and a missing or empty value counts as 1. With 1, repair starts only
 * when the activity's points reach adwallScore, and those points are then spent through
 * AppConnect; otherwise the dialog for getting points opens. Any other flag value starts repair at
 * no cost.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.view.View;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.tellefen.batteryrepairpro.common.config.AppConfig;
import com.tellefen.batteryrepairpro.common.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/* 激活修复 */
class ActivateClickListener implements View.OnClickListener
{
	final BatteryRepairActivity activity;
	
	ActivateClickListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onClick(View v) 
	{
		// 判断是否需要扣积分
		activity.canGetScore = StringUtils.isEmpty(MobclickAgent.getConfigParams(activity, AppConfig.busiCode)) ? 1 : Integer.parseInt(MobclickAgent.getConfigParams(activity, AppConfig.busiCode));
		if(activity.canGetScore == 1)
		{
			int neededPoints = activity.adwallScore;
			// Equal points are enough: with 100 points and an adwallScore of 100, repair starts
			// and 100 points are spent.
			if(activity.points < neededPoints)
			{
				activity.showGetPointsDialog();
			}
			else
			{
				activity.startRepair();
				
	        	Toast.makeText(activity.getApplicationContext(), "激活成功,消耗:" + neededPoints + "积分~", Toast.LENGTH_SHORT).show();
	        	
	        	// 扣积分
	   			AppConnect.getInstance(activity).spendPoints(neededPoints, activity);
			}
		}
		else
		{
			activity.startRepair();
		}
	}
}
