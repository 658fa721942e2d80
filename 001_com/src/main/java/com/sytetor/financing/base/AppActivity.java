/*
 * Presenters report back through onError(String, int): the int picks an action, and the string is
 * either a message, an '&'-joined retry key or update JSON. onPause stores a timestamp under
 * currentTime, and the next onStart reads it to decide whether to demand the gesture password.
 * logout resets the Preference keys that drive both gesture checks. Only one permission request
 * code is remembered at a time, and code 2049 links the update dialog to the APK download.
 * Subclasses fill in empty hooks such as onRetry, hideLoading, onPermissionGranted and
 * onCancelDialog.
 */
package com.sytetor.financing.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.base.rx.RxManager;
import com.sytetor.financing.entity.VersionUpdate;
import com.sytetor.financing.executor.BaseInteractor;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.StopServiceActivity;
import com.sytetor.financing.mine.set.password.ui.GestureFingerEditActivity;
import com.sytetor.financing.main.account.password.gusterpwd.GestureVerifyActivity;
import com.sytetor.financing.update.VersionUpdatePermissionCheck;
import com.sytetor.financing.utils.AppManager;
import com.sytetor.financing.utils.CheckPermissionProx;
import com.sytetor.financing.utils.CheckPermissionProx.CheckResultListener;
import com.sytetor.financing.utils.JMCache;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;

import java.util.List;

/**
 * Base activity for the app's screens. It registers itself with AppManager and owns an RxManager
 * that is cleared on destroy. It turns onError tag codes into dialogs or navigation, runs the
 * gesture-lock checks on start and resume, and routes permission results by request code.
 */
public class AppActivity extends StepTitleBarActivity implements MvpView {
    /**
     * Taken through the overridden getResources, so it carries the default configuration set
     * there.
     */
    public Resources resources;
    protected Context context;
    protected JiMeiApplication app;
    /**
     * Shared intent field; openActivity and openActivityWithExtras each replace it with a new
     * Intent before starting an activity.
     */
    protected Intent intent;

    /**
     * Spinner built by createLoadingDialog, shown for onError tag 0 and closed by setLoading or
     * the back key.
     */
    protected Dialog loadingDialog;

    protected InputMethodManager inputMethodManager;

    AppActivity activity = null;

