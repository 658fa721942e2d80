package com.sytetor.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed build.
 */
public class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /**
     * The number of the distribution channel, from the manifest's meta-data "UMENG_CHANNEL"; 0 when
     * it is absent or not a number.
     */
    public static int getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get("UMENG_CHANNEL") == null) {
                return 0;
            }
            return Integer.parseInt(String.valueOf(info.metaData.get("UMENG_CHANNEL")).trim());
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return 0;
        }
    }
}
