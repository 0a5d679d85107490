/*
 * Shows the adshow layout and asks AppConnect to show its pop-up ad, then queues message 1 on an
 * AdshowHandler bound to this activity two seconds later. setupPopAdDialog keeps AppConnect's
 * pop-ad dialog and gives it a cancel listener holding this activity.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import cn.waps.AppConnect;

import com.tellefen.batteryrepairpro.R;
import com.umeng.analytics.MobclickAgent;

public class AdshowActivity extends BaseActivity {
	private Handler handler;
	Dialog popAdDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.adshow);
		AppConnect.getInstance(this).showPopAd(this);
		initHandler();
		// The handler is created just above, because this call would fail on a null field.
		handler.sendEmptyMessageDelayed(1, 2 * 1000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "showad");
	}

	private void initHandler() {
		handler = new AdshowHandler(this);
	}

	final void setupPopAdDialog() {
		popAdDialog = AppConnect.getInstance(this).getPopAdDialog();
		popAdDialog.setOnCancelListener(new AdshowCancelListener(this));
	}
}
