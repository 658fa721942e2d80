/*
 * Static getters and setters over the preference cache, each tied to a fixed key, for the gesture,
 * gesture path and fingerprint flags, the gesture password, the last pause time and the app run
 * count. getLoginState combines the two login flags into one code. isFirstLaunchGuide is true only
 * when neither login is set, the user is logged in and the run count is exactly 1.
 * shouldVerifyGesture uses the login code, the stored pause time and JmAppParams, so it needs
 * saveOnPauseTime to have been called on pause.
 */
package com.sytetor.financing.mine.set.password;

import android.content.Context;

import com.sytetor.core.cache.core.CacheCoreFactory;
import com.sytetor.financing.common.app.JmAppFuntion;
import com.sytetor.financing.common.app.JmAppParams;

/**
 * Every method is static and takes the Context only to reach the preference cache.
 */
public class PwdHelper {
    /**
     * 是否开启了手势登录
     */
    public static boolean isGestureOpen(Context context) {
        Boolean isOpen = CacheCoreFactory.getPreferenceCache(context).load(Boolean.class, "paswword_open_gesture");
        return isOpen;
    }

    /**
     * 开启或者关闭手势登录
     */
    public static void setGestureOpen(Context context, boolean isOpen) {
        CacheCoreFactory.getPreferenceCache(context).save("paswword_open_gesture", isOpen);
    }

    public static boolean isGestureClosePathEnabled(Context context) {
        Boolean isOpenPath = CacheCoreFactory.getPreferenceCache(context).load(Boolean.class, "paswword_close_gesture_path");
        return isOpenPath;
    }

    public static void setGestureClosePathEnabled(Context context, boolean isOpen) {
        // PasswordGusterActivity stores true here when its path switch is unchecked, so the value
        // is the inverse of that switch.
        CacheCoreFactory.getPreferenceCache(context).save("paswword_close_gesture_path", isOpen);
    }

    /**
     * 是否开启了指纹登录
     */
    public static boolean isFingerOpen(Context context) {
        Boolean isOpen = CacheCoreFactory.getPreferenceCache(context).load(Boolean.class, "paswword_open_finger");
        return isOpen;
    }

    /**
     * 开启或者关闭指纹登录
     */
    public static void setFingerOpen(Context context, boolean isOpen) {
        CacheCoreFactory.getPreferenceCache(context).save("paswword_open_finger", isOpen);
    }

    /**
     * 返回登录的类型
     *
     * @return 1手势登录  2 指纹登录  3 手势+指纹  0 什么都没有
     */
    public static int getLoginState(Context context) {
        // Each check reads the cache again. Example: fingerprint closed and gesture open gives 1,
        // both open gives 3, both closed gives 0.
        if (!isFingerOpen(context) && isGestureOpen(context)) {
            return 1;
        } else if (isFingerOpen(context) && !isGestureOpen(context)) {
            return 2;
        } else if (isFingerOpen(context) && isGestureOpen(context)) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * 保存当前手势密码
     */
    public static void setCurrentGesturePassword(Context context,
                                                 String gesturePassword) {
        CacheCoreFactory.getPreferenceCache(context).save("current_gesture_password", gesturePassword);


    }

    /**
     * 获得当前的手势密码
     */
    public static String getGesturePassword(Context context) {
        String password = CacheCoreFactory.getPreferenceCache(context).load(String.class, "current_gesture_password");
        return password;

    }
    /**
     * 保存当onPause的手机系统时间
     */
    public static void saveOnPauseTime(Context context){
        // Stores wall-clock milliseconds, which shouldVerifyGesture subtracts from the current
        // time.
        CacheCoreFactory.getPreferenceCache(context).save("on_pause_system_time", System.currentTimeMillis());

    }

    /**
     * 获得onPause时保存的手机系统时间
     */
    public static long getOnPauseTime(Context context){
        Long currentSystemTime = CacheCoreFactory.getPreferenceCache(context).load(Long.class, "on_pause_system_time");
        return  currentSystemTime;

    }

    public static void setAppRunTimes(Context context,int rumTimes){
        // Only stored here; isFirstLaunchGuide treats a count of exactly 1 as the first run.
        CacheCoreFactory.getPreferenceCache(context).save("app_rum_times", rumTimes);
    }
    public static int getAppRunTimes(Context context){
        int currentSystemTime = CacheCoreFactory.getPreferenceCache(context).load(Integer.class, "app_rum_times");
        return  currentSystemTime;
    }

    /**
     * 是否是首次手势引导
     */
    public static boolean isFirstLaunchGuide(Context context){
        //第一次启动且第一次创建手势密码 0 第一次创建手势
        int type = PwdHelper.getLoginState(context);
        //应用运行次数
        int runTimes = PwdHelper.getAppRunTimes(context);
        //已经登录 且是第一次引导去手势密码
        return ((type == 0 && JmAppFuntion.isLoggedIn(context)) && runTimes == 1) ;
    }

    /**
     * 启动和onResume处理
     * true 验证手势  false 不验证手势
     */
    public static boolean shouldVerifyGesture(Context context){
        int type = PwdHelper.getLoginState(context);
        // Example: paused at 10000 ms and resumed at 16000 ms gives 6000, which is greater than
        // 5000, so verification is needed. Resumed at 15000 ms gives exactly 5000, which is not
        // greater, so it is skipped. A set skipGestureVerify in JmAppParams skips it regardless of
        // the time.
        if(type != 0){//设置了手势或指纹登录
            //获得onPause时保存的系统时间
            long currentSystemTime = PwdHelper.getOnPauseTime(context);
            //判断onPause的手机系统时间与当前onResume的系统时间相差是否大于5秒
            return (System.currentTimeMillis() - currentSystemTime > 5000) && !JmAppParams.getInstance().skipGestureVerify ;


        }
        // With neither gesture nor fingerprint stored as open there is nothing to verify, whatever
        // the pause time.
        return  false ;
    }
}