    /**
     * Created in onCreate and cleared in onDestroy, so whatever it holds ends with the activity.
     */
    protected RxManager rxManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxManager = new RxManager();
        intent = new Intent();
        context = this;
        resources = getResources();
        app = (JiMeiApplication) getApplication();
        // Pairs with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        activity = this;
        // Cached once so hideKeyboard can use it on every touch.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch, so each touch first closes the soft keyboard of the focused
        // view.
        hideKeyboard(ev);
        return super.dispatchTouchEvent(ev);
    }

    protected void hideKeyboard(MotionEvent ev) {
        // Only the down event acts, so one gesture hides the keyboard once and not on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Something may have no focus, or the focused view may have no window yet; both checks
            // avoid passing a null token.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Optional link to the interactor running the current request. When it is set, tag 0 may build
     * the spinner on its activity, setLoading checks that activity, and the back key cancels its
     * requests.
     */
    private BaseInteractor interactor;

    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Tags 1, 2, 8 and 9 call hideLoading and offer a retry. Tag 3 points to system settings, 5
     * and 6 log out, 7 offers an update and 10 opens StopServiceActivity. Unknown tags do nothing.
     */
    @Override
    public void onError(String error, int tag) {
        switch (tag) {
        case 0:
            // The interactor's activity is used only when no spinner exists yet. Otherwise any
            // open spinner is closed and a fresh one is built on this activity, so an old one is
            // replaced rather than stacked.
            if (loadingDialog == null && interactor != null) {
                loadingDialog = createLoadingDialog(interactor.getActivity());
            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = createLoadingDialog(this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            break;

        case 1:
            hideLoading();
            showRetryDialog("网络连接超时，请稍后重试", error);
            break;

        case 2:
            hideLoading();
            showRetryDialog("获取数据失败", error);
            break;

        case 3:
            hideLoading();
            // The right button opens the system settings screen with request code 0.
            DialogFactory.create(this, getSupportFragmentManager(),
                    /* title */
                    ResUtil.getString2(this, R.string.text_hint),
                    /* content */
                    "网络连接失败，请检查网络",
                    /* left */
                    ResUtil.getString2(this, R.string.text_cancel),
                    /* right */
                    ResUtil.getString2(this, R.string.text_netword),
                    /* middle */
                    null,
                    /* listener */
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //WIFI网络设置
                            AppActivity.this.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
                        }
                    },
                    /* style */
                    0).showDialog();
            break;

        case 4:
            showHint(error);
            break;

        case 5:
            // The session is cleared before the dialog appears, so the user is logged out whether
            // or not OK is tapped.
            logout();
            DialogFactory.create(this, getSupportFragmentManager(),
                    /* title */
                    ResUtil.getString2(this, R.string.text_hint),
                    /* content */
                    error,
                    /* left */
                    null,
                    /* right */
                    ResUtil.getString2(this, R.string.text_ok),
                    /* middle */
                    null,
                    /* listener */
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                        }
                    },
                    /* style */
                    0).showDialog();
            break;

        case 6:
            logout();
            // After the session is cleared, RegisterActivity opens with the relogin extra set to
            // true.
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtra("relogin", true);
            startActivity(intent);
            break;

        case 7:
            showUpdateDialog(error);
            break;
        case 8:
            hideLoading();
            showRetryDialog("无法连接服务器，请稍后再试", error);
            break;
        case 9:
            hideLoading();
            showRetryDialog("业务繁忙，请稍后再试。", error);
            break;

        case 10:
            startActivity(new Intent(context, StopServiceActivity.class));
            break;
        default:
            break;
        }
    }

    /**
     * Hook that does nothing here; in this base version it never touches loadingDialog.
     */
    public void hideLoading() {
    };

    /**
     * Removes the saved login keys and turns the gesture password off. pwdTime and runTime return
     * to 0, so checkGestureLock and the onResume prompt stay off until set again. The cache and
     * dot cache are reset, push is unregistered and the default tab returns to home.
     */
    public void logout() {
        Preference.getInstance().remove("ticket");
        Preference.getInstance().remove("uid");
        // Cleared so checkGestureLock returns early after logout.
        JiMeiApplication.runTimeDisabled = false;
        Preference.getInstance().put("handPassword", false);// 手势密码开关
        Preference.getInstance().put("pwdTime", 0);
        Preference.getInstance().put("runTime", 0);
        Preference.getInstance().remove("eye_hide_show");// 退出登录恢复默认账户隐藏状态显示眼睛模式
        JMCache.getInstance(context).clear();
        JiMeiApplication.getInstance().initDotCache();
        JiMeiApplication.instance.unregisterPush();// 退出帐号后注销推送注册
        JiMeiApplication.defaultTab = "home";
    }

    /**
     * tag is the retry key from onError. On retry it is split on '&' and its first four parts go
     * to onRetry. Example: "Home&load&{}&2" calls onRetry("Home", "load", "{}", "2"), while a key
     * with no '&' makes the retry do nothing.
     */
    public void showRetryDialog(String message, final String tag) {
        DialogFactory.create(this, getSupportFragmentManager(),
                /* title */
                ResUtil.getString2(this, R.string.text_hint),
                /* content */
                message,
                /* left */
                ResUtil.getString2(this, R.string.text_cancel),
                /* right */
                ResUtil.getString2(this, R.string.text_retry),
                /* middle */
                null,
                /* listener */
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String[] params = splitParams(tag);
                        if (params != null && params.length > 0) {
                            onRetry(params[0], params[1], params[2], params[3]);
                        }
                    }
                },
                /* style */
                0).showDialog();
    }

    /**
     * Holds the download URL from the update dialog until permission request 2049 is granted.
     */
    String apkUrl;

    /**
     * A null jsonStr shows nothing. Otherwise VersionUpdate parses the forced title, description
     * and URL. The dialog has only the update button, and that button starts requestApkDownload.
     */
    public void showUpdateDialog(String jsonStr) {
        if (jsonStr != null) {
            VersionUpdate v = new VersionUpdate(jsonStr);
            String content = v.getForceDescription();
            String title = v.getForceTitle();
            final String url = v.getUrl();

            DialogFactory.create(this, getSupportFragmentManager(),
                    /* title */
                    title,
                    /* content */
                    content,
                    /* left */
                    null,
                    /* right */
                    "更新",
                    /* middle */
                    null,
                    /* listener */
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            requestApkDownload(url);
                        }
                    },
                    /* style */
                    0).showDialog();
        }
    }

    /**
     * Asks for storage write permission under code 2049; once granted, onPermissionAllowed hands
     * apkUrl to VersionUpdatePermissionCheck.
     */
    public void requestApkDownload(String url) {
        apkUrl = url;
        checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2049);
    }

    /**
     * Retry hook for subclasses, which receive the parts of a retry key; it is empty here.
     */
    public void onRetry(String tag, String i, String j, String k) {

    }

    /**
     * A null tag returns null, and so does a tag that splits into one part. Example: "a&b" gives
     * ["a","b"], while "ab" gives null, and so does "a&", because split drops the trailing empty
     * part.
     */
    public String[] splitParams(String tag) {
        String[] params = null;
        if (tag != null) {
            params = tag.split("&");
            if (params.length <= 1) {
                return null;
            }
        }
        return params;
    }

    /**
     * Closes the spinner if it is showing. It is left alone when an interactor is set and that
     * interactor's activity is missing or finishing.
     */
    @Override
    public void setLoading(boolean active) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            boolean isFinish = true;
            if (interactor != null) {
                AppActivity interactorActivity = interactor.getActivity();
                if (interactorActivity == null || interactorActivity.isFinishing()) {
                    isFinish = false;
                }
            }
            if (isFinish) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 得到自定义的progressDialog
     */
    public Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.common_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.imgv_diaglog);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        // Back can close it, and onKeyDown then also cancels the interactor's requests; touches
        // outside cannot close it.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.loding_bg);
        loadingDialog.setContentView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));// 设置布局
        return loadingDialog;

    }

    /**
     * This is the only variant that plays the right-to-left slide. With finish true, the current
     * activity closes after the new one starts.
     */
    public void openActivity(Class<?> cls, boolean finish) {
        intent = new Intent(this.context, cls);
        this.startActivity(intent);
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
        if (finish) {
            finish();
        }
    }

    /**
     * Uses its own Intent, leaves the shared intent field unchanged and plays no custom
     * transition.
     */
    public void openActivityWithExtra(Class<?> cls, String key, String value, boolean finish) {
        Intent it = new Intent(this.context, cls);
        it.putExtra(key, value);
        this.startActivity(it);
        if (finish) {
            finish();
        }
    }

    protected void openActivityWithExtras(Class<?> cls, String key1, String value1, String key2, String value2,
            boolean finish) {
        intent = new Intent(this.context, cls);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        this.startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Acts only when runTimeDisabled and the handPassword preference are both true. It then clears
     * runTimeDisabled and releaseBuild, so the check fires once per setting. The lock opens only
     * if more than 5000 ms have passed since the last pause: paused at t, a start at t+3000 shows
     * nothing, while a start at t+6000 opens GestureVerifyActivity.
     */
    public void checkGestureLock() {
        Boolean handPassword = (Boolean) Preference.getInstance().get("handPassword", false);
        if (!JiMeiApplication.runTimeDisabled || !handPassword) {
            return;
        }
        JiMeiApplication.runTimeDisabled = false;
        JiMeiApplication.releaseBuild = false;
        // currentTime defaults to 0, so when no pause is on record the gap is the whole clock
        // value and the lock screen opens.
        long currentTime = (long) Preference.getInstance().get("currentTime", (long) 0);
        if (System.currentTimeMillis() - currentTime > 5000) {
            Intent intent = new Intent();
            intent.setClass(context, GestureVerifyActivity.class);
            // SINGLE_TOP keeps a second GestureVerifyActivity from stacking when one is already on
            // top.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, after the base start has
        // finished.
        checkGestureLock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with trackPause in onPause.
        UmengUtils.trackResume(this);
        int runTime = (int) Preference.getInstance().get("runTime", 0);
        // When runTime is 1, a logged-in user is sent once to GestureFingerEditActivity. runTime is then
        // set to 2 so later resumes skip it; logout resets it to 0.
        if (!JiMeiApplication.runTimeDisabled && JiMeiApplication.isLoggedIn() && 1 == runTime) {
            Intent intent = new Intent(this, GestureFingerEditActivity.class);
            intent.putExtra("isShowNotification", true);
            startActivity(intent);
            Preference.getInstance().put("runTime", 2);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtils.trackPause(this);
        // Timestamp that checkGestureLock reads on the next start to measure the time away.
        Preference.getInstance().put("currentTime", System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance();
        AppManager.removeActivity(this);
        // Cleared before super.onDestroy so nothing held by the manager outlives the activity.
        if (rxManager != null)
            rxManager.clear();
        super.onDestroy();
    }

    /**
     * Set by subclasses that show a password dialog. showPasswordError needs it non-null, with
     * lin_poup_mima and tv_pwd_title views.
     */
    public Dialog passwordDialog = null;

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults with setToDefaults, which forces
        // fontScale to 1.0, so text sizes ignore the system font-size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back while a spinner is showing closes it and cancels the interactor's
        // requests. onCancelDialog runs on every back press, and the key still goes to super for
        // normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                if (interactor != null) {
                    interactor.cancelRequests();
                }
            }
            onCancelDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    private CheckPermissionProx permissionChecker;
    /**
     * Code of the latest checkPermissions call. Only results carrying this code reach the checker,
     * and onPermissionAllowed switches on it.
     */
    protected int requestCode;

    protected void checkPermission(String permission, int requestCode) {
        checkPermissions(new String[]{permission}, requestCode);
    }

    /**
     * Each call replaces both the checker and the stored code, so a result for an earlier code
     * falls through to super.
     */
    protected void checkPermissions(String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        permissionChecker = new CheckPermissionProx(
                new CheckResultListener() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        onPermissionAllowed();
                    }

                    @Override
                    public void onPermissionDenied() {
                        AppActivity.this.onPermissionDenied();
                    }

                    @Override
                    public void onShowRationale(String permission, List<String> unGranedPermissions) {
                        // The permission is added to the un-granted list here; no explanation is
                        // shown.
                        unGranedPermissions.add(permission);
                    }
                },
                permissions, this.requestCode, this);
        permissionChecker.check();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (this.requestCode == requestCode) {
            permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            // Results for any other code go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Code 2049 is the storage permission for the update download and is handled here; every other
     * code goes to the onPermissionGranted hook.
     */
    private void onPermissionAllowed() {
        switch (requestCode) {
            case 2049: // 下载安装包所需的存储权限
                new VersionUpdatePermissionCheck(this, apkUrl);
                return;
            default:
                onPermissionGranted();
        }
    }

    /**
     * Hook for subclasses, run when a code other than 2049 is granted.
     */
    protected void onPermissionGranted() {
    }

    /**
     * Hook for subclasses, run when the checker reports a denial.
     */
    protected void onPermissionDenied() {
    }

    /**
     * Hook run on every back key press; empty here.
     */
    public void onCancelDialog(){

    }

    /**
     * Vibrates, shakes the lin_poup_mima area of passwordDialog and puts message in tv_pwd_title.
     * The color changes only when redColor is true; a false call leaves the current color.
     */
    public void showPasswordError(String message, boolean redColor) {
        vibrate();
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        LinearLayout senkLinearLayout = (LinearLayout) passwordDialog.findViewById(R.id.lin_poup_mima);
        senkLinearLayout.startAnimation(shake);
        TextView tvStr = (TextView) passwordDialog.findViewById(R.id.tv_pwd_title);
        tvStr.setText(message);
        if (redColor) {
            tvStr.setTextColor(Color.parseColor("#FF0000"));
        }
    }

    public void vibrate() {
        // The pattern below is in ms and alternates off and on: wait 100, vibrate 400, wait 100,
        // vibrate 400, 1000 ms in all.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 第二个是重复次数，-1表示不重复，0表示一直重复
        vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
    }

    /**
     * Shows message in a one-button dialog under the fixed title 提示.
     */
    protected void showHint(String message) {
        showMessage("提示", message);
    }

    protected void showMessage(String title, String message) {
        DialogFactory.createSingleButton(this, getSupportFragmentManager(), title, message, "确定").showDialog();
    }
}
