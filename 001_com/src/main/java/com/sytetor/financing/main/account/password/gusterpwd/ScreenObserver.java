/*
 * Watches screen on and off broadcasts and, when the screen turns off, copies the handPassword
 * preference into JiMeiApplication.runTimeDisabled. The constructor resolves PowerManager's
 * isScreenOn by reflection, builds the listener and calls start. start registers the receiver and
 * reports the current state once, and after that each broadcast goes through the same listener.
 * stop unregisters the receiver.
 */
package com.sytetor.financing.main.account.password.gusterpwd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.sytetor.financing.base.JiMeiApplication;
import com.sytetor.financing.utils.Preference;

import java.lang.reflect.Method;

/**
 * 手势密码监听
 */
public class ScreenObserver {
    private ScreenBroadcastReceiver screenReceiver;
    private ScreenStateListener stateListener; // 锁屏状态监听器
    private Context context;
    /**
     * Static, so all instances share it and each constructor sets it again. It stays null if the
     * lookup fails.
     */
    private static Method isScreenOnMethod;

    /* 监听listener */
    public interface ScreenStateListener {
        void onScreenStateChanged(boolean screenOn);
    }

    public ScreenObserver(Context context) {
        this.context = context;
        screenReceiver = new ScreenBroadcastReceiver();
        try {
            isScreenOnMethod = PowerManager.class.getMethod("isScreenOn");
        } catch (NoSuchMethodException e) {

        }
        // Only a screen-off report has an effect; screen-on leaves runTimeDisabled as it is.
        stateListener = new ScreenStateListener() {
            @Override
            public void onScreenStateChanged(boolean screenOn) {
                if (!screenOn) {
                    JiMeiApplication.runTimeDisabled = (boolean) Preference.getInstance().get("handPassword", false);
                }
            }
        };
        // The listener must exist before this call, since start reports the current state to it
        // immediately.
        start();
    }

    /**
     * registers the receiver and reports the current screen state
     */
    public void start() {
        registerScreenReceiver();
        notifyCurrentState();
    }

    /**
     * get current screen state and notify the listener
     */
    private void notifyCurrentState() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (isScreenOn(pm)) {
            if (stateListener != null) {
                stateListener.onScreenStateChanged(true);
            }
        } else {
            if (stateListener != null) {
                stateListener.onScreenStateChanged(false);
            }
        }
    }

    /**
     * unregister receiver
     */
    public void stop() {
        // Must follow the registration made by start, because the platform throws for a receiver
        // that is not registered.
        context.unregisterReceiver(screenReceiver);
    }

    /**
     * register receiver
     */
    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * Screen broadcast receiver
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String lastAction = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions in the filter arrive here, and any other action is ignored.
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                stateListener.onScreenStateChanged(true);
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                stateListener.onScreenStateChanged(false);
            }
        }
    }

    // reflective call; any failure counts as screen off
    private static boolean isScreenOn(PowerManager pm){
        boolean screenState = false;
        try {
            // A null method from a failed lookup also lands in the catch, so the screen is then
            // always reported off.
            screenState = (Boolean) isScreenOnMethod.invoke(pm);
        } catch (Exception e) {
        }
        return screenState;
    }
}
