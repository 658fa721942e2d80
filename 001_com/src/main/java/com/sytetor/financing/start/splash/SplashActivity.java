/*
 * Runs the launch screen. It first filters out push-click launches and repeated launcher starts,
 * then loads a few cached flags, asks for storage and phone permissions to start the SDK, and
 * three seconds later has the presenter fetch splash data. The result returns through
 * onSplashLoaded, which asks for storage access, sets up or clears the skin package, and then
 * decides whether a cover image is shown. A shown cover gets a tap-through link and a five-step
 * countdown. The countdown, the skip button, load failures and request errors all end in
 * goToNextPage, and the shared leftSplash flag lets only the first exit navigate.
 */
package com.sytetor.financing.start.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding2.view.RxView;
import com.sytetor.core.base.BaseActivity;
import com.sytetor.core.base.BaseHelperUtil;
import com.sytetor.core.base.BaseModel;
import com.sytetor.core.base.BasePresenter;
import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.core.glideext.GlideApp;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.util.AppInfoUtil;
import com.sytetor.core.util.FileUtil;
import com.sytetor.core.util.StatusBarCompatUtil;
import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.R;
import com.sytetor.financing.bean.common.HomeLink;
import com.sytetor.financing.bean.start.splash.SplashResult;
import com.sytetor.financing.common.activity.StaticWebActivity;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.app.JmAppParams;
import com.sytetor.financing.common.skinframe.DownLoadSkinService;
import com.sytetor.financing.common.skinframe.sp.SkinSpUtil;
import com.sytetor.financing.common.util.RxViewUtil;
import com.sytetor.financing.start.MainActivity;
import com.sytetor.financing.start.welcome.WelcomeActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 * 1：如果点击了推送消息，则需先跳过Splash
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel>
		implements SplashContact.View {

	@BindView(R.id.iv_splash)
	ImageView iv_splash;

	@BindView(R.id.tv_leave_splash)
	TextView tv_leave_splash;

	/**
	 * Startup entry from the splash result, kept as a field so the cover tap handler can read its
	 * link, title and share flag after the image has loaded.
	 */
	private HomeLink homeLink;

	/**
	 * Set once the screen has navigated away, by goToNextPage or by the cover tap, so later timers
	 * and clicks do nothing.
	 */
	private boolean leftSplash;

	protected SplashModel newModel() {
		return new SplashModel();
	}

	protected SplashPresenter newPresenter() {
		return new SplashPresenter();
	}

	@Override
	protected BaseModel createModel() {
		return newModel();
	}

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	protected void doBeforeSetContentView() {
		//处理推送消息点击.如果是点击推送消息启动的，则需要跳转到相应的页面
		if (JmAppParams.getInstance().appStarted) {
			XGPushClickedResult xgPush = XGPushManager.onActivityStarted(this);
			//从标志位判断，是点击推送消息启动的app
			String from = getIntent().getStringExtra("splash_from");
			if (xgPush != null || (!StrOperationUtil.isEmpty(from) && "from_notification_click".equals(from))) {

				// As the root of its task nothing else is showing, so the splash returns early and
				// keeps its normal flow instead of finishing.
				if (isTaskRoot()) {
					return;
				}

				// A launch flagged only by the splash_from extra carries no push payload, so it
				// just finishes without opening another page.
				if (xgPush != null) {
					String customContent = xgPush.getCustomContent();//自定义key/value
					Intent intent1 = JmAppFuntion.getPushClickIntent(this, customContent);
					startActivity(intent1);
				}
				finish();
			}
		}

		// A non-root splash started with MAIN and LAUNCHER sits on top of an existing task;
		// finishing it returns the user to that task instead of restarting the app.
		if (!isTaskRoot()) {
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}
		// Marks the process as started so later launches through this screen go through the
		// push-click check above.
		JmAppParams.getInstance().appStarted = true;

	}

	@Override
	protected void onResume() {
		super.onResume();
		//设置状态栏样式
		new StatusBarCompatUtil.Builder(this).setSupportType(2).builder().apply();
	}

	@Override
	protected void initModel() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void initPresenter() {
		mPresenter.setMV(mModel, this);
	}

	@Override
	public void initView() {
		//从缓存中获取一次手势密码的状态（开启还是关闭）（将数据缓存到内存中）
		JmAppParams.getInstance().gesturePasswordOpen = (Boolean) CacheCoreFactory.getPreferenceCache(this).load(Boolean.class, "gesture_password");
		JmAppParams.getInstance().splashStarted = true;
	}

	@Override
	protected void extraInit() {
		super.extraInit();

		//3秒后请求开屏页信息
		mRxManager.add(Observable.timer(3000L, TimeUnit.MILLISECONDS)
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) {
						requestSplash();
					}
				}));

		checkPermissions();
	}

	//检查存储和电话权限
	private void checkPermissions(){
		PackageManager pkgManager = getPackageManager();
		boolean sdCardWritePermission = pkgManager.checkPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
		boolean phoneSatePermission = pkgManager.checkPermission(
				Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
		// Storage write is only required from API 23 on, phone state at every level; if either is
		// missing, both are requested. For example, on API 22 with phone state granted, the SDK
		// starts at once.
		if(((Build.VERSION.SDK_INT >= 23) && !sdCardWritePermission) || !phoneSatePermission){
			requestStoragePermission();
		}else{
			onPermissionsReady();
		}
	}

	@SuppressLint("CheckResult")
	private void requestStoragePermission(){
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions
				.requestEach(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
				.subscribe(new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) {
						// requestEach emits one result per permission in the order asked, so the
						// phone state result comes last and the SDK is started once after both
						// answers, granted or not.
						boolean last = Manifest.permission.READ_PHONE_STATE.equals(permission.name);
						if (permission.granted) {
							if (last) onPermissionsReady();
						} else if (permission.shouldShowRequestPermissionRationale) {
							PrintLog.d("rxPermission", permission.name + " is denied. More info should be provided.");
							PrintLog.e("rxPermission", "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some functions will not work");
							if (last) onPermissionsReady();
						} else {
							PrintLog.d("rxPermission", permission.name + " is denied.");
							PrintLog.e("rxPermission", "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some functions will not work");
							if (last) onPermissionsReady();
						}
					}
				});

	}

	private void onPermissionsReady(){
		// The SDK is initialized before the account is bound to the phone number cached under
		// currentPhone.
		JmAppFuntion.initSdk(this);
		String currentPhone = (String) CacheCoreFactory.getPreferenceCache(mContext).load(String.class, "currentPhone");
		JmAppFuntion.bindAccount(mContext, currentPhone);
	}

	/**
	 * 启动页
	 */
	private void requestSplash() {
		mPresenter.requestSplash();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;

		return false;
	}


	@Override
	public void onSplashLoaded(final SplashResult splashResult) {
		// Skin handling is chained in front of the cover, so the splash result is only acted on
		// after the storage permission dialog is answered.
		PrintLog.e("requestSplashSuccess", splashResult.toString());

		//下载皮肤包
		requestSkinPermission(splashResult);
	}

	/**
	 * 根据SplashResult来处理开屏页来源
	 *
	 * @param splashResult result
	 */
	private void handleSplashResult(SplashResult splashResult) {

		homeLink = splashResult.getStartup();
		// A cover is only considered when startup exists and has a cover URL; otherwise the screen
		// moves on directly.
		if (homeLink != null && !TextUtils.isEmpty(homeLink.getCover())) {
			// 直接读本地缓存
			String iconLocal = (String) CacheCoreFactory.getPreferenceCache(this).load(String.class, "splash_img_id");
			String icon = homeLink.getIcon();
			final String coverUrl = homeLink.getCover();
			// With nothing stored and no icon there is no identity to remember, so the splash is
			// skipped even though a cover URL exists.
			if (TextUtils.isEmpty(iconLocal)) { // 缓存为空，即第一次安装或被清空了缓存
				if (!TextUtils.isEmpty(icon)) {
					CacheCoreFactory.getPreferenceCache(this).save("splash_img_id", icon);
					loadCover(coverUrl, true);
				} else {
					goToNextPage();
				}
			} else {
				if (!TextUtils.isEmpty(icon)) {
					if (iconLocal.equals(icon)) {
						// 直接读本地缓存
						loadCover(coverUrl, true);
					} else {
						// Example: stored "a", server sends "b". Then "b" is saved and the cover
						// is fetched with the disk cache off, so an older image for the same URL
						// is not shown.
						CacheCoreFactory.getPreferenceCache(this).save("splash_img_id", icon);
						// 图片已更换，需要重新下载
						loadCover(coverUrl, false);
					}
				} else {
					// 直接读本地缓存
					loadCover(coverUrl, true);
				}
			}
		} else {
			goToNextPage();
		}

	}

	/**
	 * 处理开屏页展示，加载成功后开启定时器
	 *
	 * @param coverUrl 开屏页图片地址
	 */
	private void loadCover(String coverUrl, boolean cache) {
		if (!TextUtils.isEmpty(coverUrl)) {
			SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {

				@Override
				public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
					// The tap handler and countdown are only armed once the image is on screen, so
					// a failed load never shows the skip button.
					iv_splash.setImageDrawable(resource);
					// 跳转到目标页
					setupJumpClick();
					startCountdown();
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable) {
					//如果加载失败，直接进入下一页
					goToNextPage();
				}
			};
			// cache=false turns off Glide's disk cache for this load; the default strategy may
			// serve a copy already on disk.
			if (cache) {
				GlideApp.with(this)
						.load(coverUrl)
						.into(target);
			} else {
				GlideApp.with(this)
						.load(coverUrl)
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.into(target);
			}
		} else {
			goToNextPage();
		}
	}

	/**
	 * 设置跳转页监听
	 */
	private void setupJumpClick() {
		RxViewUtil.clicks(mRxManager, iv_splash, new Consumer<Object>() {
			@Override
			public void accept(Object o) {
				// Taps do nothing when the startup entry has no URL.
				if (homeLink != null && !TextUtils.isEmpty(homeLink.getUrl())) {

					Bundle bundle = new Bundle();
					bundle.putString("from", "splash");
					bundle.putString("url_name", homeLink.getTitle());
					bundle.putString("url_content", homeLink.getUrl());
					bundle.putInt("colorFlag", 1);
					bundle.putSerializable("homeLink", homeLink);
					// shareable arrives as text; only exactly "true" enables sharing, and any
					// other value, null included, gives false.
					if ("true".equals(homeLink.getShareable())) {
						bundle.putBoolean("shareable", true);
					} else {
						bundle.putBoolean("shareable", false);
					}
					if (mHelperUtil != null && mHelperUtil instanceof BaseHelperUtil) {
						// leftSplash is set before the web page opens, so the countdown still
						// running completes without also sending the user to the main or welcome
						// page.
						leftSplash = true;
						((BaseHelperUtil) mHelperUtil).startAty(StaticWebActivity.class, bundle, true);
					}
				}
			}
		});
	}

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		tv_leave_splash.setVisibility(View.VISIBLE);
		// The skip button can also end the splash; goToNextPage leaves only once.
		mRxManager.add(RxView.clicks(tv_leave_splash).throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) {
						goToNextPage();
					}
				}));

		// 倒计时开始
		tv_leave_splash.setText("跳过" + "5" + "s");
		// interval fires at once and take(5) keeps ticks 0 to 4, giving labels 5, 4, 3, 2, 1.
		// Completion comes right after the tick at about four seconds and calls goToNextPage, as
		// an error also does.
		mRxManager.add(Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
				.take(5L)
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) {
						long timer = 5 - aLong;
						tv_leave_splash.setText("跳过" + timer + "s");
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						goToNextPage();
					}
				}, new Action() {
					@Override
					public void run() {
						goToNextPage();
					}
				}));
	}

	/**
	 * 请求失败后，进入下一页
	 */
	@Override
	public boolean handleException(String code, ApiException e) {
		// Any failed splash request skips the cover and moves on.
		goToNextPage();
		return false;
	}

	/**
	 * 进入下一页
	 */
	private void goToNextPage() {
		// The countdown, the skip button, a load failure and a request error can each call this
		// method; only the first call navigates.
		if (leftSplash) return;
		leftSplash = true;
		//首次使用则进入引导页面
		boolean isFirst = (boolean) CacheCoreFactory.getPreferenceCache(this).load(Boolean.class, "has_install_start");
		int versionCode = AppInfoUtil.getAppVersionCode(this);

		int oldVersionCode = (int) CacheCoreFactory.getPreferenceCache(this).load(Integer.class, "old_version_code");
		// A stored version of 0 counts as the current one. Example: current 12 and stored 0 gives
		// 12, so a user with has_install_start set goes to the main page; stored 11 gives 11, so
		// the welcome page is shown again.
		int verCode = oldVersionCode == 0 ? versionCode : oldVersionCode;
		// The main page opens only when has_install_start is true and the versions match;
		// otherwise the flag is saved and the welcome page opens.
		if (isFirst && verCode == versionCode) {
			if (mHelperUtil != null && mHelperUtil instanceof BaseHelperUtil) {
				((BaseHelperUtil) mHelperUtil).startAty(MainActivity.class, true);
			}
		} else {
			//已安装了
			CacheCoreFactory.getPreferenceCache(this).save("has_install_start", true);
			if (mHelperUtil != null && mHelperUtil instanceof BaseHelperUtil) {
				((BaseHelperUtil) mHelperUtil).startAty(WelcomeActivity.class, true);
			}
		}
	}


	@SuppressLint("CheckResult")
	private void requestSkinPermission(final SplashResult splashResult){
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions
				.requestEach(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE})
				.subscribe(new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) {
						// Skin files are only touched when storage is granted; a denial leaves the
						// current skin as it is and goes straight to the cover.
						if (permission.granted) {
							String skinFlag = splashResult.getSkinFlag();// 1：换肤，其它或空：恢复默认
							// skinFlag "1" means a skin is applied: the server package if a URL is
							// given, otherwise the bundled default. Any other value clears the
							// downloaded skin.
							if (!StrOperationUtil.isEmpty(skinFlag) && "1".equals(skinFlag)) {
								String skinBagUrl = splashResult.getSkinBagUrl();
								if (!StrOperationUtil.isEmpty(skinBagUrl)) {
									downloadSkinAndApply(skinBagUrl);
								}else{//使用默认的换肤包
									copyDefaultSkin();
								}
							}else{//清除之前下载的皮肤及记录
								clearSkinCache();
							}
							// Cover handling runs on every branch, so the splash goes on whatever
							// the permission answer is.
							handleSplashResult(splashResult);
						} else if (permission.shouldShowRequestPermissionRationale) {
							PrintLog.d("rxPermission", permission.name + " is denied. More info should be provided.");
							handleSplashResult(splashResult);
						} else {
							PrintLog.d("rxPermission", permission.name + " is denied.");
							handleSplashResult(splashResult);
						}
					}
				});

	}

	/**
	 * 服务端关闭换肤时，清除本地缓存的皮肤（如果有的话）
	 */
	private void clearSkinCache(){
		// SkinSpUtil must be initialized before use; each skin method checks this on its own.
		if(!SkinSpUtil.getInstance().isInitialized()){
			SkinSpUtil.getInstance().init(mContext);
		}
		SkinSpUtil.getInstance().clearCurrentPath();
		File cacheDir = new File(FileUtil.getCacheDir(mContext) + "skin");
		if(cacheDir.exists()) FileUtil.deleteDirWihtFile(cacheDir);
	}

	/**
	 * 使用默认的皮肤包（assets/jm_year.skin）
	 */
	private void copyDefaultSkin() {
		File cacheDir = new File(FileUtil.getCacheDir(mContext) + "skin");
		String skinFilePath = cacheDir.getAbsolutePath() + File.separator + "jm_year.skin";
		File destSkinFile = new File(skinFilePath);
		// The bundled package is copied only when missing. applySkin runs in both branches, after
		// any copy attempt.
		if(!destSkinFile.exists()){
			FileOutputStream output = null;
			InputStream is = null;
			try {
				if (!cacheDir.exists()) cacheDir.mkdirs();
				is = mContext.getClass().getClassLoader().getResourceAsStream("assets/jm_year.skin");
				// Generate output target
				output = new FileOutputStream(destSkinFile); // Overwrites if existing
				int length = -1;
				byte buffer[] = new byte[1024];
				// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
				while ((length = is.read(buffer)) != -1) {
					output.write(buffer, 0, length);
					output.flush();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The two streams are closed in separate try blocks, so a failure closing the
				// output still lets the input close.
				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(is != null){
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			applySkin(skinFilePath);
		}else{
			applySkin(skinFilePath);
		}
	}


	/**
	 * 应用皮肤
	 */
	private void applySkin(String skinPath){
		if(!SkinSpUtil.getInstance().isInitialized()){
			SkinSpUtil.getInstance().init(mContext);
		}
		// Only the path is stored; SkinSpUtil keeps it as the current skin path.
		SkinSpUtil.getInstance().saveCurrentPath(skinPath);
	}

	/**
	 * 皮肤包已存在则直接应用，否则启动Service下载换肤包
	 */
	private void downloadSkinAndApply(String skinBagUrl) {
		File cacheDir = new File(FileUtil.getCacheDir(mContext) + "skin");
		if(!cacheDir.exists()){
			cacheDir.mkdirs();
		}
		// The file name is the text after the last slash, so .../skins/spring.skin becomes
		// spring.skin; a URL with no slash gives lastIndexOf -1, and the whole string is used.
		String skinFileName = skinBagUrl.substring(skinBagUrl.lastIndexOf("/") + 1, skinBagUrl.length());//文件名
		String skinFilePath = cacheDir.getAbsolutePath() + File.separator + skinFileName;
		File skinFile = new File(skinFilePath);
		// Files are matched by name only, so a new package under an existing name reuses the old
		// file.
		if(skinFile.exists()){//文件已存在
			applySkin(skinFilePath);
		}else{//文件不存在，下载
			// The service gets the URL and the target path; no applySkin call follows here.
			Intent intent = new Intent(mContext, DownLoadSkinService.class);
			intent.putExtra("skin_url", skinBagUrl);
			intent.putExtra("skin_file_path", skinFilePath);
			mContext.startService(intent);
		}
	}

}
