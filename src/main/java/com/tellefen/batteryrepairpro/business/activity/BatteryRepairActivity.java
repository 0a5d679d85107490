/*
 * Main battery screen. onCreate resets repair flags in SpUtils, binds views, registers one
 * receiver for battery-changed broadcasts and another for three custom repair actions, reads the
 * "adwall_score" online value, and queues msgLoadConfig three seconds later. Repair state is
 * shared through SpUtils keys: startRepair writes "isrepairing", "progress" and "currentscore",
 * and onKeyDown, showNotification and initViews read them back. Package-visible fields and methods
 * can be reached by the helper listener, receiver and handler classes, each built with this
 * activity. Memory-based figures come from ActivityManager and the first line of /proc/meminfo.
 */
package com.tellefen.batteryrepairpro.business.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.tellefen.batteryrepairpro.R;
import com.tellefen.batteryrepairpro.business.view.risenumber.RiseNumberTextView;
import com.tellefen.batteryrepairpro.common.config.AppConfig;
import com.tellefen.batteryrepairpro.common.service.BatteryhealthService;
import com.tellefen.batteryrepairpro.common.service.CircleCountService;
import com.tellefen.batteryrepairpro.common.service.RepairService;
import com.tellefen.batteryrepairpro.common.util.DensityUtils;
import com.tellefen.batteryrepairpro.common.util.SpUtils;
import com.tellefen.batteryrepairpro.common.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

