/*
 * Splash screen. onCreate loads the welcome layout, asks MobclickAgent to refresh the online
 * config and animates the logo and name. It then connects AppConnect with the configured id and
 * pid and prepares the pop ad. The connection with id and pid is made before getInstance(this) is
 * called for the pop ad.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.common.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseActivity
{
	LinearLayout logoLayout;
	TextView nameView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		MobclickAgent.updateOnlineConfig(this);
		
		initViews();
		
		// 与万普初始化链接
    	AppConnect.getInstance(AppConfig.wanpuId, AppConfig.wanpuPid, this);
    	// 初始化插屏广告
        AppConnect.getInstance(this).initPopAd(this);
	}
	
	private void initViews()
	{
		logoLayout = findViewById(R.id.welcome_logo);
		nameView = findViewById(R.id.welcome_name);
		
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.welcome_appear);
		anim.setAnimationListener(new WelcomeAnimationListener(this));
		logoLayout.startAnimation(anim);
		// One Animation instance, with its single WelcomeAnimationListener, is started on both
		// views.
		nameView.startAnimation(anim);
	}
}
