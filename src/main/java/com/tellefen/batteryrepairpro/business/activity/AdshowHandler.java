/*
 * Runs AdshowActivity messages on the handler's thread. Code 1 builds the pop ad dialog, and code
 * 2 dismisses that dialog if it exists and then finishes the activity; other codes are ignored.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.os.Handler;
import android.os.Message;

class AdshowHandler extends Handler
{
	final AdshowActivity activity;
	
	AdshowHandler(AdshowActivity ca)
	{
		activity = ca;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		switch (msg.what) 
		{
		// 处理开屏广告回调
			case 1:
				activity.setupPopAdDialog();
				break;
			case 2:
				// 退出消息
				if(activity.popAdDialog != null)
					activity.popAdDialog.dismiss();
				activity.finish();
				break;
			default:
				break;
		}
	}
}
