/*
 * Dialog button handler that only dismisses its dialog, so the activity stays open; the stored
 * activity is never read by onClick.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener
{
	final BatteryRepairActivity activity;
	
	DismissDialogClickListener(BatteryRepairActivity ba)
	{
		activity = ba;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// 取消退出
		dialog.dismiss();
	}
}
