/*
 * Receives online config data. When the JSON holds the AppConfig.busiCode key, its value is stored
 * in the activity's canGetScore, and an empty string means 1. A null object or a missing key
 * leaves canGetScore unchanged, and a JSONException is only printed.
 */
package com.tellefen.batteryrepairpro.business.activity;

import com.tellefen.batteryrepairpro.common.config.AppConfig;
import com.tellefen.batteryrepairpro.common.util.StringUtils;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

/* 配置文件数据回调 */
class ConfigDataListener implements UmengOnlineConfigureListener
{
	final BatteryRepairActivity activity;
	
	ConfigDataListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onDataReceived(JSONObject data) 
	{
		if(data != null)
		{
			if(data.has(AppConfig.busiCode))
			{
				try 
				{
					String key = data.getString(AppConfig.busiCode);
					activity.canGetScore = StringUtils.isEmpty(key) ? 1 : Integer.parseInt(key);
				}
				 catch (JSONException e)
				 {
					e.printStackTrace();
				 }
			}
		}
	}
}
