/*
 * Sets up a screen with a share button and a feedback button and configures a UMSocialService
 * share controller. onCreate inflates the layout, syncs the FeedbackAgent and binds the buttons,
 * then runs three setup steps in order. Each later step passes new text and media to the same
 * socialService. initShareContent must run first because it creates socialService, which the other
 * two steps dereference.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.os.Bundle;
import android.widget.Button;

import com.tellefen.batteryrepairpro.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMYXHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWebPage;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.media.YiXinCircleShareContent;
import com.umeng.socialize.media.YiXinShareContent;

public class MainActivity extends BaseActivity 
{
	private Button shareButton;
	private Button feedbackButton;
	
	/**
	 * Assigned in initShareContent and null before it runs.
	 */
	UMSocialService socialService;
	FeedbackAgent feedbackAgent;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		feedbackAgent = new FeedbackAgent(this);
		feedbackAgent.sync();
		
		bindButtons();
		initShareContent();
		initSocialConfig();
		initYiXinShare();
	}
	
	private void bindButtons()
	{
		shareButton = findViewById(R.id.ym_share);
		shareButton.setOnClickListener(new ShareClickListener(this));
		
		feedbackButton = findViewById(R.id.ym_fb);
		feedbackButton.setOnClickListener(new FeedbackAgentClickListener(this));
	}
	
	private final String shareTitle = "喵呜颜文字分享";
	private final String shareText = "哈哈，喵呜颜文字，发现这字符表情应用超萌超有趣啊喂~";
	private String shareUrl = "http://zhushou.360.cn/detail/index/soft_id/853892?recrefer=SE_D_喵呜颜文字";
	/**
	 * 配置分享内容
	 */
	private void initShareContent()
	{
		// Looks up the service under the descriptor com.umeng.share; the later init methods reuse
		// this same object.
		socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		// 设置分享内容
		socialService.setShareContent(shareText);
		
		// 设置分享图片
		socialService.setShareMedia(new UMImage(this, R.drawable.ic_launcher));
		
		// 删除友盟API中默认的几个分享平台
		socialService.getConfig().removePlatform(
				SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS, SHARE_MEDIA.QZONE, 
				SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,  
				SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
	}
	
	/**
	 * 配置微信和微信朋友圈
	 */
	private void initSocialConfig()
	{
		// The same app id is given to both the WX and the WX circle platform setups below.
		String appId = "YOUR_WEIXIN_APP_ID";
		// 添加微信平台
		socialService.getConfig().supportWXPlatform(this, appId, "http://www.umeng.com/social")
				.setWXTitle("友盟社会化组件还不错-WXHandler...");
		UMImage image = new UMImage(this, "http://www.umeng.com/images/pic/banner_module_social.png");
		UMusic uMusic = new UMusic("http://sns.whalecloud.com/test_music.mp3");
		uMusic.setAuthor("demo_author");
		uMusic.setTitle("天籁之音");
		uMusic.setThumb(image);
		
		UMVideo video = new UMVideo("http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html");
		video.setTitle("友盟社会化组件视频");
		video.setThumb(image);

		// 设置分享文字
		socialService.setShareContent("友盟社会化组件还不错，让移动应用快速整合社交分享功能。www.umeng.com/social");
		
		// 添加微信朋友圈平台并设置朋友圈分享的标题
		socialService.getConfig().supportWXCirclePlatform(this, appId, "http://www.umeng.com/social")
				.setCircleTitle("友盟社会化组件还不错-CircleHandler...");
		
		// 监听分享结果
		socialService.getConfig().registerListener(new ShareResultListener(this));
	}
	
	/* 易信 */
	private void initYiXinShare()
	{
		String yxImageUrl = "http://www.umeng.com/images/pic/banner_module_social.png"; 
		String yxMusicUrl = "http://media.example/music/sample.mp3";
		String yxVideoUrl = "http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html";
	
		//设置图片 
		UMImage yxImage  = new UMImage(this,R.drawable.device);
		//初始化音乐资源
		UMusic uMusic = new UMusic(yxMusicUrl);
		uMusic.setTargetUrl(yxImageUrl);
		uMusic.setAuthor("蔡琴");
		
		uMusic.setThumb(new UMImage(this, R.drawable.test));
		uMusic.setTitle("反方向的钟"); 
	
		//初始化视频资源
		UMVideo uMVideo = new UMVideo(yxVideoUrl);
		uMVideo.setTitle("友盟社会化组件视频"); 
	
	
		//初始化title
		String yxTitle = "易信的title ";    
		String yxTargetUrl = "http://www.umeng.com";
		
		UMWebPage umWebPage = new UMWebPage("http://www.umeng.com");
		umWebPage.setTitle("友盟社会化分享-title");
		umWebPage.setDescription("友盟社会化组件还不错，让移动应用快速整合社交分享功能 - description");
		umWebPage.setThumb(new UMImage(this,"/mnt/sdcard/bigimage.jpg"));
	
		// Content for the YiXin platform: the title, target link and device image. The circle
		// content below gets the same three values.
		YiXinShareContent yi = new YiXinShareContent();
		yi.setTitle(yxTitle);
	
		yi.setTargetUrl(yxTargetUrl);
		yi.setShareMedia(yxImage);
	
		socialService.setShareMedia(yi);
		
		
	
		// 朋友圈
		YiXinCircleShareContent circleContent = new YiXinCircleShareContent();
		circleContent.setTitle(yxTitle);

		circleContent.setTargetUrl(yxTargetUrl);// 点击后跳转的目标页面

		circleContent.setShareMedia(yxImage);

 
	socialService.setShareMedia(circleContent);
	
	socialService.setShareContent("友盟社会化组件分享到易信,");


	// Turns off the loading dialog and sets the target URL before the handler is registered with
	// addToSocialSDK.
	UMYXHandler yxHandler = new UMYXHandler(this,"YOUR_YIXIN_APP_ID");
	yxHandler.enableLoadingDialog(false);
	yxHandler.setTargetUrl("http://www.umeng.com");

	yxHandler.addToSocialSDK();


	// A second handler, built with the extra true argument and registered the same way as the
	// first.
	UMYXHandler yxCircleHandler = new UMYXHandler(this,"YOUR_YIXIN_APP_ID",true);
	yxCircleHandler.addToSocialSDK();

	}
}
