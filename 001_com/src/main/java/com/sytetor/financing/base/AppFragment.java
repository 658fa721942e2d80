/*
 * Gives fragments the same tag-driven error handling as the activity base through MvpView. onError
 * maps tags 0 to 10 to a spinner, retry or hint dialogs, logout with navigation, an update prompt
 * or the stop-service screen. Dialogs are built on the host activity captured in onCreate and
 * hosted by this fragment's child fragment manager. A retry key is split on '-' and only logged.
 * The update dialog leads through storage permission request 2049 to the APK download, and
 * permission results reach the current checker whatever their code.
 */
package com.sytetor.financing.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.sytetor.financing.MainActivity;
import com.sytetor.financing.R;
import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.VersionUpdate;
import com.sytetor.financing.login.RegisterActivity;
import com.sytetor.financing.main.StopServiceActivity;
import com.sytetor.financing.update.VersionUpdatePermissionCheck;
import com.sytetor.financing.utils.CheckPermissionProx;
import com.sytetor.financing.utils.CheckPermissionProx.CheckResultListener;
import com.sytetor.financing.utils.JMCache;
import com.sytetor.financing.utils.LoggerUtils;
import com.sytetor.financing.utils.Preference;
import com.sytetor.financing.utils.ResUtil;
import com.sytetor.financing.common.util.UmengUtils;

import java.util.List;

public class AppFragment extends Fragment implements MvpView {
    /**
     * Host activity captured in onCreate; it serves as the Context for dialogs, intents and the
     * cache.
     */
    protected Context context;
    protected JiMeiApplication app;
    protected Intent intent;

    protected int maxRetries = 15;

