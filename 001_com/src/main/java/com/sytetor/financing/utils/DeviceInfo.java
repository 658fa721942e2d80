/*
 * Collects device, network, build and screen facts as plain values, mostly by delegating to the
 * core utility classes or to Android system services. Identifier and address lookups return an
 * empty string where Android gives null, and the permission lookups catch SecurityException
 * instead of passing it on. Network state is reduced to a small int code. The only shared state is
 * the lazily created session id, guarded by the class lock. Several methods are aliases of one
 * another (getNetworkState, the dp-to-px trio, px2dip) and return the same results.
 */
package com.sytetor.financing.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sytetor.core.util.AppInfoUtil;
import com.sytetor.core.util.DeviceInfoUtil;
import com.sytetor.core.util.DisplayUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Facts about the device and the installed build, as the older request header sends them.
 */
public class DeviceInfo {
    /**
     * Process-wide session id: null until the first getSid call, then fixed for the life of the
     * process.
     */
    private static String sid;

    /**
     * -1 no network, 1 wifi, 2 mobile data, 0 another connection.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a network that is not yet connected all give
        // -1.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Other transports, such as ethernet or bluetooth, fall through to 0.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 0;
    }

    public static int getNetworkState(Context context) {
        return getNetworkType(context);
    }

    public static int getChannel(Context context) {
        return DeviceInfoUtil.getChannel(context);
    }

    public static int getVersionCode(Context context) {
        return AppInfoUtil.getAppVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return AppInfoUtil.getVersionName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can return null, which becomes an empty string; without the phone-state
            // permission the call throws SecurityException, caught below.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Same null and permission handling as getImei.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getOsId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * An id made once per process run.
     */
    public static synchronized String getSid() {
        // The method is synchronized, so two first callers cannot create different ids.
        if (sid == null) {
            sid = UUID.randomUUID().toString();
        }
        return sid;
    }

    /**
     * The signing certificate of the package as a hex string ("" when it can't be read).
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignSource(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signer is used; toCharsString writes two hex digits per byte of the
            // encoded certificate.
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            return signature.toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getLocalIpAddress() {
        try {
            // Interfaces and addresses are scanned in the order the platform lists them, and the
            // first non-loopback IPv4 address wins. A 4-byte address means IPv4, so IPv6 addresses
            // are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during the scan falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("WifiManagerLeak")
    public static String getWifiIpAddress(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getConnectionInfo() == null) {
            return "";
        }
        int ip = wm.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }

    /**
     * {width, height} in px.
     */
    public static int[] getScreenSize(Context context) {
        return new int[]{getScreenWidth(context), getScreenHeight(context)};
    }

    public static int dp2px(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int dip2px(Context context, int dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    public static float px2dp(Context context, int px) {
        // Divides by the density scale with no rounding: on a 3.0 density screen, 90 px gives 30.0
        // dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float px2dip(Context context, int px) {
        return px2dp(context, px);
    }
}