public class BatteryRepairActivity extends BaseActivity implements
		UpdatePointsNotifier {
	RiseNumberTextView percentText;
	private TextView capacityText;
	TextView voltageText;
	TextView temperatureText;
	private TextView circleText;
	RiseNumberTextView healthText;
	LinearLayout batteryBar;
	TextView healthLabelText;
	TextView healthWarningText;
	ProgressBar circleProgress;
	ImageView chargeIcon;

	LinearLayout startButton;
	ProgressBar repairProgress;
	TextView progressText;

	LinearLayout progressLayout;
	private int repairState = 1;

	Handler repairHandler;
	/**
	 * A single fixed id, so each showNotification call replaces the previous ongoing notification
	 * rather than adding another.
	 */
	public final int NOTIFICATION_ID = 31;

	public NotificationManager notificationManager;
	/**
	 * Holds the latest total reported to getUpdatePoints after the getPoints request made in
	 * onResume.
	 */
	public int points = 0;

	// 自定义消息码
	public final int msgShowProgress = 0x010101;
	public final int msgCode2 = 0x010102;
	public final int msgUpdateProgress = 0x010103;
	public final int msgRepairDone = 0x010104;
	public final int msgShowScore = 0x010105;
	public final int msgUpdateOffers = 0x010106;
	public final int msgLoadConfig = 0x010107;

	/**
	 * A value of 1 makes updateGetScoreVisibility show the get-score button; any other value hides
	 * it.
	 */
	int canGetScore = 0;
	private ImageView getScoreButton;
	private FeedbackAgent feedbackAgent;
	private ImageView feedbackButton;
	/**
	 * Defaults to 100 and is replaced in onCreate when the "adwall_score" online parameter is
	 * non-empty.
	 */
	int adwallScore = 100;

	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repair_main);
		// Writing 0 here before initViews means its isrepairing == 1 check always sees 0, so the
		// saved-progress layout is not restored on this create.
		SpUtils.putInt(getApplicationContext(), "isrepairing", 0);

		initViews();
		initHandler();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		SpUtils.putInt(getApplicationContext(), "currentbattery", 0);
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
		// state right after registering.
		registerReceiver(batteryReceiver, ifilter);
		// 注册修复相关广播接收者
		registerReceiver(repairReceiver, new IntentFilter("repair_action"));
		// The same receiver is registered with three separate filters; the one unregisterReceiver
		// call in onDestroy removes all of them.
		registerReceiver(repairReceiver, new IntentFilter("repairscore_action"));
		registerReceiver(repairReceiver, new IntentFilter("attenuation_action"));

		// 意见反馈初始化
		feedbackAgent = new FeedbackAgent(this);
		feedbackAgent.sync();

		// A non-empty value that is not an integer makes parseInt throw NumberFormatException
		// here.
		adwallScore = StringUtils.isEmpty(MobclickAgent.getConfigParams(this,
				"adwall_score")) ? 100 : Integer.parseInt(MobclickAgent
				.getConfigParams(this, "adwall_score"));

		// 检测更新
		UmengUpdateAgent.update(this);
		// initViews has just enabled the button; it is disabled again here, and msgLoadConfig is
		// queued 3 seconds later.
		startButton.setEnabled(false);
		repairHandler.sendEmptyMessageDelayed(msgLoadConfig, 3 * 1000);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// getPoints reports back through this activity's getUpdatePoints or getUpdatePointsFailed,
		// so points is refreshed on each resume.
		AppConnect.getInstance(this).getPoints(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppConnect.getInstance(this).close();
		unregisterReceiver(batteryReceiver);
		unregisterReceiver(repairReceiver);
	}

	private void initViews() {
		chargeIcon = findViewById(R.id.top_charge);
		percentText = findViewById(R.id.battery_precent);
		// 反馈按钮
		feedbackButton = findViewById(R.id.feedback);
		feedbackButton.setOnClickListener(new FeedbackClickListener(this));

		getScoreButton = findViewById(R.id.getscore);
		getScoreButton.setOnClickListener(new OffersClickListener(this));
		// 电池容量
		capacityText = findViewById(R.id.tv_battery_capacity);
		// 电池电压
		voltageText = findViewById(R.id.tv_battery_voltage);
		// 当前温度
		temperatureText = findViewById(R.id.tv_battery_temperature);
		// 累计循环次数
		circleText = findViewById(R.id.tv_battery_circle);
		// 当前健康度
		healthText = findViewById(R.id.tv_battery_health);
		// 电池bar
		batteryBar = findViewById(R.id.battery_bar);
		// 健康状态
		healthLabelText = findViewById(R.id.battery_health_txt1);
		// 健康状态
		healthWarningText = findViewById(R.id.battery_health_txt2);
		// 进度条
		circleProgress = findViewById(R.id.battery_progressbar_circle);
		circleProgress.setVisibility(View.GONE);
		// A stored value of 0 means "not yet computed". The count is then derived from memory use
		// and saved. If calcCircleCount itself returns 0, it is recomputed on the next create.
		if (SpUtils.getInteger(getApplicationContext(), "circlecount", 0) == 0) {
			int currentCount = calcCircleCount();
			circleText.setText(currentCount + "次");
			SpUtils.putInt(getApplicationContext(), "circlecount",
					currentCount);
		} else {
			int currentCount = SpUtils.getInteger(getApplicationContext(),
					"circlecount", 0);
			circleText.setText(currentCount + "次");
		}

		Intent countService = new Intent(this, CircleCountService.class);
		// Started on each initViews call.
		startService(countService);
		// 开始修复按钮
		startButton = findViewById(R.id.btn_start_repair);
		startButton.setEnabled(true);
		// 开始修复之后的布局
		progressLayout = findViewById(R.id.layout_progress);
		// 修复进度文本
		progressText = findViewById(R.id.tv_progress_precent);
		// 修复进度条
		repairProgress = findViewById(R.id.repair_progressbar);
		// 设置点击按钮监听器
		startButton.setOnClickListener(new ActivateClickListener(this));
		// 判断修复的进度
		if (SpUtils.getInteger(getApplicationContext(), "isrepairing", 0) == 1) {
			startButton.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
			int progress = SpUtils.getInteger(getApplicationContext(),
					"progress", 0);
			progressText.setText(progress + "%");

			repairProgress.setProgress(SpUtils.getInteger(
					getApplicationContext(), "progress", 0));
		}
		MobclickAgent.setOnlineConfigureListener(new ConfigDataListener(this));
	}

	private void initHandler() {

		repairHandler = new RepairMessageHandler(this);
	}

	/**
	 * The bar is moved, not resized: it starts a full width (256dp) off to the left and ends
	 * shifted left by the unfilled share. With percent 75, endpercent is 0.25 and endx is a
	 * quarter of the width to the left.
	 */
	void animateBatteryBar(double percent, boolean lowBattery) {

		if (batteryBar == null) {
			return;
		} else {
			// dp2px turns 256dp into pixels, so the travel distance matches the bar's width on any
			// screen density.
			int maxWidth = DensityUtils.dp2px(getApplicationContext(), 256);
			int startX = -maxWidth;
			double endpercent = 1 - percent / 100;
			int endx = (int) (-maxWidth * endpercent);
			TranslateAnimation animation = new TranslateAnimation(startX, endx,
					0.0f, 0.0f);
			// Without fill-after, the bar would jump back to its layout position once the
			// animation ends.
			animation.setFillAfter(true);
			animation.setDuration(1000);
			animation.setAnimationListener(new RepairAnimationListener(this,
					lowBattery));
			batteryBar.startAnimation(animation);
		}

	}

	void animateHealthScore(int endscore, boolean repairing) {
		// Saved before the animation starts, so startRepair and showNotification read the target
		// score rather than the value shown at that moment.
		SpUtils.putInt(getApplicationContext(), "currentscore", endscore);
		healthText.setNumber(endscore).setDuration(2000).start();
		// The end listener is given the final score and the repairing flag, so it can act on them
		// once the count-up finishes.
		healthText.setOnEnd(new RiseEndListener(this, endscore, repairing));
	}

	final void startRepair() {
		SpUtils.putString(getApplicationContext(), "lasthealthtime", "0");
		Intent healthService = new Intent(this, BatteryhealthService.class);
		startService(healthService);
		progressText.setText("0%");
		SpUtils.putInt(getApplicationContext(), "progress", 0);
		// Falls back to 35 when no score has been saved yet.
		int currentscore = SpUtils.getInteger(getApplicationContext(),
				"currentscore", 35);
		// Each missing health point costs 50 units. A score of 35 gives (100-35)*50 = 3250. A
		// score of 99 gives 50, which is below 100, so the score is forced to 90 and spantime to
		// 100. Scores of 100 or more also take that branch.
		int spantime = (100 - currentscore) * 5 * 10;
		if (spantime < 100) {
			SpUtils.putInt(getApplicationContext(), "currentscore", 90);
			spantime = 100;
		}

		Intent repairService = new Intent(this, RepairService.class);
		repairService.putExtra("spantime", spantime);
		startService(repairService);
		showProgressLayout();
		// Set only after both services have been started; onKeyDown uses this flag to choose
		// between the exit dialog and finish().
		SpUtils.putInt(getApplicationContext(), "isrepairing", 1);
		hideHealthWarning();
	}

	final void showProgressLayout() {
		// The start button is hidden at once, while the progress layout appears through the
		// layout_appear animation.
		startButton.setVisibility(View.GONE);
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.layout_appear);
		animation.setAnimationListener(new ProgressLayoutAnimListener(this));
		progressLayout.startAnimation(animation);
	}

	/**
	 * Both animations start together: the start button appears while the progress layout runs
	 * layout_disappear.
	 */
	final void switchToStartLayout() {
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.layout_appear);
		animation.setAnimationListener(new StartButtonAnimListener(this));
		startButton.startAnimation(animation);

		Animation animation1 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.layout_disappear);
		animation1.setAnimationListener(new ShowThenHideAnimListener(this));
		progressLayout.startAnimation(animation1);

	}

	private void hideHealthWarning() {
		Animation animation1 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.layout_disappear);
		animation1.setAnimationListener(new HealthHideListener(this));
		healthWarningText.startAnimation(animation1);

	}

	// 接收修复相关广播
	private BroadcastReceiver repairReceiver = new RepairActionReceiver(this);
	/**
	 * Shows at most one decimal place and drops a trailing zero, for example 4.0 as "4" and 3.86
	 * as "3.9".
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.#");

	public void showNotification(boolean repairing) {
		Intent intent0 = new Intent(Intent.ACTION_MAIN);
		intent0.addCategory(Intent.CATEGORY_LAUNCHER);
		// Points the launcher intent at this activity by joining the package name and the local
		// class name.
		ComponentName cn = new ComponentName(getPackageName(),
				getPackageName() + "." + getLocalClassName());
		intent0.setComponent(cn);
		intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent contentIntent = PendingIntent.getActivity(
				getApplicationContext(), 0, intent0, 0);
		Notification notification = new Notification();
		// Ongoing flag, so the user cannot clear the notification from the shade.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.icon = R.drawable.attention_icon;
		notification.when = System.currentTimeMillis();
		String title = repairing ? "正在进行电池修复" : "正在监控电池性能";
		String temperature = SpUtils.getString(getApplicationContext(),
				"battery_temperature");
		String voltage = SpUtils.getString(getApplicationContext(),
				"battery_voltage");
		// Falls back to a score of 30 here, while startRepair falls back to 35.
		String content = "健康度:"
				+ SpUtils.getInteger(getApplicationContext(), "currentscore",
						30) + "分  温度：" + temperature + "℃" + " 电压：" + voltage
				+ "V";
		notification.setLatestEventInfo(getApplicationContext(), title,
				content, contentIntent);
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// Replaces the stored total with the latest one rather than adding to it.
		points = pointTotal;
	}

	@Override
	public void getUpdatePointsFailed(String error) {

	}

	public void showGetPointsDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示:");
		// The required points shown come from adwallScore, which is 100 unless online config
		// overrides it.
		builder.setMessage("该功能为高级功能，需要" + adwallScore + "积分进行激活，请先获取积分~");
		builder.setPositiveButton("获取积分", new ScoreDialogClickListener(this));
		builder.setNegativeButton("取消", new DismissDialogClickListener(this));

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示:");
		builder.setMessage("退出应用会终止修复程序，建议最小化至后台~");
		builder.setPositiveButton("最小化", new MinimizeDialogClickListener(this));
		builder.setNegativeButton("退出", new ExitDialogClickListener(this));

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	// 拦截返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 修复中时提示用户，否则直接退出
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			// While a repair is flagged, Back opens the exit dialog instead of closing. The event
			// is consumed (true) in both branches.
			if (SpUtils.getInteger(getApplicationContext(), "isrepairing", 0) == 1) {
				showExitDialog();
			} else {
				finish();
			}
			return true;
		} else {
			// Key-up events and all other keys go to the default handling.
			return super.onKeyDown(keyCode, event);
		}

	}

	public void updateGetScoreVisibility() {

		String score = MobclickAgent.getConfigParams(this,
				AppConfig.marketKey);

		// An empty or missing market parameter leaves the button's visibility unchanged.
		if (!StringUtils.isEmpty(score)) {
			if (canGetScore == 1) {
				getScoreButton.setVisibility(View.VISIBLE);
			} else {

				getScoreButton.setVisibility(View.GONE);
			}
		}

	}
	
	
	
	/**
	 * Scales 500 by the used share of memory. With total 2048 MB and 512 MB available,
	 * 500*(1-0.25) = 375. If either figure is 0, it returns 500*0.25 = 125.
	 */
	public int  calcCircleCount(){        
		  long availableMemory=getAvailableMemoryMb(this);
	      long totalMemory=getTotalMemoryMb();
	      int count=500;
	      int score=0;
	      if (totalMemory==0 || availableMemory==0)
	      {
	          score =(int)(count*0.25);
	      }else{
	          score = (int)(count*(1-(double)availableMemory/(double)totalMemory));
	      }
	      return score;		  
	  }
	  /**
	   * Scales 35 by the free share of memory. With 1024 of 2048 MB free, (int)(35*0.5) = 17. Any
	   * result above 30 returns 29, while exactly 30 is returned as is. A zero reading gives 20.
	   */
	  public  int calcHealthScore(){
		  long availableMemory=getAvailableMemoryMb(this);
	      long totalMemory=getTotalMemoryMb();
	      int count=35;
	      int score=0;
	      if (totalMemory==0 || availableMemory==0)
	      {
	          score = 20;
	      }else{
	          score = (int)(count*((double)availableMemory/(double)totalMemory));
	      }
	      if (score>30)
	          return 29;
	      else
	          return score;
	  }
	
	public static long getAvailableMemoryMb(Context ctx) {
	    ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
	    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
	    activityManager.getMemoryInfo(mi);
	    // Bytes are converted to MB by integer division, so any remainder is dropped.
	    return mi.availMem/1024/1024;
	}

	/**
	 * 获取总物理内存并转换为MB
	 */
	public static long getTotalMemoryMb() {
	    // The first line of /proc/meminfo is the MemTotal line, in the form "MemTotal: <n> kB".
	    String path = "/proc/meminfo";
	    String firstLine = null;
	    BufferedReader br = null;
	    try {
	        // The reader is created with an 8-character buffer.
	        br = new BufferedReader(new FileReader(path),8);
	        String readline = br.readLine();
	        if(readline != null){
	        	firstLine = readline;
	        }
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally{
	    	// The reader is closed in finally, so it is released even when readLine throws.
	    	if(br != null){
	    		try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
	    }
	    // If the file could not be read, firstLine is still null here and indexOf throws
	    // NullPointerException.
	    int beginIndex = firstLine.indexOf(':');
	    int endIndex = firstLine.indexOf('k');
	    // Keeps the text between the colon and the first 'k', then trims it. For example,
	    // "MemTotal: 2048000 kB" gives "2048000".
	    firstLine = firstLine.substring(beginIndex + 1, endIndex).trim();

	  // kB to MB by integer division: 2048000/1024 = 2000.
	  return (Integer.parseInt(firstLine)/1024);
	}
	
	
}
