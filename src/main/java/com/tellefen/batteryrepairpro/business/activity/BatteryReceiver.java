/*
 * Reacts to battery-changed broadcasts for BatteryRepairActivity. It converts the raw voltage and
 * temperature extras, stores both as formatted strings in shared preferences and shows them in
 * their text views. The percent bar and text are updated only when the percent differs from the
 * last value saved under currentbattery. While the battery is charging, the charge icon fades from
 * the uncharged image to the charging one.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.BatteryManager;

import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.common.util.SpUtils;

class BatteryReceiver extends BroadcastReceiver
{
	final BatteryRepairActivity activity;
	
	BatteryReceiver(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if(Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
		{
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			
			int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
			// Millivolts to volts: a raw 4150 becomes 4.15 before it is formatted with the
			// activity's decimalFormat.
			double voltageVolts = voltage * 0.001;
			
			SpUtils.putString(activity.getApplicationContext(), "battery_voltage", activity.decimalFormat.format(voltageVolts));
			
			int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			// The extra is in tenths of a degree, so a raw 305 becomes 30.5.
			double temperatureCelsius = temperature * 0.1;
			SpUtils.putString(activity.getApplicationContext(), "battery_temperature", activity.decimalFormat.format(temperatureCelsius));
			
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
			// Integer division truncates: level 57 of scale 200 gives 5700 / 200 = 28.
			int batteryPercent = level * 100 / scale;
			
			// Comparing with the stored percent skips the bar animation when repeated broadcasts
			// carry the same value; because the default is 0, the first nonzero reading always
			// animates.
			if(SpUtils.getInteger(activity.getApplicationContext(), "currentbattery", 0) != batteryPercent)
			{
				// The low flag is passed for values up to 29; a reading of exactly 30 takes the
				// false branch.
				if(batteryPercent < 30)
				{
					activity.animateBatteryBar(batteryPercent, true);
				}
				else
				{
					activity.animateBatteryBar(batteryPercent, false);
				}
				
				if(activity.percentText != null)
					activity.percentText.setText(batteryPercent + "");
				SpUtils.putInt(activity.getApplicationContext(), "currentbattery", batteryPercent);
			}
			
			if(activity.voltageText != null)
				activity.voltageText.setText(activity.decimalFormat.format(voltageVolts) + "V");
			if(activity.temperatureText != null)
				activity.temperatureText.setText(activity.decimalFormat.format(temperatureCelsius) + "℃");
			
			if(status == BatteryManager.BATTERY_STATUS_CHARGING)
			{
				// A new two-layer TransitionDrawable is built for each charging broadcast, so each
				// one replays the 500 ms fade from the uncharge image to the charging one.
				TransitionDrawable td = new TransitionDrawable(new Drawable[]{activity.getResources().getDrawable(R.drawable.uncharge), activity.getResources().getDrawable(R.drawable.charging)});
				activity.chargeIcon.setImageDrawable(td);
				td.startTransition(500);
			}
			else
			{
				// 未充电时显示未充电图标
				activity.chargeIcon.setImageResource(R.drawable.uncharge);
			}
		}
	}
}
