/*
 * Downloads a skin package named in the starting intent and, when the file is on disk, applies it
 * through the SkinManager singleton. onStartCommand reads the two extras and hands them to
 * downloadSkin. The EasyHttp callbacks then log progress, switch the skin on completion, and stop
 * the service on completion or error, so each download ends in stopSelf.
 */
package com.sytetor.financing.common.skinframe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sytetor.core.http.EasyHttp;
import com.sytetor.core.http.callback.DownloadProgressCallBack;
import com.sytetor.core.http.exception.ApiException;
import com.sytetor.core.log.PrintLog;
import com.sytetor.core.rxcore.RxManager;
import com.sytetor.financing.common.skinframe.core.SkinManager;

import java.io.File;

public class DownLoadSkinService extends Service {
    /**
     * Created lazily on the first non-null start command and cleared in onDestroy; the same
     * instance serves later start commands.
     */
    private RxManager rxManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The guard is needed because the default return of super.onStartCommand lets the system
        // restart the service with a null intent.
        if (intent != null) {
            if (rxManager == null) {
                rxManager = new RxManager();
            }
            String skinUrl = intent.getStringExtra("skin_url");
            String skinPath = intent.getStringExtra("skin_file_path");
            downloadSkin(skinUrl, skinPath);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadSkin(final String skinUrl, final String skinFilePath) {
        // Splits at the last slash, and both substrings include that slash: for
        // /sdcard/skin/red.apk, path becomes /sdcard/skin/ and name becomes /red.apk.
        String path = skinFilePath.substring(0, skinFilePath.lastIndexOf("/") + 1);
        String name = skinFilePath.substring(skinFilePath.lastIndexOf("/"), skinFilePath.length());


        EasyHttp.downLoad(skinUrl)
                .savePath(path)
                .saveName(name)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Integer percentage of bytes read, for example 512 of 2048 gives 25; it
                        // is only logged.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        PrintLog.d("======" + progress);
                    }

                    @Override
                    public void onStart() {
                        PrintLog.d("======" + Thread.currentThread().getName());
                    }

                    @Override
                    public void onComplete(String path) {
                        // Checks the full skinFilePath rather than the callback's path argument.
                        // SkinManager must be initialized before changeSkin, because checkSkinFile
                        // uses its context; the result code of changeSkin is not acted on here.
                        File file = new File(skinFilePath);
                        if (file.exists()) {
                            if (!SkinManager.getInstance().isInitialized()) {
                                SkinManager.getInstance().init(DownLoadSkinService.this);
                            }
                            SkinManager.getInstance().changeSkin(skinFilePath);

                        }
                        // The service stops itself once the download has finished.
                        DownLoadSkinService.this.stopSelf();
                    }

                    @Override
                    public void onError(ApiException e) {
                        PrintLog.d("skin", "======" + Thread.currentThread().getName() + " " + e.getMessage());
                        DownLoadSkinService.this.stopSelf();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
