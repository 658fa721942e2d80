/*
 * Reads signing certificates as character strings so a downloaded package can be compared with the
 * running app. getAppSignature finds the app's own entry among the installed packages.
 * getArchiveSignature drives the framework's PackageParser by reflection in a fixed order:
 * createPackageParser, then parsePackage, then collectCertificates, then the signature field. Each
 * step branches on the SDK level because the hidden constructor, method signatures and field names
 * differ across releases.
 */
package com.sytetor.financing.common.skinframe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.DisplayMetrics;

import com.sytetor.core.log.PrintLog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SignatureUtil {
    /**
     * Walks every installed package fetched with GET_SIGNATURES. It returns the first signature of
     * the entry whose name equals this app's package name, or null if no entry matches.
     */
    public static String getAppSignature(Context context) {
        String pkgName = context.getApplicationInfo().packageName;
        PrintLog.i("SignatureUtil", "-> " + pkgName);
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            if (info.packageName.equals(pkgName))
                return info.signatures[0].toCharsString();
        }
        return null;
    }

    /**
     * Only the first signature is returned, so comparisons cover one certificate; any reflective
     * failure propagates to the caller as an exception.
     */
    public static String getArchiveSignature(String archiveFilePath) throws Exception {
        Object packageParser = createPackageParser(archiveFilePath);
        Object pkg = parsePackage(archiveFilePath, packageParser);

        // mSignatures is filled only by collectCertificates, so this call must come before the
        // field is read. From 28 it is static (Package, boolean) and fills mSigningDetails.
        if (Build.VERSION.SDK_INT >= 28) {
            packageParser.getClass().getDeclaredMethod("collectCertificates", new Class[]{pkg.getClass(), boolean.class}).invoke(null, pkg, false);
            Object details = pkg.getClass().getDeclaredField("mSigningDetails").get(pkg);
            return ((Signature[]) details.getClass().getDeclaredField("signatures").get(details))[0].toCharsString();
        }
        // Below 28, collectCertificates is an instance method taking (Package, int), and it is
        // called on the parser with flags 0.
        Method mCollectCertificates = packageParser.getClass().getDeclaredMethod("collectCertificates", new Class[]{pkg.getClass(), int.class});
        mCollectCertificates.invoke(packageParser, pkg, 0);

        Field mSignatures = pkg.getClass().getDeclaredField("mSignatures");
        mSignatures.setAccessible(true);

        Signature[] sign = (Signature[]) mSignatures.get(pkg);

        return sign[0].toCharsString();
    }

    /**
     * Invokes the hidden parsePackage with flags 0. On 21 and later it uses the (File, int)
     * overload; earlier it uses the (File, String, DisplayMetrics, int) overload, which also needs
     * the path string and default display metrics.
     */
    private static Object parsePackage(String archiveFilePath, Object packageParser) throws Exception {
        Method mParserPackage;
        Object pkg;
        if (Build.VERSION.SDK_INT >= 21) {
            Class[] typeArgs = new Class[2];
            typeArgs[0] = File.class;
            typeArgs[1] = int.class;
            mParserPackage = packageParser.getClass().getDeclaredMethod("parsePackage", typeArgs);
            Object[] valueArgs = new Object[2];
            valueArgs[0] = new File(archiveFilePath);
            valueArgs[1] = 0;
            mParserPackage.setAccessible(true);
            pkg = mParserPackage.invoke(packageParser, valueArgs);
        } else {
            Class[] typeArgs = new Class[4];
            typeArgs[0] = File.class;
            typeArgs[1] = String.class;
            typeArgs[2] = DisplayMetrics.class;
            typeArgs[3] = int.class;
            mParserPackage = packageParser.getClass().getDeclaredMethod("parsePackage", typeArgs);
            Object[] valueArgs = new Object[4];
            valueArgs[0] = new File(archiveFilePath);
            valueArgs[1] = archiveFilePath;
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            valueArgs[2] = metrics;
            valueArgs[3] = 0;
            mParserPackage.setAccessible(true);
            pkg = mParserPackage.invoke(packageParser, valueArgs);
        }
        return pkg;
    }

    /**
     * Below 21 the parser constructor takes the archive path; from 21 it takes no arguments, and
     * the path is supplied to parsePackage instead.
     */
    private static Object createPackageParser(String archiveFilePath) throws Exception {
        Class<?> pkgParserCls = Class.forName("android.content.pm.PackageParser");
        Object packageParser;
        if (Build.VERSION.SDK_INT >= 21) {
            packageParser = pkgParserCls.getDeclaredConstructor().newInstance();
        } else {
            Constructor<?> packageParserConstructor = pkgParserCls.getDeclaredConstructor(new Class[]{String.class});
            packageParser = packageParserConstructor.newInstance(archiveFilePath);
        }
        return packageParser;
    }
}
