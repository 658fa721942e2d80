/*
 * Installs an update APK from a URL. A cached copy is reused when it exists and carries the same
 * package name and signing certificates as the running app. Otherwise the APK is downloaded on a
 * background thread behind a progress dialog, checked again and handed to the system installer.
 * Failures are reported through dialogs or a toast. The context must be a FragmentActivity,
 * because the error dialogs cast it to get a fragment manager.
 */
package com.sytetor.financing.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.utils.CommonUtil;
import com.sytetor.financing.utils.MyToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

public class VersionUpdatePermissionCheck {

    private Context context;

    /**
     * The work starts as soon as the object is built; no further call is needed.
     */
    public VersionUpdatePermissionCheck(Context context, final String url) {
        this.context = context;
        startUpdate(url);
    }

    private void startUpdate(final String url) {
        if (null != url && url.trim().length() != 0) {
            // The same URL always yields the same path, so a finished download is found again on a
            // later attempt.
            final String apkPath = CacheName.getCacheFilePath(context, url) + ".apk";
            File file = new File(apkPath);
            // A cached file that fails the signature check is deleted, so the download branch
            // below runs instead.
            if (file.exists() && !isSignedLikeThisApp(file)) {
                file.delete();
            }
            if (file.exists()) {
                CommonUtil.openApkFile(file, context);
            } else {
                final CommonProgressDialog pdiag = new CommonProgressDialog(context);
                pdiag.setMessage("正在下载...");
                pdiag.setCancelable(false);
                // Downloading happens only when external storage is mounted; otherwise an error
                // dialog is shown and nothing is fetched.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    pdiag.show();
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File apkFile = DownLoadFileTask.download(url, apkPath, pdiag);
                                // A null file means the server did not answer 200; both that and a
                                // signature mismatch take the failure path through this exception.
                                if (apkFile == null || !isSignedLikeThisApp(apkFile)) {
                                    if (apkFile != null) {
                                        apkFile.delete();
                                    }
                                    throw new IOException("apk signature does not match");
                                }
                                CommonUtil.openApkFile(apkFile, context);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The error dialog cannot be shown from this worker thread, so it
                                // is posted to the main looper.
                                Handler mHandler = new Handler(Looper.getMainLooper()) {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        DialogFactory.createSimple(context, ((FragmentActivity) context).getSupportFragmentManager(), "提示", "下载失败").show();
                                    }
                                };
                                mHandler.sendEmptyMessage(0);
                            } finally {
                                pdiag.dismiss();
                            }
                        }
                    });
                    t.start();
                } else {
                    DialogFactory.createSimple(context, ((FragmentActivity) context).getSupportFragmentManager(), "提示", "sd卡不可用").show();
                }
            }
        } else {
            MyToast.show(context, "更新失败，链接错误。");
        }
    }

    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // Rejects archives that cannot be parsed, carry no signatures or belong to another
            // package; any exception below also counts as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Compared as sets, so the order and repeats of signatures do not matter.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            return false;
        }
    }


}
