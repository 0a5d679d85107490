/*
 * Finishes the AdshowActivity whenever the dialog this listener is set on is cancelled.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.content.DialogInterface;

class AdshowCancelListener implements DialogInterface.OnCancelListener
{
	final AdshowActivity activity;
	
	AdshowCancelListener(AdshowActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		activity.finish();
	}
}
