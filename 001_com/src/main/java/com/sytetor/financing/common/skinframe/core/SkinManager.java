/*
 * Process-wide singleton that loads, validates and switches skin packages and re-skins registered
 * views. init stores the application context, restores the saved skin path and builds a
 * SkinResource if that file still passes checkSkinFile. changeSkin validates a new path, rebuilds
 * the SkinResource, reapplies each registered SkinView, notifies its listener and saves the path.
 * init has to run before changeSkin or checkSkinFile, since both use the stored context.
 */
package com.sytetor.financing.common.skinframe.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sytetor.core.util.StrOperationUtil;
import com.sytetor.financing.common.skinframe.SignatureUtil;
import com.sytetor.financing.common.skinframe.callback.ISkinChangeListener;
import com.sytetor.financing.common.skinframe.sp.SkinSpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkinManager {
    private static SkinManager instance = new SkinManager();
    /**
     * Maps each listener to its SkinViews; addSkinViews replaces any earlier list for the same
     * listener.
     */
    private Map<ISkinChangeListener, List<SkinView>> skinViews = new HashMap<>();// 对应每个Activity中的需要动态换肤的View
    private Context context;
    /**
     * Static, unlike the other state; it is set once init has run, even when no skin was loaded.
     */
    private static boolean initialized;

    public static SkinManager getInstance() {
        return instance;
    }

    /**
     * Stays null until init finds a valid saved skin or changeSkin succeeds.
     */
    private SkinResource skinResource;

    public void init(Context context) {
        this.context = context.getApplicationContext();
        SkinSpUtil.getInstance().init(context);
        String skinPath = SkinSpUtil.getInstance().getCurrentPath();
        if (checkSkinFile(skinPath) == 0) {
            skinResource = new SkinResource(this.context, skinPath);
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int changeSkin(String skinPath) {
        // Codes are 0 valid, -1 empty or missing file, -2 unreadable package, -3 signature
        // mismatch and -4 already current. changeSkin never returns 0: a valid file is reported as
        // 1 and negative codes pass through, so passing the same new path twice gives 1, then -4.
        int result = getInstance().validateSkin(skinPath);
        if (result == 0) {
            notifySkinChanged(skinPath);
            // The path is persisted only after notification, so the next init reloads this skin.
            saveSkinPath(skinPath);
            return 1;
        }
        return result;
    }

    /**
     * 通知替换
     */
    private void notifySkinChanged(String skinPath) {
        // Assigned before the loop so getSkinResource already returns the new package while views
        // reapply. For each listener, its views are reapplied before onSkinChanged; HashMap
        // iteration gives no fixed listener order.
        this.skinResource = new SkinResource(this.context, skinPath);
        for (ISkinChangeListener skinChangeListener : skinViews.keySet()) {
            List<SkinView> skinViews = this.skinViews.get(skinChangeListener);
            for (SkinView skinView : skinViews) {
                skinView.applyAttrs();
            }
            skinChangeListener.onSkinChanged(skinResource);
        }
    }

    /**
     * 保存当前皮肤路径
     */
    private void saveSkinPath(String skinPath) {
        SkinSpUtil.getInstance().saveCurrentPath(skinPath);
    }

    /**
     * 校验皮肤文件的规范性
     */
    public int checkSkinFile(String skinPath) {
        // Rejected files are deleted and, if saved as current, the saved path cleared, so init does not retry them. An
        // empty path returns -1 and leaves the saved path alone.
        if (TextUtils.isEmpty(skinPath)) {
            return -1;
        }
        File skinFile = new File(skinPath);
        if (!skinFile.exists()) {
            if (skinPath.equals(SkinSpUtil.getInstance().getCurrentPath())) SkinSpUtil.getInstance().clearCurrentPath();
            return -1;
        }
        PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(skinPath, PackageManager
                .GET_ACTIVITIES);
        // A null archive info or an empty package name means the file is not a readable package.
        String pkgName = archiveInfo == null ? null : archiveInfo.packageName;
        if (TextUtils.isEmpty(pkgName)) {
            skinFile.delete();
            if (skinPath.equals(SkinSpUtil.getInstance().getCurrentPath())) SkinSpUtil.getInstance().clearCurrentPath();
            return -2;
        }
        if (!isSignatureMatch(skinPath)) {
            skinFile.delete();
            if (skinPath.equals(SkinSpUtil.getInstance().getCurrentPath())) SkinSpUtil.getInstance().clearCurrentPath();
            return -3;
        }
        return 0;
    }

    public int validateSkin(final String skinFilePath) {
        String currentSkinFilePath = SkinSpUtil.getInstance().getCurrentPath();
        if (!TextUtils.isEmpty(currentSkinFilePath) && currentSkinFilePath.equals(skinFilePath)) {
            return -4;
        }
        return checkSkinFile(skinFilePath);
    }

    private boolean isSignatureMatch(String skinFilePath) {
        try {
            String archiveSignature = SignatureUtil.getArchiveSignature(skinFilePath);
            String appSignature = SignatureUtil.getAppSignature(context);
            // True only when both signature strings are non-empty and equal; an exception while
            // reading either one counts as a mismatch.
            return !StrOperationUtil.isEmpty(archiveSignature) && !StrOperationUtil.isEmpty(appSignature) && archiveSignature.equals(appSignature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*=================给Activity获取需要换肤的View===start=================*/
    /**
     * 获取Activity中需要换皮肤的View(根据Activity记录)
     */
    public List<SkinView> getSkinViews(Activity activity) {
        // The map is keyed by the listener object, so this finds a list only when the same
        // Activity was passed to addSkinViews as its listener.
        return skinViews.get(activity);
    }

    /**
     * 存入Activity需要换肤的view
     */
    public void addSkinViews(ISkinChangeListener activity, List<SkinView> skinView) {
        this.skinViews.put(activity, skinView);
    }

    /**
     * 移除Activity需要换肤的view
     */
    public void removeSkinViews(ISkinChangeListener activity) {
        this.skinViews.remove(activity);
    }


    public SkinResource getSkinResource() {
        return skinResource;
    }

    /*=================给Activity获取需要换肤的View===end=================*/
}
