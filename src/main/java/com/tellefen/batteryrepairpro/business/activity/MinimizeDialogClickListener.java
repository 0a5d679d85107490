/*
 * Dialog button handler that calls moveTaskToBack(true), which sends the whole task to the
 * background instead of finishing the activity.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.DialogInterface;

class MinimizeDialogClickListener implements DialogInterface.OnClickListener
{
	final BatteryRepairActivity activity;
	
	MinimizeDialogClickListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.moveTaskToBack(true);
	}
}
