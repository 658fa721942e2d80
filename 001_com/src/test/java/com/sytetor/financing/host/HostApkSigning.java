package com.sytetor.financing.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageParser;
import android.content.pm.Signature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's side of APK signing, which Robolectric lacks: the installed app carries the signing
 * certificate of the developer's debug key ({@code ~/.android/debug.keystore}, alias
 * {@code androiddebugkey}, as debug builds are signed), and the system's certificate collection for
 * an APK file ({@code PackageParser.collectCertificates}, whose zip natives Robolectric does not
 * have) reads the file's JAR (v1) signature with {@code java.util.jar}. An unsigned file, or one whose
 * entries are not all signed by the same certificate, fails as on a phone. No app logic.
 */
@Implements(value = PackageParser.class, isInAndroidSdk = false)
public class HostApkSigning {

    /** The debug keystore and its entry, as the Android build tools create them. */
    public static final File DEBUG_KEYSTORE = new File(System.getProperty("user.home"), ".android/debug.keystore");
    public static final String DEBUG_ALIAS = "androiddebugkey";
    private static final char[] DEBUG_PASSWORD = "android".toCharArray();

    /** Installs the app as signed with the debug key (when the keystore exists). */
    public static void installDebugSigned(Application app) {
        if (!DEBUG_KEYSTORE.isFile()) {
            return;
        }
        try {
            Certificate cert = KeyStore.getInstance(DEBUG_KEYSTORE, DEBUG_PASSWORD).getCertificate(DEBUG_ALIAS);
            if (cert != null) {
                PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
                info.signatures = new Signature[] {new Signature(cert.getEncoded())};
            }
        } catch (IOException | GeneralSecurityException e) {
            System.out.println("[host] debug keystore unreadable, the app is installed unsigned: " + e);
        }
    }

    @Implementation
    protected static void collectCertificates(PackageParser.Package pkg, boolean skipVerify)
            throws PackageParser.PackageParserException {
        Certificate[] signers = null;
        try (JarFile jar = new JarFile(new File(pkg.baseCodePath), true)) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    in.readAllBytes();
                }
                Certificate[] certs = entry.getCertificates();
                if (certs == null || (signers != null && !Arrays.equals(certs, signers))) {
                    throw new PackageParser.PackageParserException(
                            android.content.pm.PackageManager.INSTALL_PARSE_FAILED_NO_CERTIFICATES,
                            "Package " + pkg.baseCodePath + " has no certificates at entry " + entry.getName());
                }
                signers = certs;
            }
            if (signers == null) {
                throw new PackageParser.PackageParserException(
                        android.content.pm.PackageManager.INSTALL_PARSE_FAILED_NO_CERTIFICATES,
                        "Package " + pkg.baseCodePath + " has no entries");
            }
            pkg.mSigningDetails = new PackageParser.SigningDetails(
                    new Signature[] {new Signature(signers[0].getEncoded())},
                    PackageParser.SigningDetails.SignatureSchemeVersion.JAR);
        } catch (IOException | GeneralSecurityException | SecurityException e) {
            throw new PackageParser.PackageParserException(
                    android.content.pm.PackageManager.INSTALL_PARSE_FAILED_NO_CERTIFICATES,
                    "Failed to collect certificates from " + pkg.baseCodePath + ": " + e);
        }
    }
}
