/*
 * Requests a set of runtime permissions for an Activity or a support Fragment and reports the
 * outcome through CheckResultListener. The caller builds the object and calls check. The caller
 * must also forward the host's onRequestPermissionsResult here, because only that call turns the
 * system's answer into onPermissionGranted or onPermissionDenied. Below Android 6.0, every call to
 * check reports granted at once.
 */
package com.sytetor.financing.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查是否在运行时给与相关权限的公共类，可以用于fragment 或者activity
 */

public class CheckPermissionProx {

    private CheckResultListener listener;
    private String[] permissions;
    private int requestCode;
    /**
     * Must be an Activity or a support Fragment; for a null target or any other type, check on
     * Android 6.0 and later calls no listener method.
     */
    private Object target;

    public CheckPermissionProx(CheckResultListener listener, String[] permissions, int requestCode, Object target) {
        this.listener = listener;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.target = target;
    }

    /**
     * 检查权限
     */
    public void check() {
        if (needsRuntimePermission()) {
            //6.0运行时检查权限
            if (null != target) {
                if (target instanceof Activity) {
                    requestFromActivity((Activity)target);
                } else if (target instanceof Fragment) {
                    requestFromFragment((Fragment)target);
                }
            }
        } else {
            //低于6.0版本默认授权成功
            listener.onPermissionGranted(requestCode);
        }
    }

    /**
     * 方法描述：6.0以上运行时权限检测
     */
    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    private void requestFromFragment(Fragment fragment) {
        List<String> requestList = new ArrayList<>();
        // Permissions already granted are skipped. One that needs a rationale goes to
        // onShowRationale instead of into the request, and the list handed over holds only the
        // permissions collected before it.
        for (String permission : permissions) {
            //检查是否授予权限
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                //再次申请权限时候对用户的一个友好提示
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    listener.onShowRationale(permission, requestList);
                } else {
                    requestList.add(permission);
                }
            }
        }
        // When nothing is left to request, onPermissionGranted is called without asking the
        // system.
        if (requestList.size() > 0) {
            fragment.requestPermissions(requestList.toArray(new String[requestList.size()]), requestCode);
        } else {
            listener.onPermissionGranted(requestCode);
        }
    }

    /**
     * Same steps as requestFromFragment, but the check, the rationale test and the request go
     * through the Activity compat helpers.
     */
    private void requestFromActivity(Activity activity) {
        List<String> requestList = new ArrayList<>();
        for (String permission : permissions) {
            //检查是否授予权限
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                //再次申请权限时候对用户的一个友好提示
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    listener.onShowRationale(permission, requestList);
                } else {
                    requestList.add(permission);
                }
            }
        }
        if (requestList.size() > 0) {
            ActivityCompat.requestPermissions(activity, requestList.toArray(new String[requestList.size()]), requestCode);
        } else {
            listener.onPermissionGranted(requestCode);
        }
    }

    /**
     * 获取权限请求结果后回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so several instances can share one host.
        if (requestCode == this.requestCode) {
            //请求code一致再去回调
            if (grantResults.length > 0 && allGranted(grantResults)) {
                listener.onPermissionGranted(this.requestCode);
            } else {
                listener.onPermissionDenied();
            }
        }
    }

    /**
     * Returns true for an empty array; the length check in the caller rules that case out.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface CheckResultListener {
        void onPermissionGranted(int requestCode);

        void onShowRationale(String permission, List<String> requestList);

        void onPermissionDenied();
    }


}
