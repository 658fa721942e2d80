package com.sytetor.financing.mine.set.password.finger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * 指纹识别，通过系统的 FingerprintManager。
 * A non-matching finger is counted; at MAX_FAILED_TIMES in one authentication the authentication
 * is cancelled and onFailed reports the count. All callbacks come on the main thread.
 */
@SuppressWarnings("deprecation")
public class FingerprintCore {

    private static final int MAX_FAILED_TIMES = 5;

    private FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private IFingerprintResultListener fingerprintResultListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean authenticating;
    private int failedTimes;

    public FingerprintCore(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public void setFingerprintResultListener(IFingerprintResultListener fingerprintResultListener) {
        this.fingerprintResultListener = fingerprintResultListener;
    }

    /**
     * 设备有指纹硬件
     */
    public boolean isSupport() {
        try {
            return fingerprintManager != null && fingerprintManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * 系统中已录入指纹
     */
    public boolean isHasEnrolledFingerprints() {
        try {
            return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isAuthenticating() {
        return authenticating;
    }

    /**
     * 开始监听指纹；结果经 onAvailabilityChanged 告知
     */
    public void startAuthenticate() {
        if (authenticating) {
            return;
        }
        if (!isSupport()) {
            notifyStarted(false);
            return;
        }
        cancellationSignal = new CancellationSignal();
        failedTimes = 0;
        try {
            fingerprintManager.authenticate(null, cancellationSignal, 0, sessionCallback(cancellationSignal), handler);
            authenticating = true;
            notifyStarted(true);
        } catch (SecurityException e) {
            cancellationSignal = null;
            notifyStarted(false);
        }
    }

    /**
     * 停止监听指纹
     */
    public void cancelAuthenticate() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        authenticating = false;
    }

    /**
     * 清除错误次数
     */
    public void reset() {
        failedTimes = 0;
    }

    public void release() {
        cancelAuthenticate();
        fingerprintResultListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 打开系统设置，去录入指纹
     */
    public static void openFingerprintSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private FingerprintManager.AuthenticationCallback sessionCallback(final CancellationSignal signal) {
        return new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                authenticationCallback.onAuthenticationSucceeded(result);
            }

            @Override
            public void onAuthenticationFailed() {
                authenticationCallback.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                authenticationCallback.onAuthenticationHelp(helpCode, helpString);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal == cancellationSignal || !authenticating) {
                    authenticationCallback.onAuthenticationError(errorCode, errString);
                }
            }
        };
    }

    private void notifyStarted(boolean started) {
        if (fingerprintResultListener != null) {
            fingerprintResultListener.onAvailabilityChanged(started);
        }
    }

    private final FingerprintManager.AuthenticationCallback authenticationCallback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            authenticating = false;
            cancellationSignal = null;
            failedTimes = 0;
            if (fingerprintResultListener != null) {
                fingerprintResultListener.onMarkReadSuccess();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            failedTimes++;
            if (failedTimes >= MAX_FAILED_TIMES) {
                int times = failedTimes;
                cancelAuthenticate();
                if (fingerprintResultListener != null) {
                    fingerprintResultListener.onFailed(times);
                }
            } else if (fingerprintResultListener != null) {
                fingerprintResultListener.onHelp(failedTimes, null);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            if (fingerprintResultListener != null) {
                fingerprintResultListener.onErrorDismissed(helpCode, helpString);
            }
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            authenticating = false;
            cancellationSignal = null;
            if (fingerprintResultListener != null) {
                fingerprintResultListener.onError(errorCode, errString);
            }
        }
    };

    public interface IFingerprintResultListener {
        /**
         * 指纹匹配成功
         */
        void onMarkReadSuccess();

        /**
         * 指纹不匹配，可以再试
         *
         * @param failedTimes 本次识别中不匹配的次数
         * @param message     null
         */
        void onHelp(int failedTimes, CharSequence message);

        /**
         * 系统报告的错误，例如 FingerprintManager.FINGERPRINT_ERROR_LOCKOUT（7）；识别已结束
         */
        void onError(int errorCode, CharSequence errorMessage);

        /**
         * 不匹配的次数达到上限，识别已取消
         */
        void onFailed(int failedTimes);

        /**
         * startAuthenticate 的结果：是否开始监听
         */
        void onAvailabilityChanged(boolean started);

        /**
         * 系统的提示，例如手指移动太快；识别继续
         */
        void onErrorDismissed(int helpCode, CharSequence helpMessage);
    }
}
