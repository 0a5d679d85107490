/*
 * Dispatches BatteryRepairActivity messages on the handler's thread, testing each code with a
 * separate if rather than an else-if. It shows or fills the progress layout, restores the start
 * layout when repair is done, colours the health score by band and posts a notification. On
 * msgLoadConfig it reads the adwall_score and busiCode online values, enables the start button and
 * schedules msgUpdateOffers two seconds later. msgUpdateOffers sets up the uninstall ad only when
 * canGetScore is 1, then refreshes the offer wall visibility.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.waps.AppConnect;

import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.common.config.AppConfig;
import com.tellefen.batteryrepairpro.common.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

class RepairMessageHandler extends Handler
{
	final BatteryRepairActivity activity;
	
	RepairMessageHandler(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		if(msg.what == activity.msgShowProgress)
		{
			activity.showProgressLayout();
		}
		
		if(msg.what == activity.msgUpdateProgress)
		{
			// Message msgUpdateProgress must carry an Integer in obj, or the unboxing fails.
			Integer progress = (Integer)msg.obj;
			activity.repairProgress.setProgress(progress);
			activity.progressText.setText(progress + "%");
		}
		
		if(msg.what == activity.msgRepairDone)
		{
			activity.switchToStartLayout();
			activity.startButton.setEnabled(true);
		}
		
		if(msg.what == activity.msgShowScore)
		{
			int repairScore = msg.arg1;
			// Message msgShowScore must carry a Boolean in obj and the score in arg1.
			boolean repairing = (Boolean)msg.obj;
			
			// Bands: below 60 is red, 60 to 79 is orange, and 80 and up is green; so 59 is red, 60
			// is orange and 80 is green.
			if(repairScore<60)
			{
				activity.healthText.setTextColor(activity.getResources().getColor(R.color.red));
				activity.healthLabelText.setTextColor(activity.getResources().getColor(R.color.red));
				// The warning animates in only while both the warning text and the circle progress
				// view are GONE, so it does not replay once shown.
				if(activity.healthWarningText.getVisibility() == View.GONE && activity.circleProgress.getVisibility()==View.GONE)
				{
					Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.layout_appear);
					// ResultAnimListener makes the warning visible in red when the animation
					// starts.
					anim.setAnimationListener(new ResultAnimListener(this));
					activity.healthWarningText.startAnimation(anim);	
				}
			}
			else if(repairScore>=60 && repairScore<80)
			{
				activity.healthText.setTextColor(activity.getResources().getColor(R.color.orange));
				activity.healthLabelText.setTextColor(activity.getResources().getColor(R.color.orange));
			}
			else
			{
				activity.healthText.setTextColor(activity.getResources().getColor(R.color.green));
				activity.healthLabelText.setTextColor(activity.getResources().getColor(R.color.green));
			}
			
			// Runs for every band, passing the Boolean taken from obj.
			activity.showNotification(repairing);
		}
		
		if(msg.what == activity.msgLoadConfig)
		{
			// A missing or empty adwall_score means a cost of 100 points; a missing busiCode means
			// 1, so points are charged by default.
			activity.adwallScore = StringUtils.isEmpty(MobclickAgent.getConfigParams(activity, "adwall_score")) ? 100 : Integer.parseInt(MobclickAgent.getConfigParams(activity, "adwall_score"));
			activity.canGetScore = StringUtils.isEmpty(MobclickAgent.getConfigParams(activity, AppConfig.busiCode)) ? 1 : Integer.parseInt(MobclickAgent.getConfigParams(activity, AppConfig.busiCode));
			activity.startButton.setEnabled(true);
			
			// The 2000 ms delay puts offer setup two seconds after the start button is enabled.
			activity.repairHandler.sendEmptyMessageDelayed(activity.msgUpdateOffers, 2000);
		}
		
		if(msg.what == activity.msgUpdateOffers)
		{
			// 代码形式监听卸载apk并弹出积分墙
			if(activity.canGetScore == 1)
			{
				// 卸载监听界面
				AppConnect.getInstance(activity).initUninstallAd(activity);
			}
			
			// 更新积分墙可见性
			activity.updateGetScoreVisibility();
		}
	}
}
