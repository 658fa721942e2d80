/*
 * Saves the current skin resource path in the private "sp_skin" SharedPreferences file under the
 * key "sp_skin_current_path", through one shared instance. init must be called before
 * saveCurrentPath, getCurrentPath or clearCurrentPath, because those methods dereference the
 * stored context. isInitialized lets callers check this first. Writes use apply, so the new value
 * is readable right away in this process while the disk write happens later.
 */
package com.sytetor.financing.common.skinframe.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinSpUtil {

    private Context context;
    private boolean initialized;
    private static SkinSpUtil instance;

    private SkinSpUtil(){}

    /**
     * Creates the instance on the first call. The synchronized block with a second null check
     * keeps two threads from each building their own instance.
     */
    public static SkinSpUtil getInstance() {
        if (instance == null) {
            synchronized (SkinSpUtil.class) {
                if (instance == null) {
                    instance = new SkinSpUtil();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the given one, so a long-lived singleton never
        // holds an Activity.
        this.context = context.getApplicationContext();

        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }


    public void saveCurrentPath(String resPath) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("sp_skin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp_skin_current_path", resPath);
        editor.apply();
    }

    public String getCurrentPath() {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("sp_skin", Context.MODE_PRIVATE);
        // Returns an empty string when no path has been saved or after clearCurrentPath.
        return sp.getString("sp_skin_current_path", "");
    }

    public void clearCurrentPath() {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("sp_skin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("sp_skin_current_path");
        editor.apply();
    }
}
