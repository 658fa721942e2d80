/*
 * Runs the launch screen: a GIF plays, then a caption widens and fades in, and when that animation
 * ends, a first run or a changed version code opens WelcomeActivity while other runs ask
 * SplashInteractor to check for an update. Its success callback may show a remote splash image
 * with a five-second skip countdown. A failed request, a missing link or image URL, a failed image
 * load and the end of the countdown all lead to MainActivity. homeLink and the countdown fields
 * are shared between these callbacks and onDestroy.
 */
package com.sytetor.financing.lanuch;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.base.StepTitleBarActivity;
import com.sytetor.financing.entity.HomeLink;
import com.sytetor.financing.entity.VersionUpdate;
import com.sytetor.financing.main.StaticHelpContentActivity;
import com.sytetor.financing.splash.GifView;
import com.sytetor.financing.splash.SplashInteractor;
import com.sytetor.financing.start.welcome.WelcomeActivity;
import com.sytetor.financing.utils.DeviceInfo;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.utils.StatusBarCompat;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class LanuchActivity extends StepTitleBarActivity implements
		Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener,
		View.OnClickListener, SplashInteractor.ResponseListener {

	/**
	 * Holds the GIF and caption, and is hidden once the splash image has loaded.
	 */
	@InjectView(R.id.ll_lanuch)
	LinearLayout ll_lanuch;

	/**
	 * 欢迎页面的gif
	 */
	@InjectView(R.id.gif_lanuch)
	GifView gif_lanuch;

	/**
	 * 欢迎页面文字
	 */
	@InjectView(R.id.tv_lanuch_des)
	TextView tv_lanuch_des;

	/**
	 * 启动广告图片
	 */
	@InjectView(R.id.iv_splash)
	ImageView iv_splash;

	/**
	 * Skip button, shown only while the countdown runs, with the remaining seconds as its text.
	 */
	@InjectView(R.id.tv_leave_splash)
	TextView tv_leave_splash;

	/**
	 * 文字动画
	 */
	private ValueAnimator widthAnimator;

	/**
	 * 文字长度
	 */
	private float textWidth;

	/**
	 * Created last in onCreate with this activity as its listener, so its results arrive through
	 * onSuccess and onError. It is cancelled in onDestroy.
	 */
	private SplashInteractor splashInteractor;

	/**
	 * Set in onSuccess and possibly null. onClick reads it only after an image has loaded, and
	 * that load only starts when it is non-null.
	 */
	private HomeLink homeLink;

	/**
	 * 倒计时
	 */
	private int countdown = -1;

	/**
	 * 倒计时时间控制
	 */
	private Handler countdownHandler;

	/**
	 * 倒计时任务
	 */
	private Runnable countdownTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag is still set when the activity is created again in the same process, so
		// this branch can only run on a later creation.
		if (JiMeiApplication.forceUpdate
				&& XGPushManager.onActivityStarted(this) != null) {
			// finish() does not end this method, so a non-root instance still runs the rest of
			// onCreate.
			if (isTaskRoot())
				return;
			else
				finish();
		}

		// 判断应用是否已经启动
		if (!isTaskRoot()) {
			// A launcher MAIN intent reaching a non-root instance means the task is already
			// running, so finishing returns the user to it instead of stacking another launch
			// screen.
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}
		JiMeiApplication.forceUpdate = true;
		new StatusBarCompat.Builder(this).setMode(2).build().apply();
		setContentView(R.layout.activity_lanuch);
		ButterKnife.inject(this);
		initView();
		splashInteractor = new SplashInteractor(this, this);
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		// The stored value is cast to Boolean, so the preference must hold a Boolean or the
		// default false.
		JiMeiApplication.runTimeDisabled = (Boolean) Preference.getInstance()
				.get("handPassword", false);

		JiMeiApplication.releaseBuild = true;
		MobclickAgent.enableEncrypt(true);
		gif_lanuch.setMovieResource(R.raw.lanuch);

		Paint paint = new Paint();
		paint.setTextSize(ResUtil.getDimensionPixelSize(LanuchActivity.this,
				R.dimen.ts_lanuch_text));
		Rect textBound = new Rect();
		String txt = ResUtil.getString2(LanuchActivity.this,
				R.string.lanuch_new_jimei);
		paint.getTextBounds(txt, 0, txt.length(), textBound);

		// Adds 100 px to the measured caption width. For example, text 200 px wide animates to 300
		// px.
		textWidth = textBound.width() + 100;

		gif_lanuch.setmGifFinishListener(new GifView.GifFinishListener() {

			@Override
			public void onGifFinished() {
				// This runs only after the GIF finishes, and by then widthAnimator has been
				// assigned below.
				widthAnimator.start();
			}
		});

		widthAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
		widthAnimator.setDuration(1000);
		widthAnimator.addUpdateListener(this);
		widthAnimator.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so no key, back included, gets the base activity's
		// handling.
		return false;
	}

	@Override
	public void onAnimationStart(Animator arg0) {
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		String firstflag = (String) Preference.getInstance().get(
				"firstflag", "");

		int currentVersionCode = DeviceInfo.getVersionCode(this);
		// If no version code is stored, the current one is the default and the two compare equal.
		// This class writes only firstflag.
		int oldVersionCode = (Integer) Preference.getInstance().get(
				"versionCode", currentVersionCode);
		if (!"".equals(firstflag) && oldVersionCode == currentVersionCode) {
			// 不是第一次安装，检查有没有更新
			splashInteractor.checkUpdate();
		} else {
			// 是第一次安装或是升级了新版本,, 打开引导页面
			Preference.getInstance().put("firstflag", "true");
			openActivity(WelcomeActivity.class, true);
		}
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
	}

	/**
	 * 文字长度动态修改
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {

		float t = (Float) animation.getAnimatedValue();

		FrameLayout.LayoutParams ll_params = (FrameLayout.LayoutParams) tv_lanuch_des
				.getLayoutParams();
		// t goes from 0 to 1 over 1000 ms. With textWidth 300 and t 0.5, the width is 150 and the
		// alpha is 0.75.
		ll_params.width = (int) (t * textWidth);
		tv_lanuch_des.setLayoutParams(ll_params);
		tv_lanuch_des.setAlpha(0.5F + t / 2);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.tv_leave_splash:
			goToMain();
			break;
		// 点击图片跳转到链接指定的页面，并结束自身
		case R.id.iv_splash:
			// homeLink is non-null here, because this listener is only set after a successful
			// image load.
			if (!TextUtils.isEmpty(homeLink.getUrlContent())) {
				Intent intent = new Intent();
				intent.setClass(this, StaticHelpContentActivity.class);

				intent.putExtra("from", "splash");
				intent.putExtra("url_name", homeLink.getUrlName());
				intent.putExtra("url_content", homeLink.getUrlContent());
				intent.putExtra("colorFlag", 1);
				intent.putExtra("homeLink", homeLink);

				// The shareable flag arrives as a string, and only the exact text "true" becomes a
				// true extra.
				if ("true".equals(homeLink.getShareable())) {
					intent.putExtra("shareable", true);
				} else {
					intent.putExtra("shareable", false);
				}
				startActivity(intent);
				// 结束引导页，打开目标页
				finish();
			}

			break;
		default:
			break;
		}

	}

	/**
	 * 获取启动页成功
	 */
	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The image is cached unless both the stored and the new image id are non-empty and
		// differ. For example, stored "a" and new "b" stores "b" and loads with NO_CACHE.
		homeLink = new VersionUpdate(jsonObject).getStartup();
		if (homeLink != null && !TextUtils.isEmpty(homeLink.getImgUrl())) {
			String splashID = (String) Preference.getInstance().get(
					"splash_img_id", "");
			String versionID = homeLink.getImgId();
			String version = homeLink.getImgUrl();

			// 第一次加载启动页
			if (TextUtils.isEmpty(splashID)) {
				if (!TextUtils.isEmpty(versionID)) {
					Preference.getInstance().put("splash_img_id",
							versionID);
					loadSplashImage(version, true);
				} else {
					loadSplashImage(version, true);
				}
			} else {
				if (!TextUtils.isEmpty(versionID)) {
					if (splashID.equals(versionID)) {
						// 直接加载本地缓存
						loadSplashImage(version, true);
					} else {
						// 图片有了新的改变，和之前不同
						Preference.getInstance().put("splash_img_id",
								versionID);
						loadSplashImage(version, false);
					}
				} else {
					loadSplashImage(version, true);
				}
			}
		} else {
			// 直接跳转
			goToMain();
		}
	}

	/**
	 * 请求失败
	 */
	@Override
	public void onError() {
		goToMain();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (splashInteractor != null)
			splashInteractor.cancelRequests();
		// countdown stays at -1 until startCountdown runs, so the callbacks are removed only if a
		// countdown was ever started.
		if (countdownHandler != null && countdown >= 0) {
			countdownHandler.removeCallbacks(countdownTask);
		}
	}

	/**
	 * 跳转到主页
	 */
	private void goToMain() {
		openActivity(MainActivity.class, true);
	}

	/**
	 * The transition is set right after startActivity so it applies to this switch. isClose
	 * decides whether this screen stays in the back stack.
	 */
	public void openActivity(Class activity, boolean isClose) {
		startActivity(new Intent(this, activity));
		/**
		 * 添加切换动画
		 */
		overridePendingTransition(R.anim.activity_in_from_right,
				R.anim.activity_out_to_left);
		if (isClose)
			this.finish();
	}

	/**
	 * 加载启动页图片
	 */
	private void loadSplashImage(String url, boolean isCache) {
		if (!TextUtils.isEmpty(url)) {
			com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {

				@Override
				public void onSuccess() {
					iv_splash.setVisibility(View.VISIBLE);
					ll_lanuch.setVisibility(View.GONE);
					iv_splash.setOnClickListener(LanuchActivity.this);
					startCountdown();
				}

				@Override
				public void onError() {
					goToMain();
				}

			};
			// NO_CACHE makes Picasso skip its memory cache, both for reading and for storing, so a
			// changed image is fetched again.
			if (isCache)
				Picasso.with(this).load(url).into(iv_splash, callback);
			else
				Picasso.with(this).load(url).memoryPolicy(MemoryPolicy.NO_CACHE)
						.into(iv_splash, callback);
		} else {
			goToMain();
		}
	}

	/**
	 * 5s倒计时
	 */
	private void startCountdown() {
		// The label starts at 5. Each second it drops by one: 4, 3, 2, 1, and at 0 MainActivity
		// opens, about five seconds after the image appears.
		countdown = 5;
		countdownHandler = new Handler();
		countdownTask = new Runnable() {

			@Override
			public void run() {
				countdown--;
				if (countdown > 0) {
					// At one second left the skip button is disabled, so a click cannot start
					// MainActivity again just as the timer does.
					if (countdown == 1) {
						tv_leave_splash.setEnabled(false);
					}
					tv_leave_splash.setText("跳过" + countdown + "s");
					countdownHandler.postDelayed(this, 1000);
				} else {
					countdownHandler.removeCallbacks(this);
					goToMain();
				}
			}
		};
		tv_leave_splash.setVisibility(View.VISIBLE);
		tv_leave_splash.setText("跳过" + countdown + "s");
		tv_leave_splash.setOnClickListener(this);
		countdownHandler.postDelayed(countdownTask, 1000);
	}
}
