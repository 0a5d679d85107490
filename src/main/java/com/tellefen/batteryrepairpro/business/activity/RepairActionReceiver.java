/*
 * Steps the repair and health counters for BatteryRepairActivity from three broadcast actions,
 * keeping each counter in shared preferences between broadcasts. repair_action adds one to
 * progress, capped at 100, and posts msgRepairDone when it reaches 100. repairscore_action adds
 * one to currentscore, also capped at 100. attenuation_action only redisplays the stored score.
 * Score changes reach RepairMessageHandler as msgShowScore messages.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.tellefen.batteryrepairpro.common.util.SpUtils;

class RepairActionReceiver extends BroadcastReceiver
{
	final BatteryRepairActivity activity;
	
	RepairActionReceiver(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if(intent.getAction().equals("repair_action"))
		{
			int progress = SpUtils.getInteger(activity.getApplicationContext(), "progress", 0) + 1;
			
			// With the cap, a broadcast that arrives after completion keeps progress at 100, so
			// msgRepairDone is sent again for each such broadcast.
			if(progress > 100)
				progress = 100;
			
			SpUtils.putInt(activity.getApplicationContext(), "progress", progress);
			
			activity.repairProgress.setProgress(progress);
			activity.progressText.setText(progress + "%");
			
			if(progress == 100)
			{
				activity.repairHandler.sendEmptyMessage(activity.msgRepairDone);
				
				if(activity.circleProgress != null)
					activity.circleProgress.setVisibility(View.GONE);
			}
		}
		
		if(intent.getAction().equals("repairscore_action"))
		{
			// The default of 30 is the starting score, so the first broadcast shows 31.
			int currentscore = SpUtils.getInteger(activity.getApplicationContext(), "currentscore", 30)+1;
			if(currentscore > 100)
			{
				currentscore = 100 ;
			}
			
			activity.healthText.setText(currentscore + "");
			SpUtils.putInt(activity.getApplicationContext(), "currentscore", currentscore);
			
			Message msgResult = new Message();
			msgResult.what = activity.msgShowScore;
			// obj tells the handler whether repair is still running: true below 100 and false once
			// the score is 100.
			msgResult.obj = currentscore != 100;
			msgResult.arg1 = currentscore;
			activity.repairHandler.sendMessage(msgResult);
		}
		
		if(intent.getAction().equals("attenuation_action"))
		{
			int currentscore = SpUtils.getInteger(activity.getApplicationContext(), "currentscore", 30);
			
			activity.healthText.setText(currentscore + "");
			
			if(currentscore < 60)
			{
				Message msgResult = new Message();
				msgResult.what = activity.msgShowScore;
				msgResult.obj = false;
				// arg1 is set to 60 rather than the stored score, so the handler colours the text
				// orange even when the score is lower.
				msgResult.arg1 = 60;
				activity.repairHandler.sendMessage(msgResult);
			}
		}
	}
}
