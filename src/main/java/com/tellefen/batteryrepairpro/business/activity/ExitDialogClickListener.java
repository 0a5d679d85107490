/*
 * Dialog button handler that finishes the BatteryRepairActivity it was built with, whichever
 * button index is passed.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener
{
	final BatteryRepairActivity activity;
	
	ExitDialogClickListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