    protected Dialog loadingDialog;
    protected Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = new Intent();
        context = getActivity();
        // onCreate runs after the fragment is attached, so the host activity is available here.
        app = (JiMeiApplication) getActivity().getApplication();
        bundle = new Bundle();
    }

    /**
     * Unlike the activity version, tag 0 always builds the spinner on the host, tag 5 adds
     * relogin=true when opening MainActivity, and tags 8 and 9 show their retry dialogs without
     * calling hideLoading first.
     */
    @Override
    public void onError(String error, int tag) {
        switch (tag) {
        case 0: //显示loading
            // Any earlier spinner is dismissed before the field is replaced, so old dialogs are
            // not left on screen.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = createLoadingDialog(context);
            loadingDialog.show();
            break;
        case 1: //请求超时
            hideLoading();
            showRetryDialog("网络连接超时，请稍后重试", error);
            break;
        case 2: //获取数据失败
            hideLoading();
            showRetryDialog("获取数据失败", error);
            break;
        case 3: //网络异常
            hideLoading();
            DialogFactory.create(getActivity(), getChildFragmentManager(),
                    /* title */
                    ResUtil.getString2(context, R.string.text_hint),
                    /* content */
                    "网络连接失败，请检查网络",
                    /* left */
                    ResUtil.getString2(context, R.string.text_cancel),
                    /* right */
                    ResUtil.getString2(context, R.string.text_netword),
                    /* middle */
                    null,
                    /* listener */
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // WIFI网络设置
                            AppFragment.this.startActivityForResult(new Intent(
                                    "android.settings.SETTINGS"), 0);
                        }
                    },
                    /* style */
                    0).showDialog();
            break;
        case 4: //提示
            showHint(error);
            break;
        case 5: //强制登出到主页
            // The session is cleared before the dialog appears, so tapping OK only navigates.
            logout();
            DialogFactory.create(getActivity(), getChildFragmentManager(),
                    /* title */
                    ResUtil.getString2(context, R.string.text_hint),
                    /* content */
                    error,
                    /* left */
                    null,
                    /* right */
                    ResUtil.getString2(context, R.string.text_ok),
                    /* middle */
                    null,
                    /* listener */
                    new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("relogin", true);
                            startActivity(intent);   //跳转到主页
                        }
                    },
                    /* style */
                    0).showDialog();
            break;
        case 6: //强制登出到登录页
            logout();
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtra("relogin", true);
            startActivity(intent);
            break;
        case 7: //升级
            showUpdateDialog(error);
            break;
        case 8: //连接服务器失败
            showRetryDialog("无法连接服务器，请稍后再试",error);
            break;
        case 9://业务繁忙，请稍后再试。
            showRetryDialog("业务繁忙，请稍后再试。",error);
            break;
        case 10://停止服务
            startActivity(new Intent(context,StopServiceActivity.class));
            break;
        }
    }

    /**
     * Hook that is empty here, so a spinner stays until setLoading or a subclass override closes
     * it.
     */
    public void hideLoading(){};

    /**
     * A null jsonStr shows nothing. The single update button passes the URL parsed by
     * VersionUpdate to requestApkDownload.
     */
    public void showUpdateDialog(String jsonStr) {
        if (jsonStr != null) {
            VersionUpdate v = new VersionUpdate(jsonStr);
            String content = v.getForceDescription();
            String title = v.getForceTitle();
            final String url = v.getUrl();

            DialogFactory.create(getActivity(), getChildFragmentManager(),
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
     * Holds the URL until permission request 2049 is granted and onPermissionAllowed starts the
     * download check.
     */
    String apkUrl;
    public void requestApkDownload(String url) {
        apkUrl = url;
        checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2049);
    }

    /**
     * 请求失败时显示重试弹框
     */
    public void showRetryDialog(String error, final String tag) {
        // On retry, tag is split on '-' and needs at least four parts, which are only logged;
        // fewer parts do nothing. Example: "Home-load-{}-2" logs retry:Homeload{}2.
        DialogFactory.create(getActivity(), getChildFragmentManager(),
                /* title */
                ResUtil.getString2(context, R.string.text_hint),
                /* content */
                error,
                /* left */
                ResUtil.getString2(context, R.string.text_cancel),
                /* right */
                ResUtil.getString2(context, R.string.text_retry),
                /* middle */
                null,
                /* listener */
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String[] params = splitRetryParams(tag);
                        if (params != null && params.length > 3) {
                            logRetry(params[0], params[1], params[2], params[3]);
                        }
                    }
                },
                /* style */
                0).showDialog();

    }

    /**
     * The four parts are joined with no separators after the retry: prefix.
     */
    public void logRetry(String handlerClass, String methodName, String jsonStr, String errorCode) {
        LoggerUtils.log("retry:" + handlerClass + methodName + jsonStr + errorCode);
    }

    /**
     * A null tag returns null, and so does a tag with no '-', which splits into one part. Example:
     * "a-b" gives ["a","b"].
     */
    public String[] splitRetryParams(String tag) {
        String[] params = null;
        if (tag != null) {
            params = tag.split("-");
            if (params.length <= 1) {
                return null;
            }
        }
        return params;
    }

    /**
     * Performs the same reset as the activity logout: login keys removed, gesture password off,
     * pwdTime and runTime zeroed, caches reset, push unregistered, default tab home.
     */
    public void logout() {
        Preference.getInstance().remove("ticket");
        Preference.getInstance().remove("uid");
        JiMeiApplication.runTimeDisabled = false;
        Preference.getInstance().put("handPassword", false);//手势密码开关
        Preference.getInstance().put("pwdTime", 0);
        Preference.getInstance().put("runTime", 0);
        Preference.getInstance().remove("eye_hide_show");//退出登录恢复默认账户隐藏状态显示眼睛模式
        JMCache.getInstance(context).clear();
        JiMeiApplication.getInstance().initDotCache();
        JiMeiApplication.instance.unregisterPush();//退出帐号后注销推送注册
        JiMeiApplication.defaultTab = "home";
    }

    /**
     * 得到自定义的progressDialog
     */
    public Dialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.common_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        // Sets the layout background alpha to 20 out of 255, so it is nearly transparent; the
        // layout must have a background for this call.
        layout.getBackground().setAlpha(20);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.imgv_diaglog);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        // Back can cancel it, but outside touches cannot; no window background drawable is set
        // here.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));// 设置布局
        return loadingDialog;

    }

    /**
     * Cancels any existing spinner, whether it is showing or not.
     */
    @Override
    public void setLoading(boolean active) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackPause in onPause, both using the host activity.
        UmengUtils.trackResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtils.trackPause(getActivity());
    }

    private CheckPermissionProx permissionChecker;
    /**
     * Code of the latest checkPermissions call, which onPermissionAllowed switches on.
     */
    protected int requestCode;

    protected void checkPermission(String permission, int requestCode) {
        checkPermissions(new String[]{permission}, requestCode);
    }

    /**
     * Each call replaces the checker, so only the latest request's listener receives results.
     */
    protected void checkPermissions(String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        permissionChecker = new CheckPermissionProx(
                new CheckResultListener() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                        AppFragment.this.onPermissionAllowed();
                    }

                    @Override
                    public void onPermissionDenied() {
                        AppFragment.this.onPermissionDenied();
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
        // Forwards every result to the checker, if one exists, whatever its request code.
        if (permissionChecker != null) {
            permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Code 2049 starts the update download check with apkUrl and the host Context; every other
     * code goes to onPermissionGranted.
     */
    private void onPermissionAllowed() {
        switch (requestCode) {
            case 2049: // 下载安装包所需的存储权限
                new VersionUpdatePermissionCheck(context, apkUrl);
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

    protected void showHint(String message) {
        showMessage("提示", message);
    }

    protected void showMessage(String title, String message) {
        // The dialog is hosted in the child fragment manager and has a single 确定 button.
        DialogFactory.createSingleButton(getActivity(), getChildFragmentManager(), title, message, "确定").showDialog();
    }
}
