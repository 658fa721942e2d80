/*
 * Loads a skin package file as a separate Resources object and looks up drawables and colours in
 * it by entry name. The constructor adds the package path to a fresh AssetManager through the
 * hidden addAssetPath and records the package's name. The getters resolve a name to an id in that
 * package and fetch the value.
 */
package com.sytetor.financing.common.skinframe.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

public class SkinResource {
    private Resources resources;
    private String packageName;


    public SkinResource(Context context, String skinPath) {
        try {
            // 系统的Resource
            Resources superResources = context.getResources();

            // The app's configuration and display metrics are reused so that density and locale
            // qualifiers resolve in the skin package as they do in the app.
            Configuration configuration = superResources.getConfiguration();
            DisplayMetrics displayMetrics = superResources.getDisplayMetrics();

            // 加载皮肤包的资源
            AssetManager assetManager = AssetManager.class.newInstance();

            Method addAssetPathMethod = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            addAssetPathMethod.setAccessible(true);
            addAssetPathMethod.invoke(assetManager, skinPath);

            resources = new Resources(assetManager, displayMetrics, configuration);
            // 查找资源ID时需要皮肤包的packageName
            packageName = context.getPackageManager().getPackageArchiveInfo(skinPath, PackageManager.GET_ACTIVITIES).packageName;
        } catch (Exception e) {
            // A failure is only printed, which leaves resources or packageName null; the getters
            // then hit an exception and return null.
            e.printStackTrace();
        }
    }

    /**
     * 根据资源名获取皮肤包中的Drawable
     */
    public Drawable getSkinDrawable(String resourceName) {
        try {
            // getIdentifier returns 0 for a name the skin lacks, getDrawable(0) then throws, and
            // the catch turns that into null.
            int skinId = resources.getIdentifier(resourceName, "drawable", packageName);
            return this.resources.getDrawable(skinId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 根据资源名获取皮肤包中的颜色
     */
    public ColorStateList getSkinColor(String resourceName) {
        try {
            // 资源有可能不存在
            int skinId = resources.getIdentifier(resourceName, "color", packageName);
            return this.resources.getColorStateList(skinId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
